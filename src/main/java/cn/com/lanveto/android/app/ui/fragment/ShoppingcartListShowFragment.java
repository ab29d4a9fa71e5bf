/*
 * Shows the logged-in user's shopping cart. When the view is created it requests the cart list,
 * and the fetch handler parses the JSON reply, marks every item checked, builds the list adapter
 * and wires up the select-all and checkout controls. Two lists are shared: the full cart, and the
 * subset of checked items counted toward the total. Select-all, per-item check and delete keep
 * both lists in step, and refreshsum recomputes the total, the select-all icon and the checkout
 * button from them. Quantity changes and deletions are sent to the server first, and the local
 * item changes only after a reply that is not an error. Checkout serializes the counted items to
 * JSON and opens the order confirmation screen.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.MainActivity;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.ShoppingcartListAdapter;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.utils.Toolkit;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.ProductVo;
import cn.com.lanveto.vo.product.ShopcartVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车详情界面
 */

public class ShoppingcartListShowFragment extends BaseFragment {


    /**
     * These fields are filled by ButterKnife.inject in onViewCreated and are null before that, so
     * every handler below assumes the view has been created.
     */
    @InjectView(R.id.lv_shoppingcart)
    ListView                  mLvShoppingcart;
    @InjectView(R.id.error_layout)
    EmptyLayout               mEmptyView;
    @InjectView(R.id.img_check)
    ImageView                 mImgCheck;
    @InjectView(R.id.lo_bottom_level)
    View                      mLoBottom;
    @InjectView(R.id.lo_slelec_all)
    View                      mLoSeletAll;
    @InjectView(R.id.tv_sum_Large)
    TextView                  mTvSumLarge;
    @InjectView(R.id.tv_sum_small)
    TextView                  mTvSumSmall;
    @InjectView(R.id.btn_close_account)
    Button                    mBtnCloseAccount;
    @InjectView(R.id.tv_noshoppingCart)
    TextView                  mTvNoShoppingcart;
    @InjectView(R.id.img_back)
    ImageView                 mImgBack;

    /**
     * The full cart as returned by the server. It is null until the first successful fetch, and
     * refreshsum reads its size, so refreshsum is only called after that fetch.
     */
    private List<ShopcartVo>  mShopcartVoList;
    /**
     * Checked items: they are summed by refreshsum and sent to checkout. Items are added from
     * mShopcartVoList, so both lists hold the same objects, and remove() on both takes an item out
     * of each.
     */
    private List<ShopcartVo>  mShopcartVotobeCountedList = new ArrayList<>();
    /**
     * Starts true because the fetch marks every item checked. The select-all click inverts it, and
     * refreshsum sets it again by comparing the two list sizes.
     */
    private boolean           selectAll                  = true;

    /**
     * Set to true when add or minus starts, and set to false by the failure callbacks of the
     * server requests. Its value is returned from add, minus and check.
     */
    private boolean           isOpreationCompleted       = true;

    public ShoppingcartListShowFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

    }

    /**
     * Created only in the fetch success branch. Every operate callback calls notifyDataSetChanged
     * on it, so those callbacks depend on a successful fetch having happened.
     */
    private ShoppingcartListAdapter mshoppingcartListAdapter;
    /**
     * Handles the cart list request. The same instance serves the first request in onViewCreated
     * and the retry click on the empty layout.
     */
    private AsyncHttpResponseHandler mshopCartVoFetchHandler = new AsyncHttpResponseHandler() {
                                                                 @Override
                                                                 public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                                                     try {
                                                                         // new String(byte[]) decodes the body with the
                                                                         // platform default charset.
                                                                         String responseString = new String(responseBody);
                                                                         Gson gson = new Gson();
                                                                         // The anonymous TypeToken subclass keeps the full
                                                                         // generic type, so Gson builds ShopcartVo elements
                                                                         // inside the list rather than generic maps.
                                                                         ResponseMsg<List<ShopcartVo>> shopcartVoResponseMsg = gson.fromJson(responseString, new TypeToken<ResponseMsg<List<ShopcartVo>>>() {
                                                                         }.getType());
                                                                         // Any flag other than FLAG_CODE_SUCCESS shows a
                                                                         // toast and then goes through onFailure, which
                                                                         // switches the empty layout to the network error
                                                                         // state so that it can be tapped to retry.
                                                                         if (shopcartVoResponseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                                                                             Toast.makeText(BaseApplication.context(), "数据获取错误", Toast.LENGTH_SHORT).show();
                                                                             onFailure(statusCode, headers, responseBody, new RuntimeException());
                                                                         } else {
                                                                             // Every item starts checked. This matches selectAll
                                                                             // being true and the counted list being filled with
                                                                             // all items just below.
                                                                             mShopcartVoList = shopcartVoResponseMsg.getData();
                                                                             for (ShopcartVo shopcartVo : mShopcartVoList) {
                                                                                 shopcartVo.setChecked(true);
                                                                             }
                                                                             mshoppingcartListAdapter = new ShoppingcartListAdapter(getActivity(), mShopcartVoList);
                                                                             mshoppingcartListAdapter.setOperateListener(mOpreation);

                                                                             // Both lists must be filled before refreshsum runs.
                                                                             // For example, with 3 items both sizes are 3, so the
                                                                             // icon shows checked and the button reads "去结算(3)".
                                                                             mShopcartVotobeCountedList.addAll(mShopcartVoList);
                                                                             refreshsum();

                                                                             mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                                                             // The footer is inflated with no parent and added
                                                                             // before setAdapter, because ListView on older
                                                                             // Android versions only accepts footers before an
                                                                             // adapter is set.
                                                                             LinearLayout footViewLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_empyt, null);
                                                                             mLvShoppingcart.addFooterView(footViewLayout); // 给Listview设置一个FootView
                                                                             mLvShoppingcart.setAdapter(mshoppingcartListAdapter);
                                                                             mImgCheck.setBackgroundResource(R.drawable.ic_checked);
                                                                                                                                                                                             //　全选监听器
                                                                             mLoSeletAll.setOnClickListener(new View.OnClickListener() {


                                                                                 // Clears the counted list and refills it with every
                                                                                 // item only when not everything was selected, then
                                                                                 // sets each item's checked state to match. For
                                                                                 // example, with 2 of 3 checked, selectAll is false,
                                                                                 // so all 3 become counted and checked and selectAll
                                                                                 // becomes true; clicking again empties the list.
                                                                                 // refreshsum then recomputes selectAll from the
                                                                                 // sizes, which gives the same result.
                                                                                 @Override
                                                                                 public void onClick(View v) {
                                                                                     // 全选或全不选
                                                                                     mShopcartVotobeCountedList.clear();
                                                                                     if (!selectAll) {
                                                                                         mShopcartVotobeCountedList.addAll(mShopcartVoList);
                                                                                     }
                                                                                     for (ShopcartVo shopcartVo : mShopcartVoList) {
                                                                                         shopcartVo.setChecked(!selectAll);
                                                                                     }
                                                                                     selectAll = !selectAll;
                                                                                     mshoppingcartListAdapter.notifyDataSetChanged();
                                                                                     refreshsum();
                                                                                 }
                                                                             });


                                                                             // 点击结算
                                                                             mBtnCloseAccount.setOnClickListener(new View.OnClickListener() {
                                                                                 // If the counted list is empty, this only shows a
                                                                                 // toast. Otherwise each counted item is validated in
                                                                                 // order, and the first one that fails shows a toast
                                                                                 // and aborts the checkout.
                                                                                 @Override
                                                                                 public void onClick(View view) {
                                                                                     if (!mShopcartVotobeCountedList.isEmpty()) {
                                                                                         for (ShopcartVo shopcartVo : mShopcartVotobeCountedList) {


                                                                                             // Blocks checkout for an item whose product has
                                                                                             // report flag 1 and whose cart price
                                                                                             // Toolkit.nullToStr turns into an empty string. The
                                                                                             // second test blocks an item without that flag whose
                                                                                             // product price parses to zero or less.
                                                                                             if (1 == shopcartVo.getProductVo().getReportFlag() && "".equals(Toolkit.nullToStr(shopcartVo.getPrice()))) {
                                                                                                 Toast.makeText(BaseApplication.context(),
                                                                                                         "您还有商品是报备状态,请联系400-000-0000议价", Toast.LENGTH_SHORT).show();
                                                                                                 return;
                                                                                             } else if (1 != shopcartVo.getProductVo().getReportFlag() &&
                                                                                                     Double.parseDouble(ProductVo.getPriceStr(shopcartVo.getProductVo())) <= 0) {


                                                                                                 Toast.makeText(BaseApplication.context(),
                                                                                                         "您所选商品中有商品暂无", Toast.LENGTH_LONG).show();
                                                                                                 return;
                                                                                             }
                                                                                         }
                                                                                         Gson gson = new Gson();

                                                                                         // The counted items are passed as JSON, tagged
                                                                                         // "shopcart". The hosting activity is then finished,
                                                                                         // which removes the cart screen from the back stack.
                                                                                         MyOrderConfirmFragment.actionStart(getActivity(), gson.toJson(mShopcartVotobeCountedList),
                                                                                                 "shopcart");
                                                                                         getActivity().finish();
                                                                                     } else {
                                                                                         Toast.makeText(BaseApplication.context(), "您尚未勾选任何商品", Toast.LENGTH_SHORT).show();
                                                                                     }
                                                                                 }
                                                                             });

                                                                             // The list and the bottom bar become visible only
                                                                             // here. onViewCreated hides the bottom bar, and the
                                                                             // loading state stays in place until this point.
                                                                             mLvShoppingcart.setVisibility(View.VISIBLE);

                                                                             mLoBottom.setVisibility(View.VISIBLE);
                                                                         }
                                                                     } catch (JsonIOException e) {
                                                                         // Only JsonIOException lands here. Other parse
                                                                         // errors fall through to the generic catch below,
                                                                         // and both paths set the network error layout,
                                                                         // differing only in the toast text.
                                                                         Toast.makeText(BaseApplication.context(), "数据解析失误", Toast.LENGTH_SHORT).show();
                                                                         mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                                                                     } catch (Exception e) {
                                                                         e.printStackTrace();
                                                                         Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
                                                                         mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                                                                     }


                                                                 }

                                                                 @Override
                                                                 public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                                                     // Shows the error's message and switches to the
                                                                     // error layout. Tapping that layout re-sends the
                                                                     // fetch through this same handler.
                                                                     Toast.makeText(BaseApplication.context(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                                                     mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                                                                 }

                                                                 @Override
                                                                 public void onFinish() {

                                                                 }
                                                             };

    private String      modifyedNum = "";
    // 操作项目
    private ShoppingcartListAdapter.OperateListener mOpreation  = new ShoppingcartListAdapter.OperateListener() {



        // Asks the server to set the quantity to the current count plus one. The local item is
        // changed only in onSuccess, once the reply flag is not FLAG_CODE_ERROR.
        @Override
        public boolean add(ShopcartVo shopcartVo, int position) {


            isOpreationCompleted = true;
            // Declared final so the anonymous handler can capture it. For example, a count of 2
            // sends "3" and, on success, stores 3.
            final int num = shopcartVo.getNum() + 1;

            LanvetoApi.modifyShopcartNum(shopcartVo.getId(), num + "", new AsyncHttpResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();
                    // The wait dialog is shown in onStart and hidden in onFinish, which runs after
                    // either success or failure.
                    showWaitDialog(" ");
                }

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    try {
                        String responseString = new String(bytes);
                        Gson gson = new Gson();
                        ResponseMsg<Boolean> resultResponseMsg = gson.fromJson(responseString, new TypeToken<ResponseMsg<Boolean>>() {
                        }.getType());
                        int flag = resultResponseMsg.getFlag();
                        // Only FLAG_CODE_ERROR counts as failure here, unlike the fetch handler,
                        // which requires FLAG_CODE_SUCCESS. Any other flag value is applied as a
                        // success.
                        if (flag == ResponseMsg.FLAG_CODE_ERROR) {
                            onFailure(i, headers, bytes, new RuntimeException());
                        } else { // 并根据处理成功更新数量
                            // If the item is checked, refreshsum picks up the new count. For
                            // example, at price 15.5 a change from 2 to 3 raises the total by
                            // 15.5.
                            shopcartVo.setNum(num);
                            mshoppingcartListAdapter.notifyDataSetChanged();
                            refreshsum();
                        }

                    } catch (JsonIOException e) {
                        // Parse errors are routed to onFailure, so the user sees the same "操作失败"
                        // toast and the item keeps its old count.
                        e.printStackTrace();
                        onFailure(i, headers, bytes, new RuntimeException());
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(i, headers, bytes, new RuntimeException());
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    // On failure only the flag is cleared and a toast shown; the local count and
                    // the total stay unchanged.
                    isOpreationCompleted = false;
                    Toast.makeText(BaseApplication.context(), "操作失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }
            });
            return isOpreationCompleted;
        }

        // 点击minus
        @Override
        public boolean minus(ShopcartVo shopcartVo, int position) {
            // Mirrors add, but with the count minus one. For example, 4 sends "3" and, on success,
            // stores 3.
            isOpreationCompleted = true;
            final int num = shopcartVo.getNum() - 1;

            LanvetoApi.modifyShopcartNum(shopcartVo.getId(), num + "", new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showWaitDialog(" ");
                }

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    try {
                        String responseString = new String(bytes);
                        Gson gson = new Gson();
                        ResponseMsg<Boolean> resultResponseMsg = gson.fromJson(responseString, new TypeToken<ResponseMsg<Boolean>>() {
                        }.getType());
                        int flag = resultResponseMsg.getFlag();
                        // As in add, only FLAG_CODE_ERROR is treated as failure.
                        if (flag == ResponseMsg.FLAG_CODE_ERROR) {
                            onFailure(i, headers, bytes, new RuntimeException());
                        } else { // 并根据处理成功更新数量
                            shopcartVo.setNum(num);
                            mshoppingcartListAdapter.notifyDataSetChanged();
                            refreshsum();
                        }

                    } catch (JsonIOException e) {
                        e.printStackTrace();
                        onFailure(i, headers, bytes, new RuntimeException());
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(i, headers, bytes, new RuntimeException());
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    // On failure the local count stays as it was before the request.
                    isOpreationCompleted = false;
                    Toast.makeText(BaseApplication.context(), "操作失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }
            });


            return isOpreationCompleted;
        }

        // 点击getNUM
        @Override
        public boolean getNum(final ShopcartVo shopcartVo, String modifedNum) {
            // Sends the entered string to the server as is. It is converted with Integer.parseInt
            // only inside onSuccess, and an exception thrown there is caught and reported through
            // onFailure.
            LanvetoApi.modifyShopcartNum(shopcartVo.getId(), modifedNum, new AsyncHttpResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();
                    showWaitDialog(" ");
                }

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {

                    try {
                        String responseString = new String(bytes);
                        Gson gson = new Gson();
                        ResponseMsg<Boolean> resultResponseMsg = gson.fromJson(responseString, new TypeToken<ResponseMsg<Boolean>>() {
                        }.getType());
                        int flag = resultResponseMsg.getFlag();
                        if (flag == ResponseMsg.FLAG_CODE_ERROR) {
                            onFailure(i, headers, bytes, new RuntimeException());
                        } else { // 并根据处理成功更新数量
                            // The stored count is taken from the submitted string, not from the
                            // server reply. For example, "5" becomes 5.
                            shopcartVo.setNum(Integer.parseInt(modifedNum));
                            mshoppingcartListAdapter.notifyDataSetChanged();
                            refreshsum();
                        }

                    } catch (JsonIOException e) {
                        e.printStackTrace();
                        onFailure(i, headers, bytes, new RuntimeException());
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(i, headers, bytes, new RuntimeException());
                    }

                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    isOpreationCompleted = false;
                    Toast.makeText(BaseApplication.context(), "操作失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }
            });

            // Returns true whatever the server reply is; the outcome is reported only through the
            // toast and the list refresh.
            return true;
        }

        // Purely local, with no server call. It adds the item to or removes it from the counted
        // list, sets the item's checked state, and lets refreshsum recompute the total and the
        // select-all icon. For example, unchecking one of 3 fully checked items leaves 2 counted;
        // the sizes then differ, so the icon turns unchecked and selectAll becomes false.
        @Override
        // 点击item选中或反选监听器[mShopcartVotobeCountedList]
        public boolean check(ShopcartVo shopcartVo, int position, boolean isChecked) {
            // The wait dialog is shown and hidden within this same synchronous call.
            showWaitDialog("");
            if (isChecked) {
                mShopcartVotobeCountedList.add(shopcartVo);
                shopcartVo.setChecked(isChecked);
            } else {
                mShopcartVotobeCountedList.remove(shopcartVo);
                shopcartVo.setChecked(isChecked);
            }
            refreshsum();
            hideWaitDialog();
            mshoppingcartListAdapter.notifyDataSetChanged();
            return isOpreationCompleted;
        }

        // 点击delete
        @Override
        public boolean remove(ShopcartVo shopcartVo, int position) {

            // Deletes the item on the server first. Only after a reply that is not FLAG_CODE_ERROR
            // is it removed from both local lists.
            LanvetoApi.deleteShopcartById(shopcartVo.getId(), new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showWaitDialog(" ");
                }

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    try {
                        String responseString = new String(bytes);
                        Gson gson = new Gson();
                        ResponseMsg<Boolean> resultResponseMsg = gson.fromJson(responseString, new TypeToken<ResponseMsg<Boolean>>() {
                        }.getType());
                        int flag = resultResponseMsg.getFlag();
                        if (flag == ResponseMsg.FLAG_CODE_ERROR) {
                            onFailure(i, headers, bytes, new RuntimeException());
                        } else { // 并根据删除成功删除数组
                            // 注意当同时存在两个列表时需要删除两个列表的数据 否则发生的情况为 当第一次删除正常，第二次删除第一个同时存在选中列表中就不能删除
                            mShopcartVotobeCountedList.remove(shopcartVo);
                            mShopcartVoList.remove(shopcartVo);
                            // When the last item is removed, the "no cart" text appears; tapping
                            // it opens MainActivity.
                            if(mShopcartVoList.size()==0) {
                                mTvNoShoppingcart.setVisibility(View.VISIBLE);
                            }
                            // refreshsum runs after both removals, so the total and the button
                            // count leave out the deleted item. With both lists empty, the icon
                            // shows unchecked.
                            refreshsum();
                            mshoppingcartListAdapter.notifyDataSetChanged();
                        }
                    } catch (JsonIOException e) {
                        e.printStackTrace();
                        onFailure(i, headers, bytes, new RuntimeException());
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(i, headers, bytes, new RuntimeException());
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    isOpreationCompleted = false;
                    Toast.makeText(BaseApplication.context(), "操作失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }
            });

            // Returns true as soon as the delete request is queued.
            return true;
        }
    };

    /**
     * Only inflates the layout; the views are bound and the fetch is started in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_shoppingcart_list_show, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before any use of the injected fields below, because they are null until this
        // call.
        ButterKnife.inject(this, view);
        // Tapping the empty-cart text opens MainActivity and finishes the current activity.
        mTvNoShoppingcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent toIntent = new Intent(getActivity(), MainActivity.class);
                startActivity(toIntent);
                getActivity().finish();
            }
        });

        // Starts in the loading state with the bottom bar hidden; the fetch success handler
        // reveals the list and the bottom bar.
        mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        mLoBottom.setVisibility(View.GONE);
        // The empty layout is tappable while it shows an error. Tapping resets it to loading and
        // re-sends the fetch with the same handler.
        mEmptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 出错时点击要做的操作
                mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                // The user id comes from the AppContext property "user.id".
                LanvetoApi.fetchShoppingcartList(AppContext.getInstance().getProperty("user.id"),
                        mshopCartVoFetchHandler);
            }
        });

        // The back icon hands off to the activity's own back handling.
        mImgBack.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // 发送请求进行数据的获取
        LanvetoApi.fetchShoppingcartList(AppContext.getInstance().getProperty("user.id"),
                mshopCartVoFetchHandler);

    }




    /**
     * Opens the cart only for a logged-in user. Otherwise it shows the un_login toast, opens the
     * login screen and returns without starting anything.
     */
    public static void actionStart(Context context) {
        //判断是否登录，如果登录，返回true，未登录则进入登录页面
        if (true != AppContext.getInstance().isLogin()) {
            AppContext.showToast(R.string.un_login);
            UIHelper.showLoginActivity(context);
            return;
        }

        // Starts SimpleBackActivity with the SHOPPINGCART page value stored under
        // "BUNDLE_KEY_PAGE".
        Intent i = new Intent(context, SimpleBackActivity.class);

        i.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SHOPPINGCART.getValue());
        context.startActivity(i);
    }

    /**
     * 刷新金额,全选图标状态
     */
    private void refreshsum() {
        // Sums price times count over the counted items only; unchecked items add nothing.
        double sum = 0;

        for (ShopcartVo shopcartvo : mShopcartVotobeCountedList) {
            // An item with report flag 1 and no cart price is skipped, so it adds nothing to the
            // total.
            if (1 == shopcartvo.getProductVo().getReportFlag() && "".equals(Toolkit.nullToStr(shopcartvo.getPrice()))) {
                continue;
            }

            String finalPriceStr = "";
            // A reported item with a cart price uses that price. Otherwise the product price is
            // used, or, when the item has attribute details, the product price computed with those
            // details and the user's role names.
            if (1 == shopcartvo.getProductVo().getReportFlag() && !"".equals(Toolkit.nullToStr(shopcartvo.getPrice()))) {
                finalPriceStr = shopcartvo.getPrice();
            } else if (shopcartvo.getPlatformEquipAttrDetailVo() == null) {
                finalPriceStr = ProductVo.getPriceStr(shopcartvo.getProductVo());
            } else {
                finalPriceStr = ProductVo.getPriceStr(shopcartvo.getProductVo(), shopcartvo.getPlatformEquipAttrDetailVo(), AppContext.getInstance().getProperty("user.roleNames"));
            }

            // For example, 2 × "15.5" plus 1 × "3" gives 34.0. The total is shown as a double
            // rounded to cents, as in "合计: ¥ 34.0".
            sum += shopcartvo.getNum() * Double.parseDouble(finalPriceStr);
        }
        // The icon shows checked only when every item is counted and the cart is not empty. If
        // both lists are empty, the inner branch resets the icon to unchecked and sets selectAll
        // to false.
        if (mShopcartVoList.size() == mShopcartVotobeCountedList.size()) {
            mImgCheck.setBackgroundResource(R.drawable.ic_checked);

            selectAll = true;
            if (mShopcartVoList.size() == 0) { // 为避免两个为0
                mImgCheck.setBackgroundResource(R.drawable.ic_unchecked);
                selectAll = false;
            }
        } else {
            mImgCheck.setBackgroundResource(R.drawable.ic_unchecked);
            selectAll = false;
        }

        // The total is rounded to cents. For example, 33.333 becomes Math.round(3333.3) = 3333,
        // which is 33.33; both labels show the same value.
        mTvSumLarge.setText("合计: ¥ " + Math.round(sum * 100) / 100.0);
        mTvSumSmall.setText("总额: ¥ " + Math.round(sum * 100) / 100.0);
        // The checkout button shows how many items are counted, for example "去结算(2)".
        mBtnCloseAccount.setText("去结算" + "(" + mShopcartVotobeCountedList.size() + ")");
        // Only the background changes with the count. Clicks are still handled, and an empty
        // selection gives the "您尚未勾选任何商品" toast.
        if (mShopcartVotobeCountedList.size() == 0) {
            mBtnCloseAccount.setBackgroundResource(R.drawable.btn_gray_normal);
        } else {
            mBtnCloseAccount.setBackgroundResource(R.drawable.btn_blue_to_gray_selector);
        }
    }
}

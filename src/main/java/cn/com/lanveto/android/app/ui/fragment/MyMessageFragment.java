/*
 * Shows a summary screen of the signed-in user's messages, one row per category with a count
 * badge, latest date and latest content. onCreateView inflates the layout, binds the fields and
 * calls initView, which wires the row and back clicks and either fetches the summary or opens the
 * login screen; onResume fetches again whenever the user is logged in. refreShshoppingcart sends
 * one query for the current user id and, on a non-error reply, fills the quote, bidWinning,
 * demandReply, demandBid and engineerAbout rows from the returned entries. Tapping one of those
 * five rows opens MyMessageListFragment for that category, while the system row only shows a
 * toast.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.AllSysUserNewsVo;
import cn.com.lanveto.vo.product.SysUserNewsQryParam;
import cn.com.lanveto.vo.product.SysUserNewsVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * <p/>
 * 描述：我的消息
 */
public class MyMessageFragment extends BaseFragment {

    /**
     * Each of the six rows has a clickable container plus three text views: a count badge, the
     * latest date and the latest content. The ids here must match the binder, which assigns these
     * package-level fields directly.
     */
    @InjectView(R.id.lv_message_quote)
    View lv_message_quote;
    @InjectView(R.id.tv_message_quote_datenew)
    TextView tv_message_quote_datenew;
    @InjectView(R.id.tv_message_quote_contentnew)
    TextView tv_message_quote_contentnew;
    @InjectView(R.id.tv_message_quote_num)
    TextView tv_message_quote_num;
    @InjectView(R.id.lv_message_bidWinning)
    View lv_message_bidWinning;
    @InjectView(R.id.tv_message_bidWinning_num)
    TextView tv_message_bidWinning_num;
    @InjectView(R.id.tv_message_bidWinning_datenew)
    TextView tv_message_bidWinning_datenew;
    @InjectView(R.id.tv_message_bidWinning_contentnew)
    TextView tv_message_bidWinning_contentnew;
    @InjectView(R.id.lv_message_demandreply)
    View lv_message_demandreply;
    @InjectView(R.id.tv_message_demandreply_num)
    TextView tv_message_demandreply_num;
    @InjectView(R.id.tv_message_demandreply_datenew)
    TextView tv_message_demandreply_datenew;
    @InjectView(R.id.tv_message_demandreply_contentnew)
    TextView tv_message_demandreply_contentnew;
    @InjectView(R.id.lv_message_demandbid)
    View lv_message_demandbid;
    @InjectView(R.id.tv_message_demandbid_num)
    TextView tv_message_demandbid_num;
    @InjectView(R.id.tv_message_demandbid_datenew)
    TextView tv_message_demandbid_datenew;
    @InjectView(R.id.tv_message_demandbid_contentnew)
    TextView tv_message_demandbid_contentnew;
    @InjectView(R.id.lv_message_engineerabout)
    View lv_message_engineerabout;
    @InjectView(R.id.tv_message_engineerabout_num)
    TextView tv_message_engineerabout_num;
    @InjectView(R.id.tv_message_engineerabout_datenew)
    TextView tv_message_engineerabout_datenew;
    @InjectView(R.id.tv_message_engineerabout_contentnew)
    TextView tv_message_engineerabout_contentnew;
    /**
     * The refresh has no branch for a system entry, so the system row's badge, date and content
     * keep whatever the layout gives them.
     */
    @InjectView(R.id.lv_message_system)
    View lv_message_system;
    @InjectView(R.id.tv_message_system_num)
    TextView tv_message_system_num;
    @InjectView(R.id.tv_message_system_datenew)
    TextView tv_message_system_datenew;
    @InjectView(R.id.tv_message_system_contentnew)
    TextView tv_message_system_contentnew;
    @InjectView(R.id.img_back)
    ImageView mImgBack;

    /**
     * Refetches on every resume while logged in, so coming back from a list screen reloads the
     * counts; a logged-out user gets neither a request nor a login prompt here. On first display
     * initView also refreshes, and whichever reply arrives last decides what the rows show.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppContext.getInstance().isLogin()) {
            refreShshoppingcart();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so layout parameters declared on the root element are not
        // applied. Binding must come before initView, which dereferences mImgBack and would throw
        // on an unbound field.
        View view = inflater.inflate(R.layout.list_my_message, null);
        ButterKnife.inject(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The containers are looked up again by id rather than through the bound fields; both
        // refer to the same views, and every row tap lands in onClick below.
        view.findViewById(R.id.lv_message_quote).setOnClickListener(this);
        view.findViewById(R.id.lv_message_bidWinning).setOnClickListener(this);
        view.findViewById(R.id.lv_message_demandreply).setOnClickListener(this);
        view.findViewById(R.id.lv_message_demandbid).setOnClickListener(this);
        view.findViewById(R.id.lv_message_engineerabout).setOnClickListener(this);
        view.findViewById(R.id.lv_message_system).setOnClickListener(this);
        mImgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // A logged-out user is sent to the login screen and no request is made now; onResume
        // fetches once they are logged in and the fragment resumes.
        if (AppContext.getInstance().isLogin()) {
            refreShshoppingcart();
        } else {
            UIHelper.showLoginActivity(getActivity());
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped row's id: five ids map to a SysUserNewsVo type constant for the
        // list screen, the system row only shows a short toast, and any other id is ignored.
        switch (view.getId()) {
            case R.id.lv_message_quote:
                MyMessageListFragment.actionStart(getActivity(), SysUserNewsVo.TYPE_QUOTE);
                break;
            case R.id.lv_message_bidWinning:
                MyMessageListFragment.actionStart(getActivity(), SysUserNewsVo.TYPE_BIDWINNING);
                break;
            case R.id.lv_message_demandreply:
                MyMessageListFragment.actionStart(getActivity(), SysUserNewsVo.TYPE_DEMANDREPLY);
                break;
            case R.id.lv_message_demandbid:
                MyMessageListFragment.actionStart(getActivity(), SysUserNewsVo.TYPE_DEMANDBID);
                break;
            case R.id.lv_message_engineerabout:
                MyMessageListFragment.actionStart(getActivity(), SysUserNewsVo.TYPE_ENGINEERABOUT);
                break;
            case R.id.lv_message_system:
                Toast.makeText(BaseApplication.context(), "系统通知", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Asks the server for per-category summary entries for the user stored under the user.id
     * property, passing false for ordering by create date. Results are applied in the response
     * callback, and nothing is returned.
     */
    protected void refreShshoppingcart() {
        SysUserNewsQryParam qryParam = new SysUserNewsQryParam();
        qryParam.setReceiveId(AppContext.getInstance().getProperty("user.id"));
        qryParam.setOrderByCreateDate(false);
        LanvetoApi.getAllMessageList(qryParam, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseStr) {
                String json = new String(responseStr);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the full generic type, ResponseMsg of an
                // AllSysUserNewsVo array, which Gson needs to build typed entries for the data
                // array.
                ResponseMsg<AllSysUserNewsVo[]> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<AllSysUserNewsVo[]>>() {
                }.getType());
                int code = responseMsg.getFlag();
                // Any flag other than FLAG_CODE_ERROR counts as success; on an error flag nothing
                // on screen changes.
                if (code != ResponseMsg.FLAG_CODE_ERROR) {
                    AllSysUserNewsVo[] vos = responseMsg.getData();
                    // All five badges are hidden before the entries are read, so a category
                    // missing from this reply, or one whose count is now zero, loses the badge
                    // from an earlier refresh. Date and content are not cleared and keep their
                    // previous values for such a category.
                    tv_message_quote_num.setVisibility(View.GONE);
                    tv_message_bidWinning_num.setVisibility(View.GONE);
                    tv_message_demandreply_num.setVisibility(View.GONE);
                    tv_message_demandbid_num.setVisibility(View.GONE);
                    tv_message_engineerabout_num.setVisibility(View.GONE);
                    // An empty array therefore leaves every badge hidden and every date and
                    // content untouched.
                    if (vos.length > 0) {
                        for (int i = 0; i < vos.length; i++) {
                            // Null slots are skipped. Type names are compared ignoring case, so
                            // QUOTE and quote both fill the quote row; entries of an unknown type
                            // are ignored, and if two entries share a type the later one
                            // overwrites date and content.
                            if (vos[i] == null) {
                                continue;
                            } else if (vos[i].getType().equalsIgnoreCase("quote")) {
                                // The badge text is set and shown only for a positive count. A
                                // zero or negative count leaves the badge hidden. For example,
                                // a count of 3 shows "3".
                                if (vos[i].getCount() > 0) {
                                    tv_message_quote_num.setText(String.valueOf(vos[i].getCount()));
                                    tv_message_quote_num.setVisibility(View.VISIBLE);
                                }
                                tv_message_quote_datenew.setText(vos[i].getDate());
                                tv_message_quote_contentnew.setText(vos[i].getContent());
                            } else if (vos[i].getType().equalsIgnoreCase("bidWinning")) {
                                // For example, a bidWinning entry with count 0 keeps the badge
                                // hidden from the reset above but still sets the row's date and
                                // content.
                                if (vos[i].getCount() > 0) {
                                    tv_message_bidWinning_num.setText(String.valueOf(vos[i].getCount()));
                                    tv_message_bidWinning_num.setVisibility(View.VISIBLE);
                                }
                                tv_message_bidWinning_datenew.setText(vos[i].getDate());
                                tv_message_bidWinning_contentnew.setText(vos[i].getContent());
                            } else if (vos[i].getType().equalsIgnoreCase("demandReply")) {
                                if (vos[i].getCount() > 0) {
                                    tv_message_demandreply_num.setText(String.valueOf(vos[i].getCount()));
                                    tv_message_demandreply_num.setVisibility(View.VISIBLE);
                                }
                                tv_message_demandreply_datenew.setText(vos[i].getDate());
                                tv_message_demandreply_contentnew.setText(vos[i].getContent());
                            } else if (vos[i].getType().equalsIgnoreCase("demandBid")) {
                                if (vos[i].getCount() > 0) {
                                    tv_message_demandbid_num.setText(String.valueOf(vos[i].getCount()));
                                    tv_message_demandbid_num.setVisibility(View.VISIBLE);
                                }
                                tv_message_demandbid_datenew.setText(vos[i].getDate());
                                tv_message_demandbid_contentnew.setText(vos[i].getContent());
                            } else if (vos[i].getType().equalsIgnoreCase("engineerAbout")) {
                                if (vos[i].getCount() > 0) {
                                    tv_message_engineerabout_num.setText(String.valueOf(vos[i].getCount()));
                                    tv_message_engineerabout_num.setVisibility(View.VISIBLE);
                                }
                                tv_message_engineerabout_datenew.setText(vos[i].getDate());
                                tv_message_engineerabout_contentnew.setText(vos[i].getContent());
                            }
                        }
                    }
                }
            }

            // Failures are ignored: no message is shown and the rows keep their previous contents.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
            }
        });
    }
}

/*
 * Builds a product purchase dialog where the user picks up to three attribute values, sees the
 * price for the chosen combination and enters a quantity before confirming. The nested Builder
 * gathers the product, the value list for each slot, the list of priced attribute combinations and
 * two callbacks. Its create() inflates the layout, fills the header and price, and wires the value
 * lists and buttons. Selection state lives in the checked and enable-click flags of the value
 * objects themselves; getMatchedAttrDetail() reads those flags to find the combination that fits,
 * and each value click and the confirm button go through it. On a valid confirm the dialog is
 * dismissed, then the quantity text goes to the info listener and the matched combination, which
 * may be null, goes to the Operatelistener.
 */
package cn.com.lanveto.android.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.ui.adapter.CombinedMatrixPatrsVoAdapter;
import cn.com.lanveto.android.app.ui.adapter.MyLineChangeAdapter;
import cn.com.lanveto.android.app.ui.widget.CustomListView;
import cn.com.lanveto.android.app.utils.ListViewUtils;
import cn.com.lanveto.vo.product.PlatformAttrBaseVo;
import cn.com.lanveto.vo.product.PlatformAttrValueVo;
import cn.com.lanveto.vo.product.PlatformEquipAttrDetailVo;
import cn.com.lanveto.vo.product.ProductVo;

import java.util.List;

import org.kymjs.kjframe.KJBitmap;

/**
 * 商品属性购买Dialog
 */
public class ProductAttrPurchaseDialog extends Dialog {
    /**
     * Holds a quantity string only through its own getter and setter; create() does not fill it,
     * because the confirm flow passes the quantity to the info listener instead.
     */
    private String purchaseNumStr;

    /**
     * Uses the default dialog theme; Builder.create() does not use this constructor but the themed
     * one below.
     */
    public ProductAttrPurchaseDialog(Context context) {
        super(context);
    }

    public String getPurchaseNumStr() {
        return purchaseNumStr;
    }

    public void setPurchaseNumStr(String purchaseNumStr) {
        this.purchaseNumStr = purchaseNumStr;
    }

    /**
     * Called by Builder.create() with the product purchase dialog style, so the dialog's look
     * comes from that style resource.
     */
    public ProductAttrPurchaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects the inputs through chained setters and then builds the dialog in create(); the
     * setters must be called before create(), because create() reads every field once while it
     * wires the views.
     */
    public static class Builder {

        private Context context;
        private View contentView;

        /**
         * Initial text for the quantity field; create() writes it in and puts the cursor after it.
         */
        private String numStr;

        /**
         * Base attribute entries read by position: index 0, 1 and 2 name slots one, two and three.
         * The list needs an entry for each slot whose value list is set.
         */
        private List<PlatformAttrBaseVo> mPlatformAttrBaseVoList;
        /**
         * Priced combinations; each entry holds one value id per slot (attrValueId1..3), and
         * getMatchedAttrDetail() and disableAttr() search it.
         */
        private List<PlatformEquipAttrDetailVo> mPlatformEquipAttrDetailVoList;
        /**
         * Value lists for slots one to three. A null list hides that slot in the layout and counts
         * as having no selection when matching. The builder keeps the caller's list objects, and
         * create() and the click handlers change their checked and enable-click flags in place.
         */
        private List<PlatformAttrValueVo> mPlatformAttrValueVoListOne;
        private List<PlatformAttrValueVo> mPlatformAttrValueVoListTwo;
        private List<PlatformAttrValueVo> mPlatformAttrValueVoListThree;
        private ProductVo productVo;

        /**
         * Current combination. When given before create(), it preselects the values whose ids it
         * carries and picks the combination price. Each value click then replaces it with the
         * result of getMatchedAttrDetail(), which can be null.
         */
        private PlatformEquipAttrDetailVo mEquipAttrDetailVo;

        /**
         * Receives the quantity text when the user confirms; it must be set before a confirm,
         * since the confirm handler calls it without a null check.
         */
        private ProductPurchaseDialog.InfoGetListener infoGetListener;

        /**
         * Image loader used to put the product picture into the header when image loading is
         * switched on.
         */
        private final KJBitmap kjb = new KJBitmap();

        /**
         * Receives the matched combination (null when nothing matched) right after the quantity is
         * reported; like infoGetListener it must be set before a confirm.
         */
        private Operatelistener operatelistener;


        /**
         * Adapters for the three value lists, created in create() only for lists that are
         * non-null; notifyAllThree() relies on that pairing.
         */
        MyLineChangeAdapter myLineChangeAdapterOne;
        MyLineChangeAdapter myLineChangeAdapterTwo;
        MyLineChangeAdapter myLineChangeAdapterThree;


        /**
         * Keeps the context for inflating the layout and building the dialog in create().
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each setter stores the reference as given and returns this so calls can be chained.
         */
        public Builder setBaseVoList(List<PlatformAttrBaseVo> platformAttrBaseVos) {
            mPlatformAttrBaseVoList = platformAttrBaseVos;
            return this;
        }

        public Builder setValueVoListOne(List<PlatformAttrValueVo> platformAttrValueVos) {
            mPlatformAttrValueVoListOne = platformAttrValueVos;
            return this;
        }

        public Builder setOperatelistener(Operatelistener operatelistener) {
            this.operatelistener = operatelistener;
            return this;
        }

        public Builder setValueVoListTwo(List<PlatformAttrValueVo> platformAttrValueVos) {
            mPlatformAttrValueVoListTwo = platformAttrValueVos;
            return this;
        }

        public Builder setValueVoListThree(List<PlatformAttrValueVo> platformAttrValueVos) {
            mPlatformAttrValueVoListThree = platformAttrValueVos;
            return this;
        }

        public Builder setAttrDetails(List<PlatformEquipAttrDetailVo> platformEquipAttrDetailVos) {
            mPlatformEquipAttrDetailVoList = platformEquipAttrDetailVos;
            return this;
        }

        public Builder setInfoGetListener(ProductPurchaseDialog.InfoGetListener infoGetListener) {
            this.infoGetListener = infoGetListener;
            return this;
        }

        public Builder setProductVo(ProductVo productVo) {
            this.productVo = productVo;
            return this;
        }

        /**
         * Sets the starting combination; create() checks the values it names in each slot and
         * prices the header from it.
         */
        public Builder setMEquipAttrDetailVo(PlatformEquipAttrDetailVo platformEquipAttrDetailVo) {
            mEquipAttrDetailVo = platformEquipAttrDetailVo;
            return this;
        }

        /**
         * create() overwrites this field with the layout it inflates, so the dialog always shows
         * its own layout.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }
        public  Builder setNumStr(String numStr) {
            this.numStr = numStr;
            return this;
        }

        /**
         * Shared by the confirm and close buttons; it only dismisses the dialog and ignores which
         * button code it receives.
         */
        private DialogInterface.OnClickListener
                positiveButtonClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };


        /**
         * Builds the dialog in a fixed order: header and price first, then clearing and
         * preselecting the value flags, then the three slot lists, the quantity buttons, the
         * optional matrix parts list and the confirm and close buttons. It returns the dialog
         * without showing it, so the caller must call show().
         */
        public ProductAttrPurchaseDialog create() {
            // The inflater comes from the stored context, so the layout takes its resources from
            // that context.
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Declared final so the button listeners created below can capture it and dismiss it
            // later.
            final ProductAttrPurchaseDialog dialog = new ProductAttrPurchaseDialog(context,
                    R.style.product_purchase_dialog);
            // 加载dialog的内容布局
            View layout = inflater.inflate(R.layout.dialog_product_attr_purchase, null);
            // The listeners below use this same layout instance to find the price and quantity
            // views again each time they run.
            contentView = layout;
            // 加载原布局中图片控件，设置图片内容
            final ImageView mImgProductImg = ((ImageView) layout.findViewById(R.id.img_product_img));
            // The stored flag defaults to true when it is absent; when it is false the product
            // picture is replaced by the bundled default drawable and nothing is loaded.
            boolean res = AppContext.get("KEY_LOAD_IMAGE", true);
            if (res) {
                kjb.display(mImgProductImg, productVo.getImgFilePath(), 75, 75);
            } else {
                mImgProductImg.setImageResource(R.drawable.ic_product_default_img);
            }

            ((TextView) layout.findViewById(R.id.tv_product_name)).
                    setText(productVo.getBrand() + "  " + productVo.getModel());
            // A report flag of 1 shows the base price string as plain text and hides the split
            // integer and decimal price layout, whether or not a combination was given.
            if (1 == productVo.getReportFlag()) {
                ((TextView) layout.findViewById(R.id.tv_product_price)).setText(ProductVo.getPriceStr(productVo));
                layout.findViewById(R.id.tv_product_price).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.lo_price_show).setVisibility(View.GONE);
            } else if (!(1 == productVo.getReportFlag()) && Double.parseDouble(ProductVo.getPriceStr(productVo)) <= 0) {
                ((TextView) layout.findViewById(R.id.tv_product_price)).setText("暂无");
                // Reached when the report flag is not 1 and the base price parses to zero or less;
                // a fixed text replaces the price and the split layout stays hidden.
                layout.findViewById(R.id.tv_product_price).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.lo_price_show).setVisibility(View.GONE);
            } else {
                // For any other case the split layout is shown. The price comes from the base
                // product when no combination was given, and otherwise from getPriceStr with the
                // combination and the stored user.roleNames property.
                layout.findViewById(R.id.tv_product_price).setVisibility(View.GONE);
                layout.findViewById(R.id.lo_price_show).setVisibility(View.VISIBLE);
                if (mEquipAttrDetailVo == null) {
                    ((TextView) layout.findViewById(R.id.tv_product_price)).setText("¥  " + ProductVo.getPriceStr(productVo));
                    // The price is split on the dot into an integer part and a decimal part. For
                    // example "12.5" gives "12." in the integer view and "5" padded to "50" in the
                    // decimal view; a two-digit decimal such as "08" is shown as it is.
                    String[] strs = ProductVo.getPriceStr(productVo).split("\\.");
                    ((TextView) layout.findViewById(R.id.tv_product_price_integer)).setText(strs[0] + ".");
                    if (strs[1].length() == 1) {
                        strs[1] += "0";
                    }
                    ((TextView) layout.findViewById(R.id.tv_product_price_decimal)).setText(strs[1]);
                } else {
                    ((TextView) layout.findViewById(R.id.tv_product_price)).setText("¥  " + ProductVo.getPriceStr(productVo, mEquipAttrDetailVo, AppContext.getInstance().getProperty("user.roleNames")));
                    // Same split as above, applied to the price of the preselected combination,
                    // which is computed here a second time for the split.
                    String[] strs = ProductVo.getPriceStr(productVo, mEquipAttrDetailVo, AppContext.getInstance().getProperty("user.roleNames")).split("\\.");
                    ((TextView) layout.findViewById(R.id.tv_product_price_integer)).setText(strs[0] + ".");
                    if (strs[1].length() == 1) {
                        strs[1] += "0";
                    }
                    ((TextView) layout.findViewById(R.id.tv_product_price_decimal)).setText(strs[1]);
                }
            }
            // Unchecks every value in all three lists before the preselection below, so flags left
            // from an earlier use of the same list objects cannot leak into this dialog.
            clearChecked();
            final CustomListView customListViewOne = (CustomListView) layout.findViewById(R.id.lv_attr_one);
            final View loAttrOne = layout.findViewById(R.id.lo_attr_one);
            // Slot one is shown only when its value list was set. Its label is the first base
            // attribute's name followed by a colon.
            if (mPlatformAttrValueVoListOne != null) {
                loAttrOne.setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.tv_attr_name1)).setText(mPlatformAttrBaseVoList.get(0).getName() + ":");
                // With a starting combination, every value in this slot whose id equals the
                // combination's attrValueId1 is checked, so a later call to getMatchedAttrDetail()
                // finds that same combination again.
                if (mEquipAttrDetailVo != null) {
                    for (PlatformAttrValueVo attrValue : mPlatformAttrValueVoListOne) {
                        if (attrValue.getId().equals(mEquipAttrDetailVo.getAttrValueId1())) {
                            attrValue.setChecked(true);
                        }
                    }
                }
                myLineChangeAdapterOne = new MyLineChangeAdapter(context, mPlatformAttrValueVoListOne);
                customListViewOne.setDividerHeight(10);
                customListViewOne.setDividerWidth(20);
                customListViewOne.setAdapter(myLineChangeAdapterOne);
                // Makes slot one behave as a single choice and reprices the header after each
                // valid click.
                customListViewOne.setOnItemClickListener(new CustomListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only a value whose enable-click flag equals Boolean false is ignored; a
                        // click on it changes neither the selection nor the price.
                        if (!mPlatformAttrValueVoListOne.get(position).getEnableClick().equals(new Boolean(false))) {
                            // Unchecks the whole slot before checking the clicked value, so at
                            // most one value per slot is checked and getMatchedAttrDetail() has
                            // one value to read.
                            for (PlatformAttrValueVo attrValue : mPlatformAttrValueVoListOne) {
                                attrValue.setChecked(false);
                            }
                            mPlatformAttrValueVoListOne.get(position).setChecked(true);
                            myLineChangeAdapterOne.notifyDataSetChanged();
                            // Replaces the current combination with the match for the new
                            // selection. When nothing matches it becomes null and the price views
                            // keep showing the previous price.
                            mEquipAttrDetailVo = getMatchedAttrDetail();
                            if (mEquipAttrDetailVo!=null) {
                                // Price of the matched combination for the stored user.roleNames
                                // property; it is parsed and split in the branches below.
                                String temp = ProductVo.getPriceStr(productVo, getMatchedAttrDetail(), AppContext.getInstance().getProperty("user.roleNames"));
                                // With a report flag of 1 the base price text wins over the
                                // combination price, as in the initial display.
                                if (1 == productVo.getReportFlag()) {
                                    ((TextView) layout.findViewById(R.id.tv_product_price)).setText(ProductVo.getPriceStr(productVo));
                                    layout.findViewById(R.id.tv_product_price).setVisibility(View.VISIBLE);
                                    layout.findViewById(R.id.lo_price_show).setVisibility(View.GONE);
                                } else {
                                    layout.findViewById(R.id.tv_product_price).setVisibility(View.GONE);
                                    layout.findViewById(R.id.lo_price_show).setVisibility(View.VISIBLE);
                                    if (mEquipAttrDetailVo == null) {
                                        String[] strs = temp.split("\\.");
                                        ((TextView) layout.findViewById(R.id.tv_product_price_integer)).setText(strs[0] + ".");
                                        if (strs[1].length() == 1) {
                                            strs[1] += "0";
                                        }
                                        ((TextView) layout.findViewById(R.id.tv_product_price_decimal)).setText(strs[1]);
                                    } else if (0 == Double.parseDouble(temp)) {
                                        // A combination priced at exactly zero shows a fixed text
                                        // in the plain price view instead of the split layout; the
                                        // confirm button refuses such a combination with a
                                        // matching message.
                                        layout.findViewById(R.id.tv_product_price).setVisibility(View.VISIBLE);
                                        layout.findViewById(R.id.lo_price_show).setVisibility(View.GONE);
                                        ((TextView) layout.findViewById(R.id.tv_product_price)).setText("已下架");
                                    } else {
                                        // A nonzero combination price is split as in the initial
                                        // display, for example "99.9" becomes "99." and "90".
                                        String[] strs = temp.split("\\.");
                                        ((TextView) layout.findViewById(R.id.tv_product_price_integer)).setText(strs[0] + ".");
                                        if (strs[1].length() == 1) {
                                            strs[1] += "0";
                                        }
                                        ((TextView) layout.findViewById(R.id.tv_product_price_decimal)).setText(strs[1]);
                                    }
                                }
                            }
                        }
                    }
                });
            } else {
                // Hiding the slot is all that happens here; its null list is skipped by
                // clearChecked(), notifyAllThree() and getMatchedAttrDetail().
                loAttrOne.setVisibility(View.GONE);
            }
            final CustomListView customListViewTwo
                    = (CustomListView) layout.findViewById(R.id.lv_attr_two);
            final View loAttrTwo = layout.findViewById(R.id.lo_attr_two);
            if (mPlatformAttrValueVoListTwo != null) {
                loAttrTwo.setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.tv_attr_name2)).setText(mPlatformAttrBaseVoList.get(1).getName() + ":");
                // Preselects slot two from attrValueId2 of the starting combination, in the same
                // way as slot one.
                if (mEquipAttrDetailVo != null) {
                    for (PlatformAttrValueVo attrValue : mPlatformAttrValueVoListTwo) {
                        if (attrValue.getId().equals(mEquipAttrDetailVo.getAttrValueId2())) {
                            attrValue.setChecked(true);
                        }
                    }
                }
                myLineChangeAdapterTwo = new MyLineChangeAdapter(context, mPlatformAttrValueVoListTwo);
                customListViewTwo.setDividerHeight(10);
                customListViewTwo.setDividerWidth(10);
                customListViewTwo.setAdapter(myLineChangeAdapterTwo);
                // Same single-choice and repricing behaviour as slot one, applied to list two; the
                // matching uses all three slots, so a change here can turn a previous match into
                // none.
                customListViewTwo.setOnItemClickListener(new CustomListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        if (!mPlatformAttrValueVoListTwo.get(position).getEnableClick().equals(new Boolean(false))) {
                            for (PlatformAttrValueVo attrValue : mPlatformAttrValueVoListTwo) {
                                attrValue.setChecked(false);
                            }
                            mPlatformAttrValueVoListTwo.get(position).setChecked(true);
                            myLineChangeAdapterTwo.notifyDataSetChanged();
                            mEquipAttrDetailVo = getMatchedAttrDetail();
                            if (mEquipAttrDetailVo!=null) {
                                String temp = ProductVo.getPriceStr(productVo, getMatchedAttrDetail(), AppContext.getInstance().getProperty("user.roleNames"));
                                if (1 == productVo.getReportFlag()) {
                                    ((TextView) layout.findViewById(R.id.tv_product_price)).setText(ProductVo.getPriceStr(productVo));
                                    layout.findViewById(R.id.tv_product_price).setVisibility(View.VISIBLE);
                                    layout.findViewById(R.id.lo_price_show).setVisibility(View.GONE);
                                } else {
                                    layout.findViewById(R.id.tv_product_price).setVisibility(View.GONE);
                                    layout.findViewById(R.id.lo_price_show).setVisibility(View.VISIBLE);
                                    if (mEquipAttrDetailVo == null) {
                                        String[] strs = temp.split("\\.");
                                        ((TextView) layout.findViewById(R.id.tv_product_price_integer)).setText(strs[0] + ".");
                                        if (strs[1].length() == 1) {
                                            strs[1] += "0";
                                        }
                                        ((TextView) layout.findViewById(R.id.tv_product_price_decimal)).setText(strs[1]);
                                    } else if (0 == Double.parseDouble(temp)) {
                                        layout.findViewById(R.id.tv_product_price).setVisibility(View.VISIBLE);
                                        layout.findViewById(R.id.lo_price_show).setVisibility(View.GONE);
                                        ((TextView) layout.findViewById(R.id.tv_product_price)).setText("已下架");
                                    } else {
                                        String[] strs = temp.split("\\.");
                                        ((TextView) layout.findViewById(R.id.tv_product_price_integer)).setText(strs[0] + ".");
                                        if (strs[1].length() == 1) {
                                            strs[1] += "0";
                                        }
                                        ((TextView) layout.findViewById(R.id.tv_product_price_decimal)).setText(strs[1]);
                                    }
                                }
                            }
                        }
                    }
                });
            } else {
                loAttrTwo.setVisibility(View.GONE);
            }
            final CustomListView customListViewThree
                    = (CustomListView) layout.findViewById(R.id.lv_attr_three);
            final View loAttrThree = layout.findViewById(R.id.lo_attr_three);
            if (mPlatformAttrValueVoListThree != null) {
                loAttrThree.setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.tv_attr_name3)).setText(mPlatformAttrBaseVoList.get(2).getName() + ":");
                // Preselects slot three from attrValueId3 of the starting combination.
                if (mEquipAttrDetailVo != null) {
                    for (PlatformAttrValueVo attrValue : mPlatformAttrValueVoListThree) {
                        if (attrValue.getId().equals(mEquipAttrDetailVo.getAttrValueId3())) {
                            attrValue.setChecked(true);
                        }
                    }
                }
                myLineChangeAdapterThree = new MyLineChangeAdapter(context, mPlatformAttrValueVoListThree);
                customListViewThree.setDividerHeight(10);
                customListViewThree.setDividerWidth(10);
                customListViewThree.setAdapter(myLineChangeAdapterThree);
                // Slot three follows the same rules as the other slots, but its adapter is
                // refreshed only after the price views are updated.
                customListViewThree.setOnItemClickListener(new CustomListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (!mPlatformAttrValueVoListThree.get(position).getEnableClick().equals(new Boolean(false))) {
                            for (PlatformAttrValueVo attrValue : mPlatformAttrValueVoListThree) {
                                attrValue.setChecked(false);
                            }
                            mPlatformAttrValueVoListThree.get(position).setChecked(true);
                            // The match is computed from the flags set just above, before the
                            // adapter is refreshed, so the list redraws after the price views
                            // already show the new price.
                            mEquipAttrDetailVo = getMatchedAttrDetail();
                            if (mEquipAttrDetailVo!=null) {
                                String temp = ProductVo.getPriceStr(productVo, getMatchedAttrDetail(), AppContext.getInstance().getProperty("user.roleNames"));
                                if (1 == productVo.getReportFlag()) {
                                    ((TextView) layout.findViewById(R.id.tv_product_price)).setText(ProductVo.getPriceStr(productVo));
                                    layout.findViewById(R.id.tv_product_price).setVisibility(View.VISIBLE);
                                    layout.findViewById(R.id.lo_price_show).setVisibility(View.GONE);
                                } else {
                                    layout.findViewById(R.id.tv_product_price).setVisibility(View.GONE);
                                    layout.findViewById(R.id.lo_price_show).setVisibility(View.VISIBLE);
                                    if (mEquipAttrDetailVo == null) {
                                        String[] strs = temp.split("\\.");
                                        ((TextView) layout.findViewById(R.id.tv_product_price_integer)).setText(strs[0] + ".");
                                        if (strs[1].length() == 1) {
                                            strs[1] += "0";
                                        }
                                        ((TextView) layout.findViewById(R.id.tv_product_price_decimal)).setText(strs[1]);
                                    } else if (0 == Double.parseDouble(temp)) {
                                        layout.findViewById(R.id.tv_product_price).setVisibility(View.VISIBLE);
                                        layout.findViewById(R.id.lo_price_show).setVisibility(View.GONE);
                                        ((TextView) layout.findViewById(R.id.tv_product_price)).setText("已下架");
                                    } else {
                                        String[] strs = temp.split("\\.");
                                        ((TextView) layout.findViewById(R.id.tv_product_price_integer)).setText(strs[0] + ".");
                                        if (strs[1].length() == 1) {
                                            strs[1] += "0";
                                        }
                                        ((TextView) layout.findViewById(R.id.tv_product_price_decimal)).setText(strs[1]);
                                    }
                                }
                            }
                            mPlatformAttrValueVoListThree.get(position).setChecked(true);
                            // Redraws slot three so the checked state set above becomes visible.
                            myLineChangeAdapterThree.notifyDataSetChanged();
                        }
                    }
                });
            } else {
                loAttrThree.setVisibility(View.GONE);
            }
           // Starts the quantity field at the builder's numStr and places the cursor after it.
           final EditText mEtNum = ((EditText) layout.findViewById(R.id.et_purchase_num));
            mEtNum.setText(numStr);
            mEtNum.setSelection(mEtNum.length());
            Button mBtnMinus = ((Button) layout.findViewById(R.id.btn_producnt_num_minus));
            // The minus button never takes the quantity below the product's least buy number,
            // which is stored as a string and parsed on each click.
            mBtnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field counts as 0, so pressing minus on an empty field always
                    // resets it to the minimum.
                    int count = mEtNum.length() == 0 ? 0 : Integer.parseInt(mEtNum.getText().toString());
                    // Example with a minimum of "2": a field of "3" becomes "2" without a message,
                    // while a field of "2" or "1" is set to "2" and a toast shows the minimum.
                    if (count <= Integer.parseInt(productVo.getLeastBuyNum())) {
                        mEtNum.setText(productVo.getLeastBuyNum());
                        Toast.makeText(BaseApplication.context(), "该商品最少购买" + productVo.getLeastBuyNum() + "件", Toast.LENGTH_SHORT).show();
                    } else {
                        mEtNum.setText("" + --count);
                    }
                    // Focus is requested and the cursor moved to the end after every change, so
                    // the user can keep typing after the new number.
                    mEtNum.requestFocus();
                    mEtNum.setSelection(mEtNum.length());
                }
            });
            // The combined matrix parts list appears only when the product carries such parts;
            // otherwise its section keeps the visibility set in the layout.
            if (productVo.getCombinedMatixPartses()!=null){
                layout.findViewById(R.id.lo_matrix).setVisibility(View.VISIBLE);
                CombinedMatrixPatrsVoAdapter combinedMatrixPatrsVoAdapter = new CombinedMatrixPatrsVoAdapter(context,productVo.getCombinedMatixPartses());
                ListView mLvMatrixParts = (ListView) layout.findViewById(R.id.lv_combined_matrix_parts);
                mLvMatrixParts.setAdapter(combinedMatrixPatrsVoAdapter);
                ListViewUtils.fixListViewHeight(mLvMatrixParts);
            }
            // The plus button has no upper limit and does not check the minimum; an empty field
            // becomes "1".
            Button mBtnPlus = ((Button) layout.findViewById(R.id.btn_producnt_num_plus));
            mBtnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = mEtNum.length() == 0 ? 0 : Integer.parseInt(mEtNum.getText().toString());
                    mEtNum.setText(""+ ++count);
                    mEtNum.requestFocus();
                    mEtNum.setSelection(mEtNum.length());
                }
            });


            // 设置button（确定）
            layout.findViewById(R.id.btn_positive).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm matches again from the current checked flags instead of
                            // reading mEquipAttrDetailVo, so it always reflects the selection
                            // shown on screen.
                            final PlatformEquipAttrDetailVo temp = getMatchedAttrDetail();
                            if (temp == null) {
                                // When the report flag is not 1 and the base price is zero or
                                // less, a toast is shown and the dialog stays open.
                                if (!(1 == productVo.getReportFlag()) && Double.parseDouble(ProductVo.getPriceStr(productVo)) <= 0) {
                                    Toast.makeText(BaseApplication.context(), "暂无该商品", Toast.LENGTH_SHORT).show();
                                } else {
                                    String purchaseText = ((EditText) layout.findViewById(R.id.et_purchase_num)).getText().toString();
                                    int minleast = Integer.parseInt(productVo.getLeastBuyNum());
                                    // An empty quantity or one below the minimum is reset to the
                                    // minimum with a toast and the dialog stays open; for example,
                                    // with a minimum of 3, a quantity of "1" becomes "3".
                                    if (purchaseText.length() == 0 || Integer.parseInt(purchaseText) < minleast) {
                                        ((EditText) layout.findViewById(R.id.et_purchase_num)).setText(productVo.getLeastBuyNum());
                                        mEtNum.requestFocus();
                                        mEtNum.setSelection(mEtNum.length());
                                        Toast.makeText(BaseApplication.context(),
                                                "该商品最少购买" + productVo.getLeastBuyNum() + "件", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Dismisses the dialog first and then reports the quantity
                                        // text and the combination, so the listeners run after the
                                        // dialog is closed.
                                        positiveButtonClickListener.onClick(dialog,
                                                DialogInterface.BUTTON_POSITIVE);
                                        String purchaseNumStr = ((EditText) layout.findViewById(R.id.et_purchase_num)).getText().toString();
                                        infoGetListener.infoGet(purchaseNumStr);
                                        // In this branch no combination matched, so the
                                        // Operatelistener receives null.
                                        operatelistener.Choose(temp);
                                    }
                                }


                            } else {
                                // The base price check also applies when a combination matched,
                                // before the combination's own price is looked at.
                                if (!(1 == productVo.getReportFlag()) && Double.parseDouble(ProductVo.getPriceStr(productVo)) <= 0) {
                                    Toast.makeText(BaseApplication.context(), "暂无该商品", Toast.LENGTH_SHORT).show();
                                } else {
                                    String temp1 = ProductVo.getPriceStr(productVo, temp, AppContext.getInstance().getProperty("user.roleNames"));
                                    // A combination price that parses to exactly zero, for example
                                    // "0.00", blocks the purchase with a message; any other value
                                    // goes on to the quantity check.
                                    if (0 == Double.parseDouble(temp1)) {
                                        Toast.makeText(BaseApplication.context(), "该商品已下架", Toast.LENGTH_SHORT).show();
                                    } else {
                                        String purchaseText = ((EditText) layout.findViewById(R.id.et_purchase_num)).getText().toString();
                                        int minleast = Integer.parseInt(productVo.getLeastBuyNum());
                                        // The same minimum-quantity rule as in the no-match
                                        // branch.
                                        if (purchaseText.length() == 0 || Integer.parseInt(purchaseText) < minleast) {
                                            ((EditText) layout.findViewById(R.id.et_purchase_num)).setText(productVo.getLeastBuyNum());
                                            mEtNum.requestFocus();
                                            mEtNum.setSelection(mEtNum.length());
                                            Toast.makeText(BaseApplication.context(),
                                                    "该商品最少购买" + productVo.getLeastBuyNum() + "件", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Success path with a match: dismiss, then report the
                                            // quantity text, then pass the matched combination to
                                            // the Operatelistener.
                                            positiveButtonClickListener.onClick(dialog,
                                                    DialogInterface.BUTTON_POSITIVE);
                                            infoGetListener.infoGet(((EditText) layout.findViewById(R.id.et_purchase_num)).getText().toString());
                                            operatelistener.Choose(temp);
                                        }
                                    }
                                }
                            }
                        }
                    });
            //设置关闭按钮
            layout.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The close icon only dismisses; neither listener is called, so nothing is
                    // reported when the dialog is closed this way.
                    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });

            // The content view is set only after all listeners are wired, using the layout the
            // listeners hold.
            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * Finds the combination that fits the current selection. It takes the first checked value
         * of each non-null slot list, then returns the first detail whose three ids agree slot by
         * slot. For example, with value A checked in slot one, B in slot two and slot three unset,
         * a detail holding (A, B, empty) matches and one holding (A, C, empty) does not. It
         * returns null when the detail list is null or no detail agrees.
         */
        private PlatformEquipAttrDetailVo getMatchedAttrDetail() {
            PlatformAttrValueVo attrValueOne = null;
            PlatformAttrValueVo attrValueTwo = null;
            PlatformAttrValueVo attrValueThree = null;

            if (mPlatformAttrValueVoListOne != null) {
                for (PlatformAttrValueVo attrValueVo : mPlatformAttrValueVoListOne) {
                    // A null checked flag counts as unchecked, and only the first checked value of
                    // a slot is used.
                    if (attrValueVo.getChecked() != null &&
                            attrValueVo.getChecked().equals(new Boolean(true))) {
                        attrValueOne = attrValueVo;
                        break;
                    }
                }
            }

            if (mPlatformAttrValueVoListTwo != null) {
                for (PlatformAttrValueVo attrValueVo : mPlatformAttrValueVoListTwo) {
                    if (attrValueVo.getChecked() != null &&
                            attrValueVo.getChecked().equals(new Boolean(true))) {
                        attrValueTwo = attrValueVo;
                        break;
                    }
                }
            }

            if (mPlatformAttrValueVoListThree != null) {
                for (PlatformAttrValueVo attrValueVo : mPlatformAttrValueVoListThree) {
                    if (attrValueVo.getChecked() != null &&
                            attrValueVo.getChecked().equals(new Boolean(true))) {
                        attrValueThree = attrValueVo;
                        break;
                    }
                }
            }

            // The value scan above runs first, but without combinations there is nothing to match,
            // so the result is null even when values are selected.
            if (mPlatformEquipAttrDetailVoList == null) {
                return null;
            }
            for (PlatformEquipAttrDetailVo attrDetailVo : mPlatformEquipAttrDetailVoList) {
                boolean match = true;

                // A slot with no selected value matches only a detail whose id for that slot is
                // empty; a slot with a selection needs its value id to equal the detail's id.
                if (attrValueOne == null) {
                    if (!"".equals(attrDetailVo.getAttrValueId1())) {
                        match = false;
                    }
                } else {
                    if (!attrValueOne.getId().equals(attrDetailVo.getAttrValueId1())) {
                        match = false;
                    }
                }
                if (attrValueTwo == null) {
                    if (!"".equals(attrDetailVo.getAttrValueId2())) {
                        match = false;
                    }
                } else {
                    if (!attrValueTwo.getId().equals(attrDetailVo.getAttrValueId2())) {
                        match = false;
                    }
                }
                if (attrValueThree == null) {
                    if (!"".equals(attrDetailVo.getAttrValueId3())) {
                        match = false;
                    }
                } else {
                    if (!attrValueThree.getId().equals(attrDetailVo.getAttrValueId3())) {
                        match = false;
                    }
                }
                // On a match, the names of the selected values are written into the detail object
                // itself before it is returned, so the Operatelistener receives the combination
                // with its value names filled in.
                if (match) {
                    if (attrValueOne != null) {
                        attrDetailVo.setAttrval1(attrValueOne.getName());
                    }
                    if (attrValueTwo != null) {
                        attrDetailVo.setAttrval2(attrValueTwo.getName());
                    }
                    if (attrValueThree != null) {
                        attrDetailVo.setAttrval3(attrValueThree.getName());
                    }
                    return attrDetailVo;
                }
            }
            // No detail agreed on all three slots.
            return null;
        }

        /**
         * Resets the checked flag on every value of each non-null slot list; create() calls it
         * before applying the starting combination.
         */
        private void clearChecked() {
            if (mPlatformAttrValueVoListOne != null) {
                for (PlatformAttrValueVo attrValueVo : mPlatformAttrValueVoListOne) {
                    attrValueVo.setChecked(false);
                }
            }
            if (mPlatformAttrValueVoListTwo != null) {
                for (PlatformAttrValueVo attrValueVo : mPlatformAttrValueVoListTwo) {
                    attrValueVo.setChecked(false);
                }
            }
            if (mPlatformAttrValueVoListThree != null) {
                for (PlatformAttrValueVo attrValueVo : mPlatformAttrValueVoListThree) {
                    attrValueVo.setChecked(false);
                }
            }
        }

        /**
         * Sets the enable-click flag back to true in every non-null slot list except the one
         * numbered by belong (1 to 3); for example, belong 2 re-enables lists one and three and
         * leaves list two as it is.
         */
        private void makeEnable(int belong) {
            if (belong != 1 && mPlatformAttrValueVoListOne != null) {
                for (PlatformAttrValueVo attrValueVo : mPlatformAttrValueVoListOne) {
                    attrValueVo.setEnableClick(true);
                }
            }
            if (belong != 2 && mPlatformAttrValueVoListTwo != null) {
                for (PlatformAttrValueVo attrValueVo : mPlatformAttrValueVoListTwo) {
                    attrValueVo.setEnableClick(true);
                }
            }
            if (belong != 3 && mPlatformAttrValueVoListThree != null) {
                for (PlatformAttrValueVo attrValueVo : mPlatformAttrValueVoListThree) {
                    attrValueVo.setEnableClick(true);
                }
            }
        }

        /**
         * Refreshes the adapter of each slot whose list is non-null; it relies on create() having
         * built those adapters, so it must only be called after create().
         */
        public void notifyAllThree() {
            if (mPlatformAttrValueVoListTwo != null) {
                myLineChangeAdapterTwo.notifyDataSetChanged();
            }
            if (mPlatformAttrValueVoListOne != null) {
                myLineChangeAdapterOne.notifyDataSetChanged();
            }
            if (mPlatformAttrValueVoListThree != null) {
                myLineChangeAdapterThree.notifyDataSetChanged();
            }
        }


        /**
         * For a value in slot belong (1 to 3), finds every combination that contains it and has a
         * price parsing to exactly zero, then disables and unchecks the values of the other two
         * slots that this combination names. For example, value X in slot one with combination (X,
         * Y, Z) priced "0" disables Y in slot two and Z in slot three. It iterates the detail list
         * without a null check, so that list must be set.
         */
        private void disableAttr(PlatformAttrValueVo attrValue, int belong) {
            switch (belong) {
                case 1:
                    for (PlatformEquipAttrDetailVo attrDetailVo : mPlatformEquipAttrDetailVoList) {
                        if (attrDetailVo.getAttrValueId1().equals(attrValue.getId())) {
                            // The price uses the same getPriceStr call with the combination and
                            // the user.roleNames property as the header display, so a combination
                            // shown with the zero-price text is the one that disables its partners
                            // here.
                            if (0 == Double.parseDouble(ProductVo.getPriceStr(productVo, attrDetailVo, AppContext.getInstance().getProperty("user.roleNames")))) {
                                if (mPlatformAttrValueVoListTwo != null) {
                                    for (PlatformAttrValueVo valueVo : mPlatformAttrValueVoListTwo) {
                                        if (valueVo.getId().equals(attrDetailVo.getAttrValueId2())) {
                                            valueVo.setEnableClick(false);
                                            if (new Boolean(true).equals(valueVo.getChecked())) {
                                                valueVo.setChecked(false);
                                            }
                                        }
                                    }
                                }
                                if (mPlatformAttrValueVoListThree != null) {
                                    for (PlatformAttrValueVo valueVo : mPlatformAttrValueVoListThree) {
                                        if (valueVo.getId().equals(attrDetailVo.getAttrValueId3())) {
                                            valueVo.setEnableClick(false);
                                            if (new Boolean(true).equals(valueVo.getChecked())) {
                                                valueVo.setChecked(false);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    for (PlatformEquipAttrDetailVo attrDetailVo : mPlatformEquipAttrDetailVoList) {
                        if (attrDetailVo.getAttrValueId2().equals(attrValue.getId())) {
                            if (0 == Double.parseDouble(ProductVo.getPriceStr(productVo, attrDetailVo, AppContext.getInstance().getProperty("user.roleNames")))) {
                                if (mPlatformAttrValueVoListOne != null) {
                                    for (PlatformAttrValueVo valueVo : mPlatformAttrValueVoListOne) {
                                        if (valueVo.getId().equals(attrDetailVo.getAttrValueId1())) {
                                            valueVo.setEnableClick(false);
                                            if (new Boolean(true).equals(valueVo.getChecked())) {
                                                valueVo.setChecked(false);
                                            }
                                        }
                                    }
                                }
                                if (mPlatformAttrValueVoListThree != null) {
                                    for (PlatformAttrValueVo valueVo : mPlatformAttrValueVoListThree) {
                                        if (valueVo.getId().equals(attrDetailVo.getAttrValueId3())) {
                                            valueVo.setEnableClick(false);
                                            if (new Boolean(true).equals(valueVo.getChecked())) {
                                                valueVo.setChecked(false);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 3:
                    for (PlatformEquipAttrDetailVo attrDetailVo : mPlatformEquipAttrDetailVoList) {
                        if (attrDetailVo.getAttrValueId3().equals(attrValue.getId())) {
                            if (0 == Double.parseDouble(ProductVo.getPriceStr(productVo, attrDetailVo, AppContext.getInstance().getProperty("user.roleNames")))) {
                                if (mPlatformAttrValueVoListTwo != null) {
                                    for (PlatformAttrValueVo valueVo : mPlatformAttrValueVoListTwo) {
                                        if (valueVo.getId().equals(attrDetailVo.getAttrValueId2())) {
                                            valueVo.setEnableClick(false);
                                            if (new Boolean(true).equals(valueVo.getChecked())) {
                                                valueVo.setChecked(false);
                                            }
                                        }
                                    }
                                }
                                if (mPlatformAttrValueVoListOne != null) {
                                    for (PlatformAttrValueVo valueVo : mPlatformAttrValueVoListOne) {
                                        if (valueVo.getId().equals(attrDetailVo.getAttrValueId1())) {
                                            valueVo.setEnableClick(false);
                                            if (new Boolean(true).equals(valueVo.getChecked())) {
                                                valueVo.setChecked(false);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Refreshes all built adapters once after the flags change, so the disabled and
            // unchecked values are redrawn.
            notifyAllThree();
        }
    }

    /**
     * Callback for the confirm button; Choose receives the combination matched at confirm time, or
     * null when none matched.
     */
    public interface Operatelistener {
        public void Choose(PlatformEquipAttrDetailVo attrDetailVo);
    }
}

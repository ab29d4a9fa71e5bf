/*
 * Builds a purchase dialog for a device that has a fixed set of bundled parts and up to three
 * switchable attributes. The Builder is given the product, the attribute names, up to three lists
 * of attribute values, all valid value combinations, an optional preselected combination, the
 * starting quantity and two callbacks. create() shows the product, lists the fixed parts and adds
 * one single-choice row for each value list that is not null. Each tap on a row rechecks the
 * values and calls getMatchedAttrDetail, which finds the combination whose value ids match the
 * current checks and updates the price. The checked flags are stored on the value objects
 * themselves, so clearChecked resets them at the start of create. On confirm the dialog is
 * dismissed, the quantity text is reported and then the matched combination, which may be null.
 */
package cn.com.lanveto.android.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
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
 * 数码配件选择dialog
 */
public class MatrixPartsChooseDialog extends Dialog {

    private String purchaseNumStr;

    /**
     * Receives a chosen attribute combination.
     */
    public interface Operatelistener {
        public void Choose(PlatformEquipAttrDetailVo detailVo);
    }

    public MatrixPartsChooseDialog(Context context) {
        super(context);
    }

    public String getPurchaseNumStr() {
        return purchaseNumStr;
    }

    public void setPurchaseNumStr(String purchaseNumStr) {
        this.purchaseNumStr = purchaseNumStr;
    }


    public MatrixPartsChooseDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;

        /**
         * Called with the quantity text on confirm; there is no null check, so it must be set
         * before the user confirms.
         */
        private ProductPurchaseDialog.InfoGetListener infoGetListener;

        /**
         * Called on confirm with the combination matched at that moment; it is also invoked
         * without a null check.
         */
        private cn.com.lanveto.android.app.ui.dialog.ProductAttrPurchaseDialog.Operatelistener operatelistener;

        private String numStr;

        private ProductVo productVo;

        private View contentView;

        private final KJBitmap kjb = new KJBitmap();

        /**
         * Positions 0, 1 and 2 label rows one to three, so the list needs an entry for each of
         * those rows whose value list is set.
         */
        private List<PlatformAttrBaseVo> mPlatformAttrBaseVoList;

        /**
         * A null list hides its row. The value objects are shared with the caller, and their
         * checked flags are changed here.
         */
        private List<PlatformAttrValueVo> mPlatformAttrValueVoListOne;
        private List<PlatformAttrValueVo> mPlatformAttrValueVoListTwo;
        private List<PlatformAttrValueVo> mPlatformAttrValueVoListThree;

        /**
         * Every valid combination of value ids for the three attributes; getMatchedAttrDetail
         * loops over it directly, so it must not be null.
         */
        private List<PlatformEquipAttrDetailVo> mPlatformEquipAttrDetailVoList;

        MyLineChangeAdapter myLineChangeAdapterOne, myLineChangeAdapterTwo, myLineChangeAdapterThree;

        /**
         * Starts as the preselected combination, whose ids decide which values begin checked; each
         * tap replaces it with the new match, which can be null.
         */
        private PlatformEquipAttrDetailVo mEquipAttrDetailVo;

        private OnClickListener positiveButtonClickListener = new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBaseVoList(List<PlatformAttrBaseVo> platformAttrBaseVos) {
            this.mPlatformAttrBaseVoList = platformAttrBaseVos;
            return this;
        }

        public Builder setValueVoListOne(List<PlatformAttrValueVo> platformAttrValueVos) {
            this.mPlatformAttrValueVoListOne = platformAttrValueVos;
            return this;
        }

        public Builder setOperatelistener(cn.com.lanveto.android.app.ui.dialog.ProductAttrPurchaseDialog.Operatelistener operatelistener) {
            this.operatelistener = operatelistener;
            return this;
        }

        public Builder setValueVoListTwo(List<PlatformAttrValueVo> platformAttrValueVos) {
            this.mPlatformAttrValueVoListTwo = platformAttrValueVos;
            return this;
        }

        public Builder setValueVoListThree(List<PlatformAttrValueVo> platformAttrValueVos) {
            this.mPlatformAttrValueVoListThree = platformAttrValueVos;
            return this;
        }

        public Builder setAttrDetails(List<PlatformEquipAttrDetailVo> platformEquipAttrDetailVos) {
            this.mPlatformEquipAttrDetailVoList = platformEquipAttrDetailVos;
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

        public Builder setMEquipAttrDetailVo(PlatformEquipAttrDetailVo platformEquipAttrDetailVo) {
            this.mEquipAttrDetailVo = platformEquipAttrDetailVo;
            return this;
        }



        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setNumStr(String numStr) {
            this.numStr = numStr;
            return this;
        }


        /**
         * Wires all views against this builder's fields, so the setters must be called before this
         * and the lists must not be replaced while the dialog is open.
         */
        public MatrixPartsChooseDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final MatrixPartsChooseDialog dialog = new MatrixPartsChooseDialog(context,
                    R.style.product_purchase_dialog);
            final View layout = inflater.inflate(R.layout.dialog_matirx_parts_choose, null);
            contentView = layout;
            ImageView mImgProductImg = (ImageView) layout.findViewById(R.id.img_product_img);
            if (AppContext.get("KEY_LOAD_IMAGE", true)) {
                // 图片
                kjb.display(mImgProductImg, productVo.getImgFilePath());
            } else {
                mImgProductImg.setImageResource(R.drawable.ic_product_default_img);
            }
            ((TextView) layout.findViewById(R.id.tv_product_name)).setText(productVo.getBrand() + "  " + productVo.getModel());
            //价格
            if(1 == productVo.getReportFlag()) {
                ((TextView) layout.findViewById(R.id.tv_product_price)).setText(ProductVo.getPriceStr(productVo));
            }else {
                if(mEquipAttrDetailVo == null) {
                    ((TextView) layout.findViewById(R.id.tv_product_price)).setText("¥  " + ProductVo.getPriceStr(productVo));
                }else {
                    ((TextView) layout.findViewById(R.id.tv_product_price)).setText("¥  " + ProductVo.getPriceStr(productVo, mEquipAttrDetailVo, AppContext.getInstance().getProperty("user.roleNames")));
                }
            }
            //静态组合
            final ListView matrixLv = (ListView) layout.findViewById(R.id.lv_combined_matrix_parts);
            final CombinedMatrixPatrsVoAdapter combinedMatrixPatrsVoAdapter = new CombinedMatrixPatrsVoAdapter(context, productVo.getCombinedMatixPartses());
            matrixLv.setAdapter(combinedMatrixPatrsVoAdapter);
            ListViewUtils.fixListViewHeight(matrixLv);
            //可转换组合
            clearChecked();
            final CustomListView customListViewOne = (CustomListView)layout.findViewById(R.id.lv_attr_one);
            final View loAttrOne = layout.findViewById(R.id.lo_attr_one);
            if(mPlatformAttrValueVoListOne != null) {
                loAttrOne.setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.tv_attr_name1)).setText(mPlatformAttrBaseVoList.get(0).getName() + ":");
                if(mEquipAttrDetailVo != null) {
                    for(PlatformAttrValueVo p : mPlatformAttrValueVoListOne) {
                        // equals is called on the value's id, so each value needs a non-null id;
                        // with attrValueId1 = "A", only the value whose id is "A" becomes checked.
                        if(p.getId().equals(mEquipAttrDetailVo.getAttrValueId1())) {
                            p.setChecked(true);
                        }
                    }
                }
                myLineChangeAdapterOne = new MyLineChangeAdapter(context, mPlatformAttrValueVoListOne);
                // Row one has wider horizontal spacing (20) than rows two and three (10).
                customListViewOne.setDividerHeight(10);
                customListViewOne.setDividerWidth(20);
                customListViewOne.setAdapter(myLineChangeAdapterOne);
                customListViewOne.setOnItemClickListener(new CustomListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Makes the row single-choice by clearing every flag before checking the
                        // tapped position, so the lookup below finds exactly this value.
                        for(PlatformAttrValueVo v : mPlatformAttrValueVoListOne) {
                            v.setChecked(false);
                        }
                        mPlatformAttrValueVoListOne.get(position).setChecked(true);
                        myLineChangeAdapterOne.notifyDataSetChanged();

                        //定价
                        mEquipAttrDetailVo = getMatchedAttrDetail();
                        if (mEquipAttrDetailVo != null) {
                            String pStr = ProductVo.getPriceStr(productVo, getMatchedAttrDetail(), AppContext.getInstance().getProperty("user.roleNames"));
                            ((TextView) layout.findViewById(R.id.tv_product_price)).setText("¥  " + pStr);
                        }

                    }
                });
            }else {
                loAttrOne.setVisibility(View.GONE);
            }

            final CustomListView customListViewTwo = (CustomListView)layout.findViewById(R.id.lv_attr_two);
            final View loAttrTwo = layout.findViewById(R.id.lo_attr_two);
            if(mPlatformAttrValueVoListTwo != null) {
                loAttrTwo.setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.tv_attr_name2)).setText(mPlatformAttrBaseVoList.get(1).getName() + ":");
                if(mEquipAttrDetailVo != null) {
                    for(PlatformAttrValueVo p : mPlatformAttrValueVoListTwo) {
                        if(p.getId().equals(mEquipAttrDetailVo.getAttrValueId2())) {
                            p.setChecked(true);
                        }
                    }
                }
                myLineChangeAdapterTwo = new MyLineChangeAdapter(context, mPlatformAttrValueVoListTwo);
                customListViewTwo.setDividerHeight(10);
                customListViewTwo.setDividerWidth(10);
                customListViewTwo.setAdapter(myLineChangeAdapterTwo);
                customListViewTwo.setOnItemClickListener(new CustomListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        for(PlatformAttrValueVo v : mPlatformAttrValueVoListTwo) {
                            v.setChecked(false);
                        }
                        mPlatformAttrValueVoListTwo.get(position).setChecked(true);
                        myLineChangeAdapterTwo.notifyDataSetChanged();

                        //定价
                        mEquipAttrDetailVo = getMatchedAttrDetail();
                        if (mEquipAttrDetailVo != null) {
                            String pStr = ProductVo.getPriceStr(productVo, getMatchedAttrDetail(), AppContext.getInstance().getProperty("user.roleNames"));
                            ((TextView) layout.findViewById(R.id.tv_product_price)).setText("¥  " + pStr);
                        }

                    }
                });
            }else {
                loAttrTwo.setVisibility(View.GONE);
            }

            final CustomListView customListViewThree = (CustomListView)layout.findViewById(R.id.lv_attr_three);
            final View loAttrThree = layout.findViewById(R.id.lo_attr_three);
            if(mPlatformAttrValueVoListThree != null) {
                loAttrThree.setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.tv_attr_name3)).setText(mPlatformAttrBaseVoList.get(2).getName() + ":");
                if(mEquipAttrDetailVo != null) {
                    for(PlatformAttrValueVo p : mPlatformAttrValueVoListThree) {
                        if(p.getId().equals(mEquipAttrDetailVo.getAttrValueId3())) {
                            p.setChecked(true);
                        }
                    }
                }
                myLineChangeAdapterThree = new MyLineChangeAdapter(context, mPlatformAttrValueVoListThree);
                customListViewThree.setDividerHeight(10);
                customListViewThree.setDividerWidth(10);
                customListViewThree.setAdapter(myLineChangeAdapterThree);
                customListViewThree.setOnItemClickListener(new CustomListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        for(PlatformAttrValueVo v : mPlatformAttrValueVoListThree) {
                            v.setChecked(false);
                        }
                        mPlatformAttrValueVoListThree.get(position).setChecked(true);

                        //定价
                        mEquipAttrDetailVo = getMatchedAttrDetail();
                        if (mEquipAttrDetailVo != null) {
                            String pStr = ProductVo.getPriceStr(productVo, getMatchedAttrDetail(), AppContext.getInstance().getProperty("user.roleNames"));
                            ((TextView) layout.findViewById(R.id.tv_product_price)).setText("¥  " + pStr);
                        }

                        mPlatformAttrValueVoListThree.get(position).setChecked(true);
                        // Row three refreshes its adapter after repricing rather than before; the
                        // flags are already set at that point, so the order does not change the
                        // lookup.
                        myLineChangeAdapterThree.notifyDataSetChanged();
                    }
                });
            }else {
                loAttrThree.setVisibility(View.GONE);
            }




            final EditText mEtNum = (EditText) layout.findViewById(R.id.et_purchase_num);
            mEtNum.setText(numStr);
            mEtNum.setSelection(mEtNum.length());
            layout.findViewById(R.id.btn_producnt_num_minus).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The field must hold a decimal integer here, or parseInt throws. The count
                    // stops at zero, so "1" becomes "0" and "0" stays "0".
                    int num = Integer.parseInt(mEtNum.getText().toString());
                    if(num == 0) {
                        mEtNum.setText("" + num);
                    }else {
                        mEtNum.setText("" + (--num));
                    }
                    mEtNum.requestFocus();
                    mEtNum.setSelection(mEtNum.length());
                }
            });
            layout.findViewById(R.id.btn_producnt_num_plus).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Same parse as above; "9" becomes "10", and the cursor is moved to the end of
                    // the longer text.
                    int num = Integer.parseInt(mEtNum.getText().toString());
                    mEtNum.setText("" + (++num));
                    mEtNum.requestFocus();
                    mEtNum.setSelection(mEtNum.length());
                }
            });

            layout.findViewById(R.id.btn_positive).setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            // Dismisses first, then reports the quantity, then the combination;
                            // the layout is still available for reading after the dismiss.
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                            String num = ((EditText) (EditText) layout.findViewById(R.id.et_purchase_num)).getText().toString();
                            infoGetListener.infoGet(num);
                            // The combination is looked up again from the current flags, so it
                            // matches what the rows show even if no tap has happened since
                            // create().
                            operatelistener.Choose(getMatchedAttrDetail());
                        }
                    });

            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * 获取用户选中的配件属性ID组合
         */
        private PlatformEquipAttrDetailVo getMatchedAttrDetail() {
            // For each row, takes the first value whose flag is TRUE; a null list or a row with no
            // checked value leaves that slot null.
            PlatformAttrValueVo va1 = null, va2 = null, va3 = null;
            if (mPlatformAttrValueVoListOne != null) {
                for (PlatformAttrValueVo p : mPlatformAttrValueVoListOne) {
                    // getChecked returns a Boolean that may be null, and null counts as unchecked.
                    if (p.getChecked()!= null && p.getChecked().equals(new Boolean(true))) {
                        va1 = p;
                        break;
                    }
                }
            }
            if (mPlatformAttrValueVoListTwo != null) {
                for (PlatformAttrValueVo p : mPlatformAttrValueVoListTwo) {
                    if (p.getChecked()!= null && p.getChecked().equals(new Boolean(true))) {
                        va2 = p;
                        break;
                    }
                }
            }
            if (mPlatformAttrValueVoListThree != null) {
                for (PlatformAttrValueVo p : mPlatformAttrValueVoListThree) {
                    if (p.getChecked()!= null && p.getChecked().equals(new Boolean(true))) {
                        va3 = p;
                        break;
                    }
                }
            }
            // A combination matches when every slot agrees: if a value is selected, its id must
            // equal the slot id, and if none is selected, the slot id must be null. With values A,
            // none and C selected, (A, null, C) matches and (A, B, C) does not. The first match in
            // list order wins.
            for(PlatformEquipAttrDetailVo vo : mPlatformEquipAttrDetailVoList) {
                boolean isMatch = true;
                if(va1 == null) {
                    isMatch = (vo.getAttrValueId1() == null);
                }else {
                    isMatch = va1.getId().equals(vo.getAttrValueId1());
                }
                if(va2 == null) {
                    isMatch &= vo.getAttrValueId2() == null;
                }else {
                    isMatch &= va2.getId().equals(vo.getAttrValueId2());
                }
                if(va3 == null) {
                    isMatch &= (vo.getAttrValueId3() == null);
                }else {
                    isMatch &= (va3.getId().equals(vo.getAttrValueId3()));
                }
                // Writes the selected values' names into the matched object, changing the shared
                // element of the combination list before returning it.
                if(isMatch) {
                    if(va1 != null) {
                        vo.setAttrval1(va1.getName());
                    }
                    if(va2 != null) {
                        vo.setAttrval2(va2.getName());
                    }
                    if(va3 != null) {
                        vo.setAttrval3(va3.getName());
                    }
                    return vo;
                }
            }
            // Returned when no combination fits the current selection or the list is empty;
            // callers then leave the price unchanged, and the Choose callback receives null.
            return null;
        }

        /**
         * Sets every flag to false in each value list that is not null, so after this call no
         * value is selected in any row.
         */
        private void clearChecked() {
            if (mPlatformAttrValueVoListOne != null) {
                for (PlatformAttrValueVo p : mPlatformAttrValueVoListOne) {
                    p.setChecked(false);
                }
            }
            if (mPlatformAttrValueVoListTwo != null) {
                for (PlatformAttrValueVo p : mPlatformAttrValueVoListTwo) {
                    p.setChecked(false);
                }
            }
            if (mPlatformAttrValueVoListThree != null) {
                for (PlatformAttrValueVo p : mPlatformAttrValueVoListThree) {
                    p.setChecked(false);
                }
            }
        }
    }
}

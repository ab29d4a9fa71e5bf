/*
 * Builds and shows a purchase dialog for one group-buy item and hands back the quantity the user
 * confirms. The nested Builder collects the context, the item data, the initial quantity text and
 * a callback, and create() puts them together into a new dialog. Inside create(), the minus and
 * plus buttons change the number in the quantity field. The confirm button first dismisses the
 * dialog and then passes the field's raw text to the callback. setProductVo and setInfoGetListener
 * must both be called before the dialog is used.
 */
package cn.com.lanveto.android.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.vo.product.GrouponVo;

import org.kymjs.kjframe.KJBitmap;

/**
 * A themed Dialog subclass whose only state is a quantity string with a getter and setter; all
 * content and behaviour come from Builder.create().
 */
public class GrouponPuchaseDialog extends Dialog {

    private String purchaseNumStr;

    /**
     * Called from the confirm button with the quantity field's text exactly as typed, which may be
     * empty or non-numeric.
     */
    public interface InfoGetListener {
        void infoGet(String num);
    }

    public GrouponPuchaseDialog(Context context) {
        super(context);
    }

    public String getPurchaseNumStr() {
        return purchaseNumStr;
    }

    public void setPurchaseNumStr(String purchaseNumStr) {
        this.purchaseNumStr = purchaseNumStr;
    }


    public GrouponPuchaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each setter stores its value and returns the builder, so calls can be chained before
     * create().
     */
    public static class Builder {
        private Context context;

        private InfoGetListener infoGetListener;

        private GrouponVo grouponVo;

        private View contentView;

        private final KJBitmap kjb = new KJBitmap();

        private String numStr;

		/**
		 * The default confirm action only dismisses the dialog; the confirm button runs it before
		 * reporting the quantity.
		 */
		private OnClickListener positiveButtonClickListener = new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setInfoGetListener(InfoGetListener infoGetListener) {
            this.infoGetListener = infoGetListener;
            return this;
        }

        public Builder setProductVo(GrouponVo grouponVo) {
            this.grouponVo = grouponVo;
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
         * Each call inflates a fresh layout and builds a new dialog, and contentView is
         * overwritten with that layout, so a view passed to setContentView is not used here.
         */
        public GrouponPuchaseDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final GrouponPuchaseDialog dialog = new GrouponPuchaseDialog(context,
                    R.style.product_purchase_dialog);
            final View layout = inflater.inflate(R.layout.dialog_groupon_purchase, null);
            contentView = layout;
            ImageView mImgProductImg = (ImageView) layout.findViewById(R.id.img_product_img);
            // The stored flag, defaulting to true, chooses between loading the item's remote image
            // through KJBitmap and showing the bundled placeholder drawable.
            if (AppContext.get("KEY_LOAD_IMAGE", true)) {
                // 图片
                kjb.display(mImgProductImg, grouponVo.getImg());
            } else {
                mImgProductImg.setImageResource(R.drawable.ic_product_default_img);
            }
            ((TextView) layout.findViewById(R.id.tv_product_name)).setText(grouponVo.getEquipment());
            ((TextView) layout.findViewById(R.id.tv_product_price)).setText("￥" + String.valueOf(grouponVo.getGrouponPrice()));

            final EditText mEtNum = (EditText) layout.findViewById(R.id.et_purchase_num);
            // Moving the cursor to the end lets typing continue after the preset number.
            mEtNum.setText(numStr);
            mEtNum.setSelection(mEtNum.length());
            layout.findViewById(R.id.btn_producnt_num_minus).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // An empty field counts as zero; otherwise it must hold a decimal integer.
                    int num = mEtNum.length() == 0 ? 0 : Integer.parseInt(mEtNum.getText().toString());
                    // The count stops at zero: "3" becomes "2", while "0" or an empty field shows
                    // "0".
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
                    int num = mEtNum.length() == 0 ? 0 : Integer.parseInt(mEtNum.getText().toString());
                    // An empty field becomes "1" and "4" becomes "5"; requesting focus and moving
                    // the cursor keeps editing at the end of the new text.
                    mEtNum.setText("" + (++num));
                    mEtNum.requestFocus();
                    mEtNum.setSelection(mEtNum.length());
                }
            });

            layout.findViewById(R.id.btn_positive).setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            // The dialog is dismissed before the text is read; the layout still
                            // holds the EditText, so reading it afterwards works.
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                            String num = ((EditText) layout.findViewById(R.id.et_purchase_num)).getText().toString();
                            // infoGetListener has no null check here, so it must have been set
                            // through the builder.
                            infoGetListener.infoGet(num);
                        }
                    });

            dialog.setContentView(layout);
            return dialog;
        }



    }
}

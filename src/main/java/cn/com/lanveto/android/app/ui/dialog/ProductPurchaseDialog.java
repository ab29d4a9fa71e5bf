/*
 * Builds a purchase dialog for one ProductVo. create shows the product image, a price area and a
 * quantity field with minus/plus steppers, then wires the confirm and close controls. The
 * product's getLeastBuyNum string acts as the minimum quantity for both the minus button and
 * confirm, and each resets the field to that value and shows a toast. Confirm also refuses a
 * product whose report flag is not 1 and whose price string parses to zero or less. Otherwise it
 * passes the quantity text to the InfoGetListener and then dismisses. setProductVo must be called
 * before create, since create and every click handler read productVo.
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
import android.widget.Toast;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.vo.product.ProductVo;

import org.kymjs.kjframe.KJBitmap;

public class ProductPurchaseDialog extends Dialog {
	private String purchaseNumStr;

	public ProductPurchaseDialog(Context context) {
		super(context);
	}

	public String getPurchaseNumStr() {
		return purchaseNumStr;
	}

	public void setPurchaseNumStr(String purchaseNumStr) {
		this.purchaseNumStr = purchaseNumStr;
	}

	public ProductPurchaseDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Builder class for creating Dialog.
	 */
	public static class Builder {
		private Context context;
		/**
		 * Source of the image path, price string, report flag and minimum quantity; it is read in
		 * create and again later inside the click handlers.
		 */
		private ProductVo productVo;
		private String numStr;
		private View contentView;
		private final KJBitmap kjb = new KJBitmap();
		private InfoGetListener infoGetListener;
		/**
		 * Default listener for the confirm and close buttons; it dismisses the dialog.
		 */
		private DialogInterface.OnClickListener positiveButtonClickListener = new DialogInterface.OnClickListener() {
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

		public Builder setProductVo(ProductVo productVo) {
			this.productVo = productVo;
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
		 * Create the custom dialog
		 */
		public ProductPurchaseDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with default style
			final ProductPurchaseDialog dialog = new ProductPurchaseDialog(
					context, R.style.product_purchase_dialog);

			final View layout = inflater.inflate(R.layout.dialog_product_purchase,
					null);
			contentView = layout;
			ImageView mImgProductImg = ((ImageView) layout
					.findViewById(R.id.img_product_img));
			// AppContext.get is called with true as its fallback. When it yields false, a bundled
			// placeholder drawable is shown instead of loading getImgFilePath through KJBitmap.
			if (AppContext.get("KEY_LOAD_IMAGE", true)) {
				kjb.display(mImgProductImg, productVo.getImgFilePath());
			} else {
				mImgProductImg.setImageResource(R.drawable.ic_product_default_img);
			}
			// Report flag 1: the whole price string goes into tv_product_price, and the split
			// integer/decimal layout is hidden.
			if(1 == productVo.getReportFlag()){
				((TextView) layout
						.findViewById(R.id.tv_product_price)).setText(ProductVo.getPriceStr(productVo));
				layout.findViewById(R.id.lo_price_show).setVisibility(View.GONE);
			}else{
				// Other flags: a price of zero or less shows a fixed placeholder text in the same
				// view, again hiding the split layout.
				if(Double.parseDouble(ProductVo.getPriceStr(productVo)) <= 0){
					((TextView) layout
							.findViewById(R.id.tv_product_price)).setText("暂无");
					layout.findViewById(R.id.lo_price_show).setVisibility(View.GONE);
				}else{
					layout.findViewById(R.id.tv_product_price).setVisibility(View.GONE);
					// Splits on a literal dot, which needs the regex escape because split takes a
					// pattern. For example, "12.5" gives "12." and "50" after padding, and "12.75"
					// gives "12." and "75".
					String[] strs = ProductVo.getPriceStr(productVo).split("\\.");
					((TextView) layout
							.findViewById(R.id.tv_product_price_integer)).setText(strs[0] + ".");
					if(strs[1].length() == 1){
						strs[1] = strs[1] + "0"; 
					}
					((TextView) layout
							.findViewById(R.id.tv_product_price_decimal)).setText(strs[1]);
				}
			}
			final EditText mEtNum = (EditText) layout
					.findViewById(R.id.et_purchase_num);
			mEtNum.setText(numStr);
			// Puts the cursor after the initial text so typing appends to it.
			mEtNum.setSelection(mEtNum.length());
			layout.findViewById(R.id.btn_producnt_num_minus)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// Both stepper buttons expect an integer in the field.
							// An empty field counts as zero.
							int num = mEtNum.length() == 0 ? 0 : Integer.parseInt(mEtNum.getText()
									.toString());
							// At or below the minimum, the field is reset to the minimum with a
							// toast. For example, with minimum "2", "2" stays "2" and an empty
							// field (read as 0) becomes "2", while "5" becomes "4".
							if (num <= Integer.parseInt(productVo
									.getLeastBuyNum())) {
								mEtNum.setText(productVo.getLeastBuyNum());
								Toast.makeText(
										BaseApplication.context(),
										"该商品最少购买"
												+ productVo.getLeastBuyNum()
												+ "件", Toast.LENGTH_SHORT)
										.show();
							} else {
								mEtNum.setText((--num) + "");
							}
							mEtNum.requestFocus();
							mEtNum.setSelection(mEtNum.length());
						}
					});
			layout.findViewById(R.id.btn_producnt_num_plus)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// An empty field counts as zero, so the first press yields "1"; there
							// is no upper bound.
							int num = mEtNum.length() == 0 ? 0 : Integer.parseInt(mEtNum.getText()
									.toString());
							mEtNum.setText((++num) + "");
							mEtNum.requestFocus();
							mEtNum.setSelection(mEtNum.length());
						}
					});
			// set the confirm button
			layout.findViewById(R.id.btn_positive)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String num = ((EditText) layout
									.findViewById(R.id.et_purchase_num))
									.getText().toString();
							// The length check runs first, so an empty field never reaches
							// parseInt. Empty or below-minimum input is replaced by the minimum
							// and the dialog stays open.
							if (num.length() == 0 || Integer.parseInt(num) < Integer
									.parseInt(productVo.getLeastBuyNum())) {
								((EditText) layout
										.findViewById(R.id.et_purchase_num))
										.setText(productVo.getLeastBuyNum());
								mEtNum.requestFocus();
								mEtNum.setSelection(mEtNum.length());
								Toast.makeText(
										BaseApplication.context(),
										"该商品最少购买"
												+ productVo.getLeastBuyNum()
												+ "件", Toast.LENGTH_SHORT)
										.show();
								return;
							}
							// The price check applies only when the report flag is not 1, matching
							// the price display branch above.
							if(1 != productVo.getReportFlag()){
								if(Double.parseDouble(ProductVo.getPriceStr(productVo)) <= 0){
									Toast.makeText(
											BaseApplication.context(),
											"暂无该商品", Toast.LENGTH_SHORT)
											.show();
									return;
								}
							}
							// The listener runs before the dialog is dismissed.
							infoGetListener.infoGet(num);
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
			// set the close button
			layout.findViewById(R.id.img_close)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// The close icon dismisses through the same default listener, passing
							// the BUTTON_POSITIVE code; that listener ignores which code it gets.
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
			dialog.setContentView(layout);
			return dialog;
		}
	}

	/**
	 * Receives the confirmed quantity text, already checked to be non-empty and not below the
	 * minimum.
	 */
	public interface InfoGetListener {

		public void infoGet(String str);

	}
}

/*
 * Builds a titled quantity-editing dialog. The Builder holds the initial number text, a title and
 * a callback, and create inflates the layout, wires minus/plus stepper buttons to the text field
 * and wires the confirm and cancel buttons. Confirm rejects an empty field with a toast; otherwise
 * it dismisses the dialog and then passes the field's text to the InfoGetListener. create copies
 * numStr and titleStr into the views once, so those setters have to run before it.
 */
package cn.com.lanveto.android.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseApplication;

import org.kymjs.kjframe.KJBitmap;

public class NumModifyDialog extends Dialog {
	/**
	 * Only read and written through its accessor pair; create never touches it.
	 */
	private String purchaseNumStr;

	public NumModifyDialog(Context context) {
		super(context);
	}

	public String getPurchaseNumStr() {
		return purchaseNumStr;
	}

	public void setPurchaseNumStr(String purchaseNumStr) {
		this.purchaseNumStr = purchaseNumStr;
	}

	public NumModifyDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Builder class for creating Dialog.
	 */
	public static class Builder {
		/**
		 * Used by create to obtain the LayoutInflater, and also the context the dialog itself is
		 * built on.
		 */
		private Context context;
		private String numStr;
		private String titleStr;
		private View contentView;
		private final KJBitmap kjb = new KJBitmap();
		private InfoGetListener infoGetListener;
		/**
		 * Default listener for both buttons; it dismisses the dialog.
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

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setNumStr(String numStr) {
			this.numStr = numStr;
			return this;
		}

		public Builder setTiltlStr(String tiltleStr) {
			this.titleStr = tiltleStr;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public NumModifyDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with default style
			final NumModifyDialog dialog = new NumModifyDialog(context,
					R.style.dialog_common);

			final View layout = inflater.inflate(R.layout.dialog_num_modify, null);
			// Overwrites any view passed to setContentView, so the dialog always shows the
			// inflated dialog_num_modify layout.
			contentView = layout;
			final EditText mEtNum = (EditText) layout
					.findViewById(R.id.et_purchase_num);
			// A null numStr leaves the field empty, which makes both stepper buttons do nothing
			// and makes confirm show a toast.
			mEtNum.setText(numStr);
			((TextView) layout.findViewById(R.id.tv_num_modify_title)).setText(titleStr);
			layout.findViewById(R.id.btn_producnt_num_minus)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String numStr = mEtNum.getText().toString();
							// Empty text is ignored; any other content is parsed as an int, so the
							// field is expected to hold digits only.
							if (!"".equals(numStr)) {
								int num = Integer.parseInt(numStr);
								// Floors at one: "3" becomes "2", while "1" or "0" is written back
								// unchanged, which also normalises input like "01" to "1".
								if (num <= 1) {
									mEtNum.setText(num + "");
								} else {
									mEtNum.setText((--num) + "");
								}
								// Refocusing and moving the cursor to the end keeps further typing
								// appended after the rewritten number.
								mEtNum.requestFocus();
								mEtNum.setSelection(mEtNum.length());
							}
						}
					});
			layout.findViewById(R.id.btn_producnt_num_plus)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String numStr = mEtNum.getText().toString();
							// Same empty check as the minus button, with no upper bound, so "5"
							// becomes "6".
							if (!"".equals(numStr)) {
								int num = Integer.parseInt(mEtNum.getText()
										.toString());
								mEtNum.setText((++num) + "");
								mEtNum.setSelection(mEtNum.length());
								mEtNum.requestFocus();
							}
						}
					});
			// set the confirm button
			layout.findViewById(R.id.btn_positive)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							String numStr = mEtNum.getText().toString();
							if ("".equals(numStr)) {
								Toast.makeText(BaseApplication.context(),
										"请选择购买数量", Toast.LENGTH_SHORT).show();
							} else {
								// Dismisses first, then reads the field again and hands its text
								// to the listener; the listener's returned string is discarded.
								positiveButtonClickListener.onClick(dialog,
										DialogInterface.BUTTON_POSITIVE);
								String num = ((EditText) layout
										.findViewById(R.id.et_purchase_num))
										.getText().toString();
								infoGetListener.infoGet(num);
							}
						}
					});
			// set the cancel button
			layout.findViewById(R.id.btn_negtive)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_NEGATIVE);
						}
					});
			dialog.setContentView(layout);
			return dialog;
		}
	}

	/**
	 * Callback that receives the confirmed, non-empty field text; create ignores the String it
	 * returns.
	 */
	public interface InfoGetListener {

		public String infoGet(String str);

	}
}

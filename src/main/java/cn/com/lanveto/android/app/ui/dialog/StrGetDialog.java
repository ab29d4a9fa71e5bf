/*
 * Builds a titled dialog that asks for one piece of free text. The Builder holds a title and a
 * callback, and create inflates dialog_str_get, sets the title and wires the confirm and cancel
 * buttons. Confirm shows a long toast and keeps the dialog open when the field is empty; otherwise
 * it passes the text to the InfoGetListener and then dismisses. Cancel only dismisses.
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

public class StrGetDialog extends Dialog {
	private String purchaseNumStr;

	public StrGetDialog(Context context) {
		super(context);
	}

	public String getPurchaseNumStr() {
		return purchaseNumStr;
	}

	public void setPurchaseNumStr(String purchaseNumStr) {
		this.purchaseNumStr = purchaseNumStr;
	}

	public StrGetDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Builder class for creating Dialog.
	 */
	public static class Builder {
		private Context context;
		/**
		 * Copied into the title view once in create, so setTiltlStr has to be called before it.
		 */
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

		public Builder setTiltlStr(String tiltleStr) {
			this.titleStr = tiltleStr;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public StrGetDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with default style
			final StrGetDialog dialog = new StrGetDialog(context,
					R.style.dialog_common);

			final View layout = inflater.inflate(R.layout.dialog_str_get, null);
			// Replaces any view given to setContentView with the inflated layout.
			contentView = layout;
			((TextView) layout.findViewById(R.id.tv_num_modify_title)).setText(titleStr);
			// set the confirm button
			layout.findViewById(R.id.btn_positive)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// The field is looked up again on each click. Its text is passed on
							// untrimmed, so whitespace-only input counts as non-empty.
							String num = ((EditText) layout
									.findViewById(R.id.et_info_str))
									.getText().toString();
							if ("".equals(num)) {
								Toast.makeText(BaseApplication.context(),
										"所填内容不能为空", Toast.LENGTH_LONG).show();
							} else {
								// The listener is invoked before dismissal, and its returned
								// String is ignored.
								infoGetListener.infoGet(num);
								positiveButtonClickListener.onClick(dialog,
										DialogInterface.BUTTON_POSITIVE);
							}
						}
					});
			// set the cancel button
			layout.findViewById(R.id.btn_negtive)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// Dismisses without calling the listener.
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_NEGATIVE);
						}
					});
			dialog.setContentView(layout);
			return dialog;
		}
	}

	public interface InfoGetListener {

		public String infoGet(String str);

	}
}

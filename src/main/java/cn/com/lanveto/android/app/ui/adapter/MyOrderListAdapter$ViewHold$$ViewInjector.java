/*
 * Binds the order-row widgets of MyOrderListAdapter.ViewHold to views in a row layout, and clears
 * those bindings again. inject looks up each view by its resource id in the source view and stores
 * it in the matching holder field. reset sets the same fields back to null.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class MyOrderListAdapter$ViewHold$$ViewInjector<T extends cn.com.lanveto.android.app.ui.adapter.MyOrderListAdapter.ViewHold> implements ButterKnife.Injector<T> {
	/**
	 * Every lookup uses findRequiredView, so inject fails if any of these ids is missing from the
	 * layout. castView converts each view to the field's declared type. The string argument names
	 * the field in any error message.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.iv_image_one, "field 'iv_image_one'");
		target.iv_image_one = finder.castView(view, R.id.iv_image_one, "field 'iv_image_one'");
		view = (View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
		target.tv_order_number = finder.castView(view, R.id.tv_order_number, "field 'tv_order_number'");
		view = (View) finder.findRequiredView(source, R.id.tv_order_brand_model, "field 'tv_order_brand_model'");
		target.tv_order_brand_model = finder.castView(view, R.id.tv_order_brand_model, "field 'tv_order_brand_model'");
		view = (View) finder.findRequiredView(source, R.id.tv_order_typename, "field 'tv_order_typename'");
		target.tv_order_typename = finder.castView(view, R.id.tv_order_typename, "field 'tv_order_typename'");
		view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
		target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
		view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
		target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
		view = (View) finder.findRequiredView(source, R.id.tv_order_content, "field 'tv_order_content'");
		target.tv_order_content = finder.castView(view, R.id.tv_order_content, "field 'tv_order_content'");
		view = (View) finder.findRequiredView(source, R.id.btn_order_payment, "field 'btn_order_payment'");
		target.btn_order_payment = finder.castView(view, R.id.btn_order_payment, "field 'btn_order_payment'");
		view = (View) finder.findRequiredView(source, R.id.btn_order_sign, "field 'btn_order_sign'");
		target.btn_order_sign = finder.castView(view, R.id.btn_order_sign, "field 'btn_order_sign'");
		view = (View) finder.findRequiredView(source, R.id.btn_order_logistics, "field 'btn_order_logistics'");
		target.btn_order_logistics = finder.castView(view, R.id.btn_order_logistics, "field 'btn_order_logistics'");
		view = (View) finder.findRequiredView(source, R.id.btn_order_evaluate, "field 'btn_order_evaluate'");
		target.btn_order_evaluate = finder.castView(view, R.id.btn_order_evaluate, "field 'btn_order_evaluate'");
		view = (View) finder.findRequiredView(source, R.id.btn_remove, "field 'mBtnRemove'");
		target.mBtnRemove = finder.castView(view, R.id.btn_remove, "field 'mBtnRemove'");
		// The check area is declared as a plain View in the holder, so the found view is stored
		// directly without a castView call.
		view = (View) finder.findRequiredView(source, R.id.lo_check, "field 'mLoCheck'");
		target.mLoCheck = view;
		view = (View) finder.findRequiredView(source, R.id.cb_check, "field 'mCbCheck'");
		target.mCbCheck = finder.castView(view, R.id.cb_check, "field 'mCbCheck'");
	}

	/**
	 * Clears exactly the fields that inject assigned, so the holder no longer refers to the row's
	 * views.
	 */
	@Override public void reset(T target) {
		target.iv_image_one = null;
		target.tv_order_number = null;
		target.tv_order_brand_model = null;
		target.tv_order_typename = null;
		target.tv_price = null;
		target.tv_number = null;
		target.tv_order_content = null;
		target.btn_order_payment = null;
		target.btn_order_sign = null;
		target.btn_order_logistics = null;
		target.btn_order_evaluate = null;
		target.mBtnRemove = null;
		target.mLoCheck = null;
		target.mCbCheck = null;
	}
}

/*
 * Binds the ten view fields of ShoppingcartListAdapter.ViewHold to the views of one cart row, and
 * releases them again. inject finds each id in source with findRequiredView, which fails naming
 * the field when the id is missing, and casts the result to the field's declared type. The
 * ButterKnife.inject call in the ViewHold constructor leads here, and reset nulls the same ten
 * fields.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class ShoppingcartListAdapter$ViewHold$$ViewInjector<T extends ShoppingcartListAdapter.ViewHold> implements ButterKnife.Injector<T> {
  /**
   * Runs once per inflated row, before getView reads any field of the new holder.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_product_img, "field 'mImgProductImg'");
    target.mImgProductImg = finder.castView(view, R.id.img_product_img, "field 'mImgProductImg'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.img_check, "field 'mImgCheck'");
    target.mImgCheck = finder.castView(view, R.id.img_check, "field 'mImgCheck'");
    view = finder.findRequiredView(source, R.id.lo_select, "field 'mLoSelect'");
    // mLoSelect is declared as a plain View, so the found view is assigned directly without
    // castView.
    target.mLoSelect = view;
    view = finder.findRequiredView(source, R.id.tv_product_typename, "field 'mTvProductTypename'");
    target.mTvProductTypename = finder.castView(view, R.id.tv_product_typename, "field 'mTvProductTypename'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'mTvProductPrice'");
    target.mTvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'mTvProductPrice'");
    // The three count controls use the ids btn_producnt_num_minus, btn_producnt_num_plus and
    // btn_producnt_num as spelled in R. Each must match the @InjectView id on the same ViewHold
    // field.
    view = finder.findRequiredView(source, R.id.btn_producnt_num_minus, "field 'mBtnProductNumMinus'");
    target.mBtnProductNumMinus = finder.castView(view, R.id.btn_producnt_num_minus, "field 'mBtnProductNumMinus'");
    view = finder.findRequiredView(source, R.id.btn_producnt_num_plus, "field 'mBtnProductNumPlus'");
    target.mBtnProductNumPlus = finder.castView(view, R.id.btn_producnt_num_plus, "field 'mBtnProductNumPlus'");
    view = finder.findRequiredView(source, R.id.btn_producnt_num, "field 'mBtnProductNum'");
    target.mBtnProductNum = finder.castView(view, R.id.btn_producnt_num, "field 'mBtnProductNum'");
    view = finder.findRequiredView(source, R.id.btn_shopcart_remove, "field 'mBtnShopcartRemove'");
    target.mBtnShopcartRemove = finder.castView(view, R.id.btn_shopcart_remove, "field 'mBtnShopcartRemove'");
  }

  /**
   * Clears exactly the fields inject assigned, so the holder stops referring to the row's views.
   */
  @Override public void reset(T target) {
    target.mImgProductImg = null;
    target.mTvProductName = null;
    target.mImgCheck = null;
    target.mLoSelect = null;
    target.mTvProductTypename = null;
    target.mTvProductPrice = null;
    target.mBtnProductNumMinus = null;
    target.mBtnProductNumPlus = null;
    target.mBtnProductNum = null;
    target.mBtnShopcartRemove = null;
  }
}

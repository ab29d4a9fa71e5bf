/*
 * Binds the views of GrouponDetailFragment's layout to the fragment's fields and clears them
 * again. inject looks up each id in the source and assigns the result to the matching field,
 * casting it when the field has a narrower type than View. reset nulls the same fields. inject has
 * to run after the layout is inflated, as onViewCreated in the fragment does, and before any code
 * reads these fields.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;

public class GrouponDetailFragment$$ViewInjector<T extends GrouponDetailFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing. The last argument names the field in that
        // error, so a layout change that drops an id shows up at bind time and not later.
        view = finder.findRequiredView(source, R.id.layout_product, "field 'mLoProduct'");
        // Fields declared as plain View take the found view directly, without a cast.
        target.mLoProduct = view;
        view = finder.findRequiredView(source, R.id.img_product_img, "field 'mImgProductImg'");
        // castView casts to the field's declared type, here ImageView, and reports the named field
        // if the view in the layout is of another type.
        target.mImgProductImg = finder.castView(view, R.id.img_product_img, "field 'mImgProductImg'");
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
        target.mTvProductName = finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
        view = finder.findRequiredView(source, R.id.tv_product_price, "field 'mTvProductPrice'");
        target.mTvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'mTvProductPrice'");
        view = finder.findRequiredView(source, R.id.tv_product_brand, "field 'mTvProductBrand'");
        target.mTvProductBrand = finder.castView(view, R.id.tv_product_brand, "field 'mTvProductBrand'");
        view = finder.findRequiredView(source, R.id.tv_product_model, "field 'mTvProductModel'");
        target.mTvProductModel = finder.castView(view, R.id.tv_product_model, "field 'mTvProductModel'");
        view = finder.findRequiredView(source, R.id.lo_index, "field 'mLoIndex'");
        target.mLoIndex = view;
        view = finder.findRequiredView(source, R.id.layout_purchase, "field 'mLoPurchase'");
        target.mLoPurchase = view;
        view = finder.findRequiredView(source, R.id.tv_purchase_num, "field 'mTvPurchaseNum'");
        target.mTvPurchaseNum = finder.castView(view, R.id.tv_purchase_num, "field 'mTvPurchaseNum'");
        view = finder.findRequiredView(source, R.id.btn_purchase, "field 'mBtnPurchase'");
        target.mBtnPurchase = finder.castView(view, R.id.btn_purchase, "field 'mBtnPurchase'");
        // The field name mWvroductDesc and the id wv_produt_desc must match the fragment's
        // declaration exactly.
        view = finder.findRequiredView(source, R.id.wv_produt_desc, "field 'mWvroductDesc'");
        target.mWvroductDesc = finder.castView(view, R.id.wv_produt_desc, "field 'mWvroductDesc'");
        // The error_layout id must point to an EmptyLayout, because the fragment calls
        // setErrorType on it.
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, R.id.error_layout, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.lo_bottom_level, "field 'mLobottom'");
        target.mLobottom = view;
        // These two fields use snake_case names, and the description strings follow those names.
        view = finder.findRequiredView(source, R.id.tv_oriprice, "field 'tv_oriprice'");
        target.tv_oriprice = finder.castView(view, R.id.tv_oriprice, "field 'tv_oriprice'");
        view = finder.findRequiredView(source, R.id.tv_sellperson, "field 'tv_sellperson'");
        target.tv_sellperson = finder.castView(view, R.id.tv_sellperson, "field 'tv_sellperson'");
    }

    @Override
    public void reset(T target) {
        // Clears each of the 15 fields set in inject, in the same order, so the fragment no longer
        // refers to views from a torn-down layout.
        target.mLoProduct = null;
        target.mImgProductImg = null;
        target.mTvProductName = null;
        target.mTvProductPrice = null;
        target.mTvProductBrand = null;
        target.mTvProductModel = null;
        target.mLoIndex = null;
        target.mLoPurchase = null;
        target.mTvPurchaseNum = null;
        target.mBtnPurchase = null;
        target.mWvroductDesc = null;
        target.mEmptyView = null;
        target.mLobottom = null;
        target.tv_oriprice = null;
        target.tv_sellperson = null;
    }
}

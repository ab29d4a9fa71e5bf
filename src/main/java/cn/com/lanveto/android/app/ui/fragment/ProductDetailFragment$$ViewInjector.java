/*
 * Implements ButterKnife's Injector for ProductDetailFragment. inject looks up each view the
 * fragment declares with @InjectView inside the given source and stores it in the matching field,
 * and reset sets the same fields back to null. The fragment calls ButterKnife.inject(this, view)
 * from onViewCreated, so source is the inflated layout root and every field is filled before the
 * fragment reads it. Each lookup pairs a layout id with a field-name description, and that
 * description appears in ButterKnife's error if the view is absent or has the wrong class.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;

/**
 * Bound to ProductDetailFragment so the package-private fields can be assigned directly, which
 * also means this class must stay in the fragment's package.
 */
public class ProductDetailFragment$$ViewInjector<T extends cn.com.lanveto.android.app.ui.fragment.ProductDetailFragment> implements ButterKnife.Injector<T>{

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup and each found view goes straight into its
    // field, so no lookup depends on an earlier one; the order only decides which missing view is
    // reported first.
    View view;
    // Fields declared as plain View take the found view with an ordinary cast, since
    // findRequiredView already returns a View; typed fields go through castView with the same id
    // and description.
    view = finder.findRequiredView(source, R.id.lo_matrix, "field 'mLoMatrix'");
    target.mLoMatrix = (View) view;
    view = finder.findRequiredView(source, R.id.lv_combined_matrix_parts, "field 'mLvMatrixParts'");
    // castView narrows the found view to the field type; if the layout puts a different widget
    // class under this id, ButterKnife fails with this description instead of a bare
    // ClassCastException.
    target.mLvMatrixParts = (ListView) finder.castView(view, R.id.lv_combined_matrix_parts, "field 'mLvMatrixParts'");
    view = finder.findRequiredView(source, R.id.layout_product, "field 'mLoProduct'");
    target.mLoProduct = (View) view;
    view = finder.findRequiredView(source, R.id.img_product_img, "field 'mImgProductImg'");
    target.mImgProductImg = (ImageView) finder.castView(view, R.id.img_product_img, "field 'mImgProductImg'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_typename, "field 'mTvProductTypename'");
    target.mTvProductTypename = (TextView) finder.castView(view, R.id.tv_product_typename, "field 'mTvProductTypename'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'mTvProductPrice'");
    target.mTvProductPrice = (TextView) finder.castView(view, R.id.tv_product_price, "field 'mTvProductPrice'");
    view = finder.findRequiredView(source, R.id.lo_price_show, "field 'mLoPriceShow'");
    target.mLoPriceShow = (View) view;
    view = finder.findRequiredView(source, R.id.tv_product_price_integer, "field 'mTvProductPriceInteger'");
    target.mTvProductPriceInteger = (TextView) finder.castView(view, R.id.tv_product_price_integer, "field 'mTvProductPriceInteger'");
    view = finder.findRequiredView(source, R.id.tv_product_price_decimal, "field 'mTvProductPriceDecimal'");
    target.mTvProductPriceDecimal = (TextView) finder.castView(view, R.id.tv_product_price_decimal, "field 'mTvProductPriceDecimal'");
    view = finder.findRequiredView(source, R.id.tv_report_price, "field 'mTvReportPrice'");
    target.mTvReportPrice = (TextView) finder.castView(view, R.id.tv_report_price, "field 'mTvReportPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_reportFlag, "field 'mTvProductReportFlag'");
    target.mTvProductReportFlag = (TextView) finder.castView(view, R.id.tv_product_reportFlag, "field 'mTvProductReportFlag'");
    view = finder.findRequiredView(source, R.id.tv_product_brand, "field 'mTvProductBrand'");
    target.mTvProductBrand = (TextView) finder.castView(view, R.id.tv_product_brand, "field 'mTvProductBrand'");
    view = finder.findRequiredView(source, R.id.tv_product_model, "field 'mTvProductModel'");
    target.mTvProductModel = (TextView) finder.castView(view, R.id.tv_product_model, "field 'mTvProductModel'");
    // The layout ids use the spelling layout_pram12, 34 and 56 while the fields are mLoParam12, 34
    // and 56; the description text follows the field name, so a rename on either side changes only
    // that side's string here.
    view = finder.findRequiredView(source, R.id.layout_pram12, "field 'mLoParam12'");
    target.mLoParam12 = (View) view;
    view = finder.findRequiredView(source, R.id.tv_product_paramName1, "field 'mTvProductParamName1'");
    target.mTvProductParamName1 = (TextView) finder.castView(view, R.id.tv_product_paramName1, "field 'mTvProductParamName1'");
    view = finder.findRequiredView(source, R.id.tv_product_paramName2, "field 'mTvProductParamName2'");
    target.mTvProductParamName2 = (TextView) finder.castView(view, R.id.tv_product_paramName2, "field 'mTvProductParamName2'");
    view = finder.findRequiredView(source, R.id.layout_pram34, "field 'mLoParam34'");
    target.mLoParam34 = (View) view;
    view = finder.findRequiredView(source, R.id.tv_product_paramName3, "field 'mTvProductParamName3'");
    target.mTvProductParamName3 = (TextView) finder.castView(view, R.id.tv_product_paramName3, "field 'mTvProductParamName3'");
    view = finder.findRequiredView(source, R.id.tv_product_paramName4, "field 'mTvProductParamName4'");
    target.mTvProductParamName4 = (TextView) finder.castView(view, R.id.tv_product_paramName4, "field 'mTvProductParamName4'");
    view = finder.findRequiredView(source, R.id.layout_pram56, "field 'mLoParam56'");
    target.mLoParam56 = (View) view;
    view = finder.findRequiredView(source, R.id.tv_product_paramName5, "field 'mTvProductParamName5'");
    target.mTvProductParamName5 = (TextView) finder.castView(view, R.id.tv_product_paramName5, "field 'mTvProductParamName5'");
    view = finder.findRequiredView(source, R.id.tv_product_paramName6, "field 'mTvProductParamName6'");
    target.mTvProductParamName6 = (TextView) finder.castView(view, R.id.tv_product_paramName6, "field 'mTvProductParamName6'");
    view = finder.findRequiredView(source, R.id.lo_index, "field 'mLoIndex'");
    target.mLoIndex = (View) view;
    view = finder.findRequiredView(source, R.id.lo_client, "field 'mLoClient'");
    target.mLoClient = (View) view;
    view = finder.findRequiredView(source, R.id.layout_app_invite, "field 'mLoAppInvite'");
    target.mLoAppInvite = (View) view;
    view = finder.findRequiredView(source, R.id.tv_product_appFileName, "field 'mTvProductAppFileName'");
    target.mTvProductAppFileName = (TextView) finder.castView(view, R.id.tv_product_appFileName, "field 'mTvProductAppFileName'");
    view = finder.findRequiredView(source, R.id.tv_product_inviteFileName, "field 'mTvProductInviteFileName'");
    target.mTvProductInviteFileName = (TextView) finder.castView(view, R.id.tv_product_inviteFileName, "field 'mTvProductInviteFileName'");
    view = finder.findRequiredView(source, R.id.layout_purchase, "field 'mLoPurchase'");
    target.mLoPurchase = (View) view;
    view = finder.findRequiredView(source, R.id.tv_purchase_num, "field 'mTvPurchaseNum'");
    target.mTvPurchaseNum = (TextView) finder.castView(view, R.id.tv_purchase_num, "field 'mTvPurchaseNum'");
    view = finder.findRequiredView(source, R.id.btn_purchase, "field 'mBtnPurchase'");
    target.mBtnPurchase = (Button) finder.castView(view, R.id.btn_purchase, "field 'mBtnPurchase'");
    view = finder.findRequiredView(source, R.id.btn_purchase_direct, "field 'mBtnPurchaseDirect'");
    target.mBtnPurchaseDirect = (Button) finder.castView(view, R.id.btn_purchase_direct, "field 'mBtnPurchaseDirect'");
    // The description quotes the field name exactly as declared, mWvroductDesc, so renaming that
    // field in the fragment must be matched here and in reset.
    view = finder.findRequiredView(source, R.id.wv_produt_desc, "field 'mWvroductDesc'");
    target.mWvroductDesc = (WebView) finder.castView(view, R.id.wv_produt_desc, "field 'mWvroductDesc'");
    // The view under error_layout is cast to the project's EmptyLayout, so the layout file must
    // use that class or a subclass for this id.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyView'");
    target.mEmptyView = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.lo_bottom_level, "field 'mLobottom'");
    target.mLobottom = (View) view;
    view = finder.findRequiredView(source, R.id.tv_shoppingcart_num, "field 'mTvShoppingcartNum'");
    target.mTvShoppingcartNum = (TextView) finder.castView(view, R.id.tv_shoppingcart_num, "field 'mTvShoppingcartNum'");
    view = finder.findRequiredView(source, R.id.lo_shoppingcart, "field 'mLoShoppingcart'");
    target.mLoShoppingcart = (View) view;
    // Last of the lookups; if any required id is absent, inject stops with an exception at that
    // one and the fields after it stay unassigned.
    view = finder.findRequiredView(source, R.id.iv_product_state, "field 'iv_product_state'");
    target.iv_product_state = (ImageView) finder.castView(view, R.id.iv_product_state, "field 'iv_product_state'");
  }

  /**
   * Clears each of the 38 fields that inject sets, in the same order, so the fragment keeps no
   * references to the views of a layout it no longer shows; any field added to inject needs a
   * matching line here.
   */
  @Override
  public void reset(T target) {
    // Only the field references are cleared; the views themselves and any listeners set on them
    // are left as they are.
    target.mLoMatrix = null;
    target.mLvMatrixParts = null;
    target.mLoProduct = null;
    target.mImgProductImg = null;
    target.mTvProductName = null;
    target.mTvProductTypename = null;
    target.mTvProductPrice = null;
    target.mLoPriceShow = null;
    target.mTvProductPriceInteger = null;
    target.mTvProductPriceDecimal = null;
    target.mTvReportPrice = null;
    target.mTvProductReportFlag = null;
    target.mTvProductBrand = null;
    target.mTvProductModel = null;
    target.mLoParam12 = null;
    target.mTvProductParamName1 = null;
    target.mTvProductParamName2 = null;
    target.mLoParam34 = null;
    target.mTvProductParamName3 = null;
    target.mTvProductParamName4 = null;
    target.mLoParam56 = null;
    target.mTvProductParamName5 = null;
    target.mTvProductParamName6 = null;
    target.mLoIndex = null;
    target.mLoClient = null;
    target.mLoAppInvite = null;
    target.mTvProductAppFileName = null;
    target.mTvProductInviteFileName = null;
    target.mLoPurchase = null;
    target.mTvPurchaseNum = null;
    target.mBtnPurchase = null;
    target.mBtnPurchaseDirect = null;
    target.mWvroductDesc = null;
    target.mEmptyView = null;
    target.mLobottom = null;
    target.mTvShoppingcartNum = null;
    target.mLoShoppingcart = null;
    target.iv_product_state = null;
  }
}

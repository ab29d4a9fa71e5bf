/*
 * Binds the views of SupplyQuotePushFragment. inject looks up each required view by its resource
 * id in source and casts it to the type of the matching target field. reset clears those same
 * twelve fields. The string passed with each lookup names the field, for the error ButterKnife
 * reports when a required view is absent or has the wrong type.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class SupplyQuotePushFragment$$ViewInjector<T extends cn.com.lanveto.android.app.ui.fragment.SupplyQuotePushFragment> implements ButterKnife.Injector<T> {
  /**
   * Fills all twelve fields in a fixed order. findRequiredView fails instead of returning null, so
   * once inject returns, every field holds a view. Each id must exist in the view hierarchy that
   * source stands for.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_layout, "field 'mScrollLayout'");
    target.mScrollLayout = finder.castView(view, R.id.scroll_layout, "field 'mScrollLayout'");
    view = finder.findRequiredView(source, R.id.lv_quote_equipments, "field 'mLvQuoteEquipments'");
    target.mLvQuoteEquipments = finder.castView(view, R.id.lv_quote_equipments, "field 'mLvQuoteEquipments'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.error_layout, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.lo_bottom_level, "field 'mLoBottom'");
    // mLoBottom is declared as a plain View, so the found view is stored without a cast.
    target.mLoBottom = view;
    view = finder.findRequiredView(source, R.id.tv_sum_Large, "field 'mTvSumLarge'");
    target.mTvSumLarge = finder.castView(view, R.id.tv_sum_Large, "field 'mTvSumLarge'");
    view = finder.findRequiredView(source, R.id.tv_sum_small, "field 'mTvSumSmall'");
    target.mTvSumSmall = finder.castView(view, R.id.tv_sum_small, "field 'mTvSumSmall'");
    view = finder.findRequiredView(source, R.id.btn_fullfill_info, "field 'mBtnFullfillInfo'");
    target.mBtnFullfillInfo = finder.castView(view, R.id.btn_fullfill_info, "field 'mBtnFullfillInfo'");
    view = finder.findRequiredView(source, R.id.et_linkman, "field 'mEtLinkman'");
    target.mEtLinkman = finder.castView(view, R.id.et_linkman, "field 'mEtLinkman'");
    view = finder.findRequiredView(source, R.id.et_telephone, "field 'mEtTelephone'");
    target.mEtTelephone = finder.castView(view, R.id.et_telephone, "field 'mEtTelephone'");
    view = finder.findRequiredView(source, R.id.et_company, "field 'mEtCompany'");
    target.mEtCompany = finder.castView(view, R.id.et_company, "field 'mEtCompany'");
    view = finder.findRequiredView(source, R.id.btn_former_step, "field 'mBtnformer_step'");
    target.mBtnformer_step = finder.castView(view, R.id.btn_former_step, "field 'mBtnformer_step'");
    view = finder.findRequiredView(source, R.id.btn_submit_quote, "field 'mBtnSubmitQuote'");
    target.mBtnSubmitQuote = finder.castView(view, R.id.btn_submit_quote, "field 'mBtnSubmitQuote'");
  }

  /**
   * Sets to null every field that inject assigned, so the target no longer holds references to
   * those views.
   */
  @Override public void reset(T target) {
    target.mScrollLayout = null;
    target.mLvQuoteEquipments = null;
    target.mEmptyView = null;
    target.mLoBottom = null;
    target.mTvSumLarge = null;
    target.mTvSumSmall = null;
    target.mBtnFullfillInfo = null;
    target.mEtLinkman = null;
    target.mEtTelephone = null;
    target.mEtCompany = null;
    target.mBtnformer_step = null;
    target.mBtnSubmitQuote = null;
  }
}

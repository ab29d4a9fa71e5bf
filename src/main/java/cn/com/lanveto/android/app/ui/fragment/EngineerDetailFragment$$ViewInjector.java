/*
 * Connects each view field of EngineerDetailFragment to its view in the inflated layout, and
 * clears those fields again. inject looks up every id in the given source through ButterKnife's
 * Finder and casts the result to the field's declared type. reset sets the same fields back to
 * null. The fragment calls ButterKnife.inject from onViewCreated, so inject runs only after its
 * layout exists and before any of the fragment's code reads these fields.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;

/**
 * The type parameter lets one injector serve EngineerDetailFragment or any subclass, since it only
 * writes fields the fragment declares.
 */
public class EngineerDetailFragment$$ViewInjector<T extends EngineerDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids makes inject throw;
   * the quoted field description appears in that error message. Binding stops at the first missing
   * id, leaving the fields assigned before it set and the rest null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The fields mLoEngineer and mLobottom are declared as plain View, so their views are stored
    // without a castView step.
    view = (View) finder.findRequiredView(source, R.id.layout_engineer, "field 'mLoEngineer'");
    target.mLoEngineer = view;
    // castView checks the found view against the field type; a view of the wrong class fails here
    // with the same field description rather than later inside the fragment.
    view = (View) finder.findRequiredView(source, R.id.img_engineer_img, "field 'mImgEngineerImg'");
    target.mImgEngineerImg = (ImageView) finder.castView(view, R.id.img_engineer_img, "field 'mImgEngineerImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_name, "field 'mTvEngineerName'");
    target.mTvEngineerName = (TextView) finder.castView(view, R.id.tv_engineer_name, "field 'mTvEngineerName'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_grade, "field 'mTvEngineerGrade'");
    target.mTvEngineerGrade = (TextView) finder.castView(view, R.id.tv_engineer_grade, "field 'mTvEngineerGrade'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_idcertification, "field 'mTvEngineerIdCertification'");
    target.mTvEngineerIdCertification = (TextView) finder.castView(view, R.id.tv_engineer_idcertification, "field 'mTvEngineerIdCertification'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_allvisit, "field 'mTvEngineerAllvisit'");
    target.mTvEngineerAllvisit = (TextView) finder.castView(view, R.id.tv_engineer_allvisit, "field 'mTvEngineerAllvisit'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_feedback, "field 'mTvEngineerFeedback'");
    target.mTvEngineerFeedback = (TextView) finder.castView(view, R.id.tv_engineer_feedback, "field 'mTvEngineerFeedback'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_doccount, "field 'mTvEngineerDoccount'");
    target.mTvEngineerDoccount = (TextView) finder.castView(view, R.id.tv_engineer_doccount, "field 'mTvEngineerDoccount'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_appointment, "field 'mTvEngineerAppointment'");
    target.mTvEngineerAppointment = (TextView) finder.castView(view, R.id.tv_engineer_appointment, "field 'mTvEngineerAppointment'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_feehour, "field 'mTvEngineerFeehour'");
    target.mTvEngineerFeehour = (TextView) finder.castView(view, R.id.tv_engineer_feehour, "field 'mTvEngineerFeehour'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_feeday, "field 'mTvEngineerFeeday'");
    target.mTvEngineerFeeday = (TextView) finder.castView(view, R.id.tv_engineer_feeday, "field 'mTvEngineerFeeday'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_feemonth, "field 'mTvEngineerFeemonth'");
    target.mTvEngineerFeemonth = (TextView) finder.castView(view, R.id.tv_engineer_feemonth, "field 'mTvEngineerFeemonth'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_firstservicelevels, "field 'mTvEngineerFirstservicelevels'");
    target.mTvEngineerFirstservicelevels = (TextView) finder.castView(view, R.id.tv_engineer_firstservicelevels, "field 'mTvEngineerFirstservicelevels'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_servicesecondlevels, "field 'mTvEngineerSecondservicelevels'");
    target.mTvEngineerSecondservicelevels = (TextView) finder.castView(view, R.id.tv_engineer_servicesecondlevels, "field 'mTvEngineerSecondservicelevels'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_servicearea, "field 'mTvEngineerServicearea'");
    target.mTvEngineerServicearea = (TextView) finder.castView(view, R.id.tv_engineer_servicearea, "field 'mTvEngineerServicearea'");
    view = (View) finder.findRequiredView(source, R.id.tv_engineer_servicedesc, "field 'mTvEngineerServicedesc'");
    target.mTvEngineerServicedesc = (TextView) finder.castView(view, R.id.tv_engineer_servicedesc, "field 'mTvEngineerServicedesc'");
    // The document list is bound here; the fragment later sets its adapter and resizes it to fit
    // all rows.
    view = (View) finder.findRequiredView(source, R.id.lv_endocs, "field 'mLvEndocs'");
    target.mLvEndocs = (ListView) finder.castView(view, R.id.lv_endocs, "field 'mLvEndocs'");
    view = (View) finder.findRequiredView(source, R.id.btn_appointment, "field 'mBtnAppointment'");
    target.mBtnAppointment = (Button) finder.castView(view, R.id.btn_appointment, "field 'mBtnAppointment'");
    // The error_layout view must be an EmptyLayout, because the fragment switches its loading,
    // error and hidden states through this field.
    view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyView'");
    target.mEmptyView = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mEmptyView'");
    view = (View) finder.findRequiredView(source, R.id.lo_bottom_level, "field 'mLobottom'");
    target.mLobottom = view;
  }

  /**
   * Nulls exactly the twenty fields that inject assigns. After this call, each field stays null
   * until inject runs again, so any code that reads a view field in between gets null.
   */
  @Override public void reset(T target) {
    target.mLoEngineer = null;
    target.mImgEngineerImg = null;
    target.mTvEngineerName = null;
    target.mTvEngineerGrade = null;
    target.mTvEngineerIdCertification = null;
    target.mTvEngineerAllvisit = null;
    target.mTvEngineerFeedback = null;
    target.mTvEngineerDoccount = null;
    target.mTvEngineerAppointment = null;
    target.mTvEngineerFeehour = null;
    target.mTvEngineerFeeday = null;
    target.mTvEngineerFeemonth = null;
    target.mTvEngineerFirstservicelevels = null;
    target.mTvEngineerSecondservicelevels = null;
    target.mTvEngineerServicearea = null;
    target.mTvEngineerServicedesc = null;
    target.mLvEndocs = null;
    target.mBtnAppointment = null;
    target.mEmptyView = null;
    target.mLobottom = null;
  }
}

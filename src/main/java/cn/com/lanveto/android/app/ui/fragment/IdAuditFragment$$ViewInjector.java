/*
 * Binds the fifteen view fields of IdAuditFragment to views found by resource id in the given
 * source, and clears them again. inject looks up each id with findRequiredView, so a layout that
 * lacks any of these ids makes injection fail with the quoted field description. castView converts
 * a found view to the field's declared type, while the three layout fields declared as plain View
 * take the found view as is. reset nulls every field that inject assigned.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;

/**
 * ButterKnife.inject(this, view) in IdAuditFragment.onViewCreated reaches this class, which writes
 * the fragment's package-private fields directly and so must stay in the same package.
 */
public class IdAuditFragment$$ViewInjector<T extends IdAuditFragment> implements ButterKnife.Injector<T>  {

  /**
   * The one local view is reused for every lookup, and each lookup is followed at once by its
   * assignment.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.error_layout, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvinfo'");
    target.mTvinfo = finder.castView(view, R.id.tv_info, "field 'mTvinfo'");
    view = finder.findRequiredView(source, R.id.lo_reject, "field 'mLoReject'");
    // No cast is needed because mLoReject is declared as View; the same holds for mLoAudit and
    // mLoRegionChoose.
    target.mLoReject = view;
    view = finder.findRequiredView(source, R.id.tv_reject_reason, "field 'mTvRejectReason'");
    target.mTvRejectReason = finder.castView(view, R.id.tv_reject_reason, "field 'mTvRejectReason'");
    view = finder.findRequiredView(source, R.id.layout_audit, "field 'mLoAudit'");
    target.mLoAudit = view;
    view = finder.findRequiredView(source, R.id.et_idname, "field 'mEtIdname'");
    target.mEtIdname = finder.castView(view, R.id.et_idname, "field 'mEtIdname'");
    view = finder.findRequiredView(source, R.id.et_idnumber, "field 'mEtIdnumber'");
    target.mEtIdnumber = finder.castView(view, R.id.et_idnumber, "field 'mEtIdnumber'");
    view = finder.findRequiredView(source, R.id.img_id_picture, "field 'mImgIdPicture'");
    target.mImgIdPicture = finder.castView(view, R.id.img_id_picture, "field 'mImgIdPicture'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.sp_position, "field 'mSpPosition'");
    target.mSpPosition = finder.castView(view, R.id.sp_position, "field 'mSpPosition'");
    view = finder.findRequiredView(source, R.id.et_p_workunit, "field 'mEtP_Workunit'");
    target.mEtP_Workunit = finder.castView(view, R.id.et_p_workunit, "field 'mEtP_Workunit'");
    view = finder.findRequiredView(source, R.id.lo_region_choose, "field 'mLoRegionChoose'");
    target.mLoRegionChoose = view;
    view = finder.findRequiredView(source, R.id.tv_region_name, "field 'mTvRegionName'");
    target.mTvRegionName = finder.castView(view, R.id.tv_region_name, "field 'mTvRegionName'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
  }

  /**
   * Nulls the same fifteen fields that inject assigns, so the fragment holds no references to the
   * old view tree.
   */
  @Override public void reset(T target) {
    target.mEmptyView = null;
    target.mTvState = null;
    target.mTvinfo = null;
    target.mLoReject = null;
    target.mTvRejectReason = null;
    target.mLoAudit = null;
    target.mEtIdname = null;
    target.mEtIdnumber = null;
    target.mImgIdPicture = null;
    target.mTvPosition = null;
    target.mSpPosition = null;
    target.mEtP_Workunit = null;
    target.mLoRegionChoose = null;
    target.mTvRegionName = null;
    target.mBtnSave = null;
  }
}

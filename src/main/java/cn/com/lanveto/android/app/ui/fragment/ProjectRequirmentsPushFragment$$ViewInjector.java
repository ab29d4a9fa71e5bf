/*
 * Binds the project requirement push fragment's view fields to the views of a given source, and
 * later releases them. inject looks up each required view by resource id and casts it to the
 * field's type. The three layout rows are stored as plain View without a cast. reset sets the same
 * fields back to null. The fragment's ButterKnife.inject call in onViewCreated drives inject, so
 * any field injected here must also be cleared in reset to keep the two in step.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

/**
 * The class is generic over the fragment type, so a subclass of the fragment can use the same
 * binding. The fields are written directly, which works because the fragment declares them without
 * private access.
 */
public class ProjectRequirmentsPushFragment$$ViewInjector<T extends cn.com.lanveto.android.app.ui.fragment.ProjectRequirmentsPushFragment> implements ButterKnife.Injector<T> {
    /**
     * source is the view handed to ButterKnife.inject, here the root inflated in onCreateView, and
     * the Finder resolves each id against it. Each lookup is paired with a cast. The quoted text
     * names the field, so a missing view or a view of the wrong type is reported against that
     * field and not just a bare id.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it only holds the current view between its find and its cast.
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_inventory_picture, "field 'mImgInventoryPicture'");
        target.mImgInventoryPicture = (ImageView) finder.castView(view, R.id.img_inventory_picture, "field 'mImgInventoryPicture'");
        view = (View) finder.findRequiredView(source, R.id.et_pr_name, "field 'mEtPrName'");
        target.mEtPrName = (EditText) finder.castView(view, R.id.et_pr_name, "field 'mEtPrName'");
        view = (View) finder.findRequiredView(source, R.id.et_pr_phone, "field 'mEtvPrPhone'");
        target.mEtvPrPhone = (EditText) finder.castView(view, R.id.et_pr_phone, "field 'mEtvPrPhone'");
        // Row containers only receive click listeners in the fragment, so they keep the plain View
        // type and skip castView.
        view = (View) finder.findRequiredView(source, R.id.lo_region_choose, "field 'mLoRegionChoose'");
        target.mLoRegionChoose = view;
        view = (View) finder.findRequiredView(source, R.id.tv_region_name, "field 'mTvRegionName'");
        target.mTvRegionName = (TextView) finder.castView(view, R.id.tv_region_name, "field 'mTvRegionName'");
        view = (View) finder.findRequiredView(source, R.id.rg_pr_requirment, "field 'mRgPrRequirment'");
        target.mRgPrRequirment = (RadioGroup) finder.castView(view, R.id.rg_pr_requirment, "field 'mRgPrRequirment'");
        view = (View) finder.findRequiredView(source, R.id.rb_pr_requiement_solution, "field 'mRbPrRequirmentSolution'");
        target.mRbPrRequirmentSolution = (RadioButton) finder.castView(view, R.id.rb_pr_requiement_solution, "field 'mRbPrRequirmentSolution'");
        view = (View) finder.findRequiredView(source, R.id.rb_pr_requiement_engineer, "field 'mRbPrRequirmentEngineer'");
        target.mRbPrRequirmentEngineer = (RadioButton) finder.castView(view, R.id.rb_pr_requiement_engineer, "field 'mRbPrRequirmentEngineer'");
        view = (View) finder.findRequiredView(source, R.id.rb_pr_requiement_equiment, "field 'mRbPrRequirmentEquipment'");
        target.mRbPrRequirmentEquipment = (RadioButton) finder.castView(view, R.id.rb_pr_requiement_equiment, "field 'mRbPrRequirmentEquipment'");
        view = (View) finder.findRequiredView(source, R.id.et_pr_detailedrequiements, "field 'mEtPrDetailedRequirments'");
        target.mEtPrDetailedRequirments = (EditText) finder.castView(view, R.id.et_pr_detailedrequiements, "field 'mEtPrDetailedRequirments'");
        view = (View) finder.findRequiredView(source, R.id.rg_pr_validdays, "field 'mRgPrValiddays'");
        target.mRgPrValiddays = (RadioGroup) finder.castView(view, R.id.rg_pr_validdays, "field 'mRgPrValiddays'");
        view = (View) finder.findRequiredView(source, R.id.rb_pr_validdays_one, "field 'mRbPrValiddaysOne'");
        target.mRbPrValiddaysOne = (RadioButton) finder.castView(view, R.id.rb_pr_validdays_one, "field 'mRbPrValiddaysOne'");
        view = (View) finder.findRequiredView(source, R.id.rb_pr_validdays_three, "field 'mRbPrValiddaysThree'");
        target.mRbPrValiddaysThree = (RadioButton) finder.castView(view, R.id.rb_pr_validdays_three, "field 'mRbPrValiddaysThree'");
        view = (View) finder.findRequiredView(source, R.id.rb_pr_validdays_five, "field 'mRbPrValiddaysFive'");
        target.mRbPrValiddaysFive = (RadioButton) finder.castView(view, R.id.rb_pr_validdays_five, "field 'mRbPrValiddaysFive'");
        view = (View) finder.findRequiredView(source, R.id.cb_agree_code, "field 'mCbAgreeCode'");
        target.mCbAgreeCode = (CheckBox) finder.castView(view, R.id.cb_agree_code, "field 'mCbAgreeCode'");
        view = (View) finder.findRequiredView(source, R.id.btn_pr_push, "field 'mBtnPrPush'");
        target.mBtnPrPush = (Button) finder.castView(view, R.id.btn_pr_push, "field 'mBtnPrPush'");
        view = (View) finder.findRequiredView(source, R.id.lo_validdays_choose, "field 'mLoValiddaysChoose'");
        target.mLoValiddaysChoose = view;
        view = (View) finder.findRequiredView(source, R.id.tv_validtime, "field 'mTvValidTime'");
        target.mTvValidTime = (TextView) finder.castView(view, R.id.tv_validtime, "field 'mTvValidTime'");
        view = (View) finder.findRequiredView(source, R.id.lo_requirement_choose, "field 'mLoRequirementChoose'");
        target.mLoRequirementChoose = view;
        view = (View) finder.findRequiredView(source, R.id.tv_requirements, "field 'mTvRequirements'");
        target.mTvRequirements = (TextView) finder.castView(view, R.id.tv_requirements, "field 'mTvRequirements'");
        // Label for the remaining character count of the description field; the fragment updates
        // it from a text watcher.
        view = (View) finder.findRequiredView(source, R.id.tv_detailedrequiements_text_length_left, "field 'mTvRequirementsLeftLength'");
        target.mTvRequirementsLeftLength = (TextView) finder.castView(view, R.id.tv_detailedrequiements_text_length_left, "field 'mTvRequirementsLeftLength'");
        // mImgBack is bound last although the fragment declares it first; the order has no effect
        // because each lookup is independent of the others.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
        target.mImgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'mImgBack'");
    }

    /**
     * Clears all 22 fields injected above, one for one, so the fragment holds no view references
     * afterwards. A field added to inject but left out here keeps its old view.
     */
    @Override public void reset(T target) {
        target.mImgInventoryPicture = null;
        target.mEtPrName = null;
        target.mEtvPrPhone = null;
        target.mLoRegionChoose = null;
        target.mTvRegionName = null;
        target.mRgPrRequirment = null;
        target.mRbPrRequirmentSolution = null;
        target.mRbPrRequirmentEngineer = null;
        target.mRbPrRequirmentEquipment = null;
        target.mEtPrDetailedRequirments = null;
        target.mRgPrValiddays = null;
        target.mRbPrValiddaysOne = null;
        target.mRbPrValiddaysThree = null;
        target.mRbPrValiddaysFive = null;
        target.mCbAgreeCode = null;
        target.mBtnPrPush = null;
        target.mLoValiddaysChoose = null;
        target.mTvValidTime = null;
        target.mLoRequirementChoose = null;
        target.mTvRequirements = null;
        target.mTvRequirementsLeftLength = null;
        target.mImgBack = null;
    }
}

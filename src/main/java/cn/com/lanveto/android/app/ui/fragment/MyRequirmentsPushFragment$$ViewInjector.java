/*
 * Binds each widget of MyRequirmentsPushFragment's layout to its matching field in the fragment,
 * and clears those fields again. inject looks up each id in the source view and casts it to the
 * field's type before storing it. reset sets every field that inject filled back to null. The
 * fragment calls ButterKnife.inject from onViewCreated, so its fields are null until then.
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

public class MyRequirmentsPushFragment$$ViewInjector<T extends MyRequirmentsPushFragment> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		
		View view = null;

        view = finder.findRequiredView(source, R.id.img_inventory_picture, "field 'mImgInventoryPicture'");
        target.mImgInventoryPicture = finder.castView(view, R.id.img_inventory_picture, "field 'mImgInventoryPicture'");

        view = finder.findRequiredView(source, R.id.et_pr_name, "field 'mEtPrName'");
        target.mEtPrName = finder.castView(view, R.id.et_pr_name, "field 'mEtPrName'");

		view = finder.findRequiredView(source, R.id.et_pr_phone, "field 'mEtvPrPhone'");
		target.mEtvPrPhone = finder.castView(view, R.id.et_pr_phone, "field 'mEtvPrPhone'");

        // The three "lo_" containers are declared as plain View in the fragment, so they are
        // assigned without castView. The other ids go through castView, which fails with the field
        // name if the widget in the layout has a different type from the field.
        view = finder.findRequiredView(source, R.id.lo_region_choose, "field 'mLoRegionChoose'");
        target.mLoRegionChoose = view;

		view = finder.findRequiredView(source, R.id.tv_region_name, "field 'mTvRegionName'");
		target.mTvRegionName = finder.castView(view, R.id.tv_region_name, "field 'mTvRegionName'");

        view = finder.findRequiredView(source, R.id.rg_pr_requirment, "field 'mRgPrRequirment'");
        target.mRgPrRequirment = finder.castView(view, R.id.rg_pr_requirment, "field 'mRgPrRequirment'");

        // Binds the solution, engineer and equipment type buttons. The fragment reaches the
        // "other" type button through R.id.rb_pr_requiement_other, because no field is bound for
        // it here.
        view = finder.findRequiredView(source, R.id.rb_pr_requiement_solution, "field 'mRbPrRequirmentSolution'");
        target.mRbPrRequirmentSolution = finder.castView(view, R.id.rb_pr_requiement_solution, "field 'mRbPrRequirmentSolution'");

        view = finder.findRequiredView(source, R.id.rb_pr_requiement_engineer, "field 'mRbPrRequirmentEngineer'");
        target.mRbPrRequirmentEngineer = finder.castView(view, R.id.rb_pr_requiement_engineer, "field 'mRbPrRequirmentEngineer'");

        view = finder.findRequiredView(source, R.id.rb_pr_requiement_equiment, "field 'mRbPrRequirmentEquipment'");
        target.mRbPrRequirmentEquipment = finder.castView(view, R.id.rb_pr_requiement_equiment, "field 'mRbPrRequirmentEquipment'");

        view = finder.findRequiredView(source, R.id.et_pr_detailedrequiements, "field 'mEtPrDetailedRequirments'");
        target.mEtPrDetailedRequirments = finder.castView(view, R.id.et_pr_detailedrequiements, "field 'mEtPrDetailedRequirments'");

        view = finder.findRequiredView(source, R.id.rg_pr_validdays, "field 'mRgPrValiddays'");
        target.mRgPrValiddays = finder.castView(view, R.id.rg_pr_validdays, "field 'mRgPrValiddays'");

        view = finder.findRequiredView(source, R.id.rb_pr_validdays_one, "field 'mRbPrValiddaysOne'");
        target.mRbPrValiddaysOne = finder.castView(view, R.id.rb_pr_validdays_one, "field 'mRbPrValiddaysOne'");

        view = finder.findRequiredView(source, R.id.rb_pr_validdays_three, "field 'mRbPrValiddaysThree'");
        target.mRbPrValiddaysThree = finder.castView(view, R.id.rb_pr_validdays_three, "field 'mRbPrValiddaysThree'");

        view = finder.findRequiredView(source, R.id.rb_pr_validdays_five, "field 'mRbPrValiddaysFive'");
        target.mRbPrValiddaysFive = finder.castView(view, R.id.rb_pr_validdays_five, "field 'mRbPrValiddaysFive'");

        view = finder.findRequiredView(source, R.id.cb_agree_code, "field 'mCbAgreeCode'");
        target.mCbAgreeCode = finder.castView(view, R.id.cb_agree_code, "field 'mCbAgreeCode'");

        view = finder.findRequiredView(source, R.id.btn_pr_push, "field 'mBtnPrPush'");
        target.mBtnPrPush = finder.castView(view, R.id.btn_pr_push, "field 'mBtnPrPush'");

        view = finder.findRequiredView(source, R.id.lo_validdays_choose, "field 'mLoValiddaysChoose'");
        target.mLoValiddaysChoose = view;

        view = finder.findRequiredView(source, R.id.tv_validtime, "field 'mTvValidTime'");
        target.mTvValidTime = finder.castView(view, R.id.tv_validtime, "field 'mTvValidTime'");

        view = finder.findRequiredView(source, R.id.lo_requirement_choose, "field 'mLoRequirementChoose'");
        target.mLoRequirementChoose = view;

        view = finder.findRequiredView(source, R.id.tv_requirements, "field 'mTvRequirements'");
        target.mTvRequirements = finder.castView(view, R.id.tv_requirements, "field 'mTvRequirements'");

        view = finder.findRequiredView(source, R.id.tv_detailedrequiements_text_length_left, "field 'mTvRequirementsLeftLength'");
        target.mTvRequirementsLeftLength = finder.castView(view, R.id.tv_detailedrequiements_text_length_left, "field 'mTvRequirementsLeftLength'");

        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
	}

	@Override
	public void reset(T target) {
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

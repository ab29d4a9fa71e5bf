/*
 * Binds the push screen's fifteen layout views to the matching fields of a
 * SupplyAskingPushFragment, and clears them again. inject looks up each id under source through
 * the ButterKnife Finder and stores it on the target, cast to the field's type. reset sets the
 * same fields back to null, so the fragment does not hold views from a layout that has gone.
 * inject must run on the inflated layout before the fragment touches any of these fields.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class SupplyAskingPushFragment$$ViewInjector<T extends SupplyAskingPushFragment> implements ButterKnife.Injector<T> {
    /**
     * Each view is looked up with findRequiredView, so a missing id fails here, naming the quoted
     * field, instead of leaving the field null. castView then converts the view to the field's
     * declared type. The single local view is reused for every lookup.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.scroll_layout, "field 'mScrollLayout'");
        target.mScrollLayout = finder.castView(view, R.id.scroll_layout, "field 'mScrollLayout'");
        view = finder.findRequiredView(source, R.id.et_spask_name, "field 'mEtSaskeqName'");
        target.mEtSaskeqName = finder.castView(view, R.id.et_spask_name, "field 'mEtSaskeqName'");
        view = finder.findRequiredView(source, R.id.et_spask_phone, "field 'mEtSaskeqPhone'");
        target.mEtSaskeqPhone = finder.castView(view, R.id.et_spask_phone, "field 'mEtSaskeqPhone'");
        view = finder.findRequiredView(source, R.id.rg_spask_endtimenums, "field 'mRgSpaskEndtimenums'");
        target.mRgSpaskEndtimenums = finder.castView(view, R.id.rg_spask_endtimenums, "field 'mRgSpaskEndtimenums'");
        view = finder.findRequiredView(source, R.id.rb_spask_endtimenum_one, "field 'mRbSpaskEndtimeOne'");
        target.mRbSpaskEndtimeOne = finder.castView(view, R.id.rb_spask_endtimenum_one, "field 'mRbSpaskEndtimeOne'");
        view = finder.findRequiredView(source, R.id.rb_spask_endtimenum_three, "field 'mRbSpaskEndtimeThree'");
        target.mRbSpaskEndtimeThree = finder.castView(view, R.id.rb_spask_endtimenum_three, "field 'mRbSpaskEndtimeThree'");
        view = finder.findRequiredView(source, R.id.rb_spask_endtimenum_five, "field 'mRbSpaskEndtimeFive'");
        target.mRbSpaskEndtimeFive = finder.castView(view, R.id.rb_spask_endtimenum_five, "field 'mRbSpaskEndtimeFive'");
        view = finder.findRequiredView(source, R.id.btn_next_step, "field 'mBtnNextstep'");
        target.mBtnNextstep = finder.castView(view, R.id.btn_next_step, "field 'mBtnNextstep'");
        view = finder.findRequiredView(source, R.id.btn_former_step, "field 'mBtnFormerstep'");
        target.mBtnFormerstep = finder.castView(view, R.id.btn_former_step, "field 'mBtnFormerstep'");
        view = finder.findRequiredView(source, R.id.btn_add_eq, "field 'mBtnAddeq'");
        target.mBtnAddeq = finder.castView(view, R.id.btn_add_eq, "field 'mBtnAddeq'");
        view = finder.findRequiredView(source, R.id.btn_push, "field 'mBtnPush'");
        target.mBtnPush = finder.castView(view, R.id.btn_push, "field 'mBtnPush'");
        view = finder.findRequiredView(source, R.id.lv_et_supplyaskingequipment, "field 'mLvSpaskeq'");
        target.mLvSpaskeq = finder.castView(view, R.id.lv_et_supplyaskingequipment, "field 'mLvSpaskeq'");
        // The valid-days container is stored as a plain View with no cast, because its field is
        // declared as View and the fragment only sets its click listener.
        view = finder.findRequiredView(source, R.id.lo_validdays_choose, "field 'mLoValiddaysChoose'");
        target.mLoValiddaysChoose = view;
        view = finder.findRequiredView(source, R.id.tv_validtime, "field 'mTvValidTime'");
        target.mTvValidTime = finder.castView(view, R.id.tv_validtime, "field 'mTvValidTime'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    }

    /**
     * Nulls every field that inject filled, in the same order. After this the target must not use
     * them until inject runs again.
     */
    @Override public void reset(T target) {
        target.mScrollLayout = null;
        target.mEtSaskeqName = null;
        target.mEtSaskeqPhone = null;
        target.mRgSpaskEndtimenums = null;
        target.mRbSpaskEndtimeOne = null;
        target.mRbSpaskEndtimeThree = null;
        target.mRbSpaskEndtimeFive = null;
        target.mBtnNextstep = null;
        target.mBtnFormerstep = null;
        target.mBtnAddeq = null;
        target.mBtnPush = null;
        target.mLvSpaskeq = null;
        target.mLoValiddaysChoose = null;
        target.mTvValidTime = null;
        target.mImgBack = null;
    }
}

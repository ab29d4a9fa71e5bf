/*
 * Binds the widgets of MyProjectRequirementsAdpater.ViewHold to views in a requirement row, and
 * clears those bindings again. inject finds each view by resource id and stores it in its holder
 * field. reset nulls the same fields.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class MyProjectRequirementsAdpater$ViewHold$$ViewInjector<T extends cn.com.lanveto.android.app.ui.adapter.MyProjectRequirementsAdpater.ViewHold> implements ButterKnife.Injector<T> {
	/**
	 * findRequiredView makes each id mandatory, so a layout without one of them fails here.
	 * castView converts each view to the field type.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.iv_image, "field 'mImg'");
		target.mImg = finder.castView(view, R.id.iv_image, "field 'mImg'");
		view = (View) finder.findRequiredView(source, R.id.tv_linkman, "field 'mTvLinkman'");
		target.mTvLinkman = finder.castView(view, R.id.tv_linkman, "field 'mTvLinkman'");
		view = (View) finder.findRequiredView(source, R.id.tv_cityname, "field 'mTvCityname'");
		target.mTvCityname = finder.castView(view, R.id.tv_cityname, "field 'mTvCityname'");
		view = (View) finder.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete'");
		target.mTvComplete = finder.castView(view, R.id.tv_complete, "field 'mTvComplete'");
		view = (View) finder.findRequiredView(source, R.id.tv_detailedRequirements, "field 'mTvtvDetailedRequirements'");
		target.mTvtvDetailedRequirements = finder.castView(view, R.id.tv_detailedRequirements, "field 'mTvtvDetailedRequirements'");
		view = (View) finder.findRequiredView(source, R.id.btn_project_requirements, "field 'mBtn'");
		target.mBtn = finder.castView(view, R.id.btn_project_requirements, "field 'mBtn'");
		view = (View) finder.findRequiredView(source, R.id.btn_project_requirements_add, "field 'mBtn_add'");
		target.mBtn_add = finder.castView(view, R.id.btn_project_requirements_add, "field 'mBtn_add'");
		view = (View) finder.findRequiredView(source, R.id.iv_image_state, "field 'iv_image_state'");
		target.iv_image_state = finder.castView(view, R.id.iv_image_state, "field 'iv_image_state'");
	}

	/**
	 * Nulls the eight fields that inject assigned.
	 */
	@Override public void reset(T target) {
		target.mImg = null;
		target.mTvLinkman = null;
		target.mTvCityname = null;
		target.mTvComplete = null;
		target.mTvtvDetailedRequirements = null;
		target.mBtn = null;
		target.mBtn_add = null;
		target.iv_image_state = null;
	}
}

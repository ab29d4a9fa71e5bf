/*
 * Binds the views of an InventoryPushFragment's layout to the fragment's fields, and clears those
 * fields again. inject looks up each view by resource id through the Finder and casts it to its
 * field's type. reset sets the same sixteen fields back to null. inject must run before the
 * fragment reads any of these fields, and after reset they are null until inject runs again.
 */
package cn.com.lanveto.android.app.ui.fragment;

import cn.com.lanveto.R;

/**
 * The type parameter lets one injector serve InventoryPushFragment and any subclass, since only
 * fields declared there are touched.
 */
public class InventoryPushFragment$$ViewInjector<T extends InventoryPushFragment> implements butterknife.ButterKnife.Injector<T>
{
  @Override  public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source)
  {
    // One variable is reused for every lookup, holding the found view only until the next line
    // casts and stores it.
    android.view.View view;
    // findRequiredView searches the given source and, if the id is absent, fails with an error
    // naming the quoted field, so a missing view stops injection here rather than leaving a null
    // field.
    view = (android.view.View) finder.findRequiredView(source, R.id.scroll_layout, "field 'mScrollLayout'");
    // This cast is written out explicitly, while the later assignments let castView infer the
    // target type from the field being assigned.
    target.mScrollLayout = (cn.com.lanveto.android.app.ui.widget.ScrollLayout) finder.castView(view, R.id.scroll_layout, "field 'mScrollLayout'");
    view = (android.view.View) finder.findRequiredView(source, R.id.et_inventory_Linkman, "field 'mEtInventoryLinkman'");
    target.mEtInventoryLinkman = finder.castView(view, R.id.et_inventory_Linkman, "field 'mEtInventoryLinkman'");
    view = (android.view.View) finder.findRequiredView(source, R.id.et_inventory_telephone, "field 'mEtInventoryTelephone'");
    target.mEtInventoryTelephone = finder.castView(view, R.id.et_inventory_telephone, "field 'mEtInventoryTelephone'");
    view = (android.view.View) finder.findRequiredView(source, R.id.et_inventory_company, "field 'mEtInventoryCompany'");
    target.mEtInventoryCompany = finder.castView(view, R.id.et_inventory_company, "field 'mEtInventoryCompany'");
    view = (android.view.View) finder.findRequiredView(source, R.id.et_inventory_name, "field 'mEtInventoryName'");
    target.mEtInventoryName = finder.castView(view, R.id.et_inventory_name, "field 'mEtInventoryName'");
    view = (android.view.View) finder.findRequiredView(source, R.id.et_inventory_brand, "field 'mEtInventoryBrand'");
    target.mEtInventoryBrand = finder.castView(view, R.id.et_inventory_brand, "field 'mEtInventoryBrand'");
    // The view with id et_inventory_model is stored in the field spelled mEtInventoryModle, and
    // the same spelling appears in the message and in reset.
    view = (android.view.View) finder.findRequiredView(source, R.id.et_inventory_model, "field 'mEtInventoryModle'");
    target.mEtInventoryModle = finder.castView(view, R.id.et_inventory_model, "field 'mEtInventoryModle'");
    view = (android.view.View) finder.findRequiredView(source, R.id.et_inventory_price, "field 'mEtInventoryPrice'");
    target.mEtInventoryPrice = finder.castView(view, R.id.et_inventory_price, "field 'mEtInventoryPrice'");
    view = (android.view.View) finder.findRequiredView(source, R.id.et_inventory_number, "field 'mEtInventoryNumber'");
    target.mEtInventoryNumber = finder.castView(view, R.id.et_inventory_number, "field 'mEtInventoryNumber'");
    view = (android.view.View) finder.findRequiredView(source, R.id.et_inventory_param, "field 'mEtInventoryParam'");
    target.mEtInventoryParam = finder.castView(view, R.id.et_inventory_param, "field 'mEtInventoryParam'");
    view = (android.view.View) finder.findRequiredView(source, R.id.btn_page_two_former_step, "field 'mBtnPageTwoFormerStep'");
    target.mBtnPageTwoFormerStep = finder.castView(view, R.id.btn_page_two_former_step, "field 'mBtnPageTwoFormerStep'");
    view = (android.view.View) finder.findRequiredView(source, R.id.btn_page_two_next_step, "field 'mBtnPageTwoNextStep'");
    target.mBtnPageTwoNextStep = finder.castView(view, R.id.btn_page_two_next_step, "field 'mBtnPageTwoNextStep'");
    view = (android.view.View) finder.findRequiredView(source, R.id.btn_page_three_former_step, "field 'mBtnPageThreeFormerStep'");
    target.mBtnPageThreeFormerStep = finder.castView(view, R.id.btn_page_three_former_step, "field 'mBtnPageThreeFormerStep'");
    // The picture view is bound the same way as the text inputs, and its field type decides what
    // castView checks for.
    view = (android.view.View) finder.findRequiredView(source, R.id.img_inventory_picture, "field 'mImgInventoryPicture'");
    target.mImgInventoryPicture = finder.castView(view, R.id.img_inventory_picture, "field 'mImgInventoryPicture'");
    view = (android.view.View) finder.findRequiredView(source, R.id.et_inventory_remark, "field 'mEtInventoryRemark'");
    target.mEtInventoryRemark = finder.castView(view, R.id.et_inventory_remark, "field 'mEtInventoryRemark'");
    // The push button is the last required view, so a missing id here fails only after every
    // earlier field has already been assigned.
    view = (android.view.View) finder.findRequiredView(source, R.id.btn_push, "field 'mBtnPush'");
    target.mBtnPush = finder.castView(view, R.id.btn_push, "field 'mBtnPush'");
  }

  /**
   * Nulling each reference means the target no longer holds the views bound by inject.
   */
  @Override  public void reset(T target)
  {
    target.mScrollLayout = null;
    target.mEtInventoryLinkman = null;
    target.mEtInventoryTelephone = null;
    target.mEtInventoryCompany = null;
    target.mEtInventoryName = null;
    target.mEtInventoryBrand = null;
    target.mEtInventoryModle = null;
    target.mEtInventoryPrice = null;
    target.mEtInventoryNumber = null;
    target.mEtInventoryParam = null;
    target.mBtnPageTwoFormerStep = null;
    target.mBtnPageTwoNextStep = null;
    target.mBtnPageThreeFormerStep = null;
    target.mImgInventoryPicture = null;
    target.mEtInventoryRemark = null;
    target.mBtnPush = null;
  }
}

/*
 * Binds the seven widgets of a MySupplyQuoteEquipmentListAdapter row holder to the views of an
 * inflated row, and clears them again. inject looks up each view in source by its R.id, casts it
 * to the field's type and stores it in the holder. reset sets every one of those fields back to
 * null.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class MySupplyQuoteEquipmentListAdapter$ViewHold$$ViewInjector<T extends MySupplyQuoteEquipmentListAdapter.ViewHold> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted field name is used
   * only in that error text. castView converts the found view to the field's declared TextView or
   * Button type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_linkman, "field 'mTvLinkman'");
    target.mTvLinkman = finder.castView(view, R.id.tv_linkman, "field 'mTvLinkman'");
    view = finder.findRequiredView(source, R.id.tv_telephone, "field 'mTvTelephone'");
    target.mTvTelephone = finder.castView(view, R.id.tv_telephone, "field 'mTvTelephone'");
    view = finder.findRequiredView(source, R.id.tv_supplytime, "field 'mTvSupplytime'");
    target.mTvSupplytime = finder.castView(view, R.id.tv_supplytime, "field 'mTvSupplytime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_annotate, "field 'mTvAnnotate'");
    target.mTvAnnotate = finder.castView(view, R.id.tv_annotate, "field 'mTvAnnotate'");
    view = finder.findRequiredView(source, R.id.btn_operation, "field 'mBtnOperation'");
    target.mBtnOperation = finder.castView(view, R.id.btn_operation, "field 'mBtnOperation'");
  }

  /**
   * Drops the holder's references to the row's views so the holder no longer keeps them.
   */
  @Override public void reset(T target) {
    target.mTvCompany = null;
    target.mTvLinkman = null;
    target.mTvTelephone = null;
    target.mTvSupplytime = null;
    target.mTvPrice = null;
    target.mTvAnnotate = null;
    target.mBtnOperation = null;
  }
}

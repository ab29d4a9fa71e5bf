/*
 * Binds the seven TextView fields of MyQuoteEquiForOrderAdapter.ViewHold to views found by
 * resource id under a row view, and clears them again. ViewHold's constructor reaches inject
 * through ButterKnife.inject(this, view), so the source searched is the row passed to that
 * constructor.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class MyQuoteEquiForOrderAdapter$ViewHold$$ViewInjector<T extends MyQuoteEquiForOrderAdapter.ViewHold>
  implements ButterKnife.Injector<T>
{

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required: the finder fails at the first id the row layout lacks instead of
    // leaving a field null, and the quoted field name only labels that error or a failed TextView
    // cast.
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.<TextView>castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_linkman, "field 'mTvLinkman'");
    target.mTvLinkman = finder.<TextView>castView(view, R.id.tv_linkman, "field 'mTvLinkman'");
    view = finder.findRequiredView(source, R.id.tv_telephone, "field 'mTvTelephone'");
    target.mTvTelephone = finder.<TextView>castView(view, R.id.tv_telephone, "field 'mTvTelephone'");
    view = finder.findRequiredView(source, R.id.tv_supplytime, "field 'mTvSupplytime'");
    target.mTvSupplytime = finder.<TextView>castView(view, R.id.tv_supplytime, "field 'mTvSupplytime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.<TextView>castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_annotate, "field 'mTvAnnotate'");
    target.mTvAnnotate = finder.<TextView>castView(view, R.id.tv_annotate, "field 'mTvAnnotate'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.<TextView>castView(view, R.id.tv_num, "field 'mTvNum'");
  }

  /**
   * Nulls every field bound by inject, so the holder stops referring to the row's views.
   */
  @Override
  public void reset(T target) {
    target.mTvCompany = null;
    target.mTvLinkman = null;
    target.mTvTelephone = null;
    target.mTvSupplytime = null;
    target.mTvPrice = null;
    target.mTvAnnotate = null;
    target.mTvNum = null;
  }
}

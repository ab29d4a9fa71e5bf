/*
 * Binds the seven views of an engineer list cell, a photo and six text views, to the fields of
 * EngineerVoAdapter.ViewHold, and clears them again. inject runs when the holder's constructor
 * calls ButterKnife.inject on the inflated cell.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class EngineerVoAdapter$ViewHold$$ViewInjector<T extends EngineerVoAdapter.ViewHold> implements ButterKnife.Injector<T> {
  /**
   * The pairs run in order: find the required view by id, then cast it into the field's type. A
   * missing id, or a view of the wrong class, makes ButterKnife throw, and the quoted field name
   * appears in the message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_engineer_img, "field 'img'");
    target.img = finder.castView(view, R.id.img_engineer_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_engineer_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_engineer_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_engineer_doccount, "field 'doccount'");
    target.doccount = finder.castView(view, R.id.tv_engineer_doccount, "field 'doccount'");
    view = finder.findRequiredView(source, R.id.tv_engineer_servicesecondlevels, "field 'servicesecondlevels'");
    target.servicesecondlevels = finder.castView(view, R.id.tv_engineer_servicesecondlevels, "field 'servicesecondlevels'");
    view = finder.findRequiredView(source, R.id.tv_engineer_servicedesc, "field 'servicedesc'");
    target.servicedesc = finder.castView(view, R.id.tv_engineer_servicedesc, "field 'servicedesc'");
    view = finder.findRequiredView(source, R.id.tv_engineer_appointment, "field 'appointment'");
    target.appointment = finder.castView(view, R.id.tv_engineer_appointment, "field 'appointment'");
    view = finder.findRequiredView(source, R.id.tv_engineer_feeday, "field 'feeday'");
    target.feeday = finder.castView(view, R.id.tv_engineer_feeday, "field 'feeday'");
  }

  /**
   * Sets every bound field back to null, so the holder no longer refers to the cell's views.
   */
  @Override public void reset(T target) {
    target.img = null;
    target.name = null;
    target.doccount = null;
    target.servicesecondlevels = null;
    target.servicedesc = null;
    target.appointment = null;
    target.feeday = null;
  }
}

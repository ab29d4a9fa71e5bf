/*
 * Binds the five views of an engineering-document list cell to the fields of
 * EngineerDocVoAdapter.ViewHold, and clears them again. ButterKnife.inject in the holder's
 * constructor runs inject here with the inflated cell as source. reset undoes that binding.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class EngineerDocVoAdapter$ViewHold$$ViewInjector<T extends EngineerDocVoAdapter.ViewHold> implements ButterKnife.Injector<T> {
  /**
   * Each field is looked up by its id and then cast to the field's declared type. If an id is
   * absent, or the view has another class, ButterKnife throws, and its message names the field
   * from the quoted description.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_engineerdoc_img, "field 'img'");
    target.img = finder.castView(view, R.id.img_engineerdoc_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_engineerdoc_dname, "field 'name'");
    target.name = finder.castView(view, R.id.tv_engineerdoc_dname, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_engineerdoc_description, "field 'description'");
    target.description = finder.castView(view, R.id.tv_engineerdoc_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.tv_engineerdoc_industryname, "field 'industryname'");
    target.industryname = finder.castView(view, R.id.tv_engineerdoc_industryname, "field 'industryname'");
    view = finder.findRequiredView(source, R.id.tv_engineerdoc_updatetime, "field 'updatetime'");
    target.updatetime = finder.castView(view, R.id.tv_engineerdoc_updatetime, "field 'updatetime'");
  }

  @Override public void reset(T target) {
    target.img = null;
    target.name = null;
    target.description = null;
    target.industryname = null;
    target.updatetime = null;
  }
}

/*
 * Binds the five engineering document row views (image, name, description, industry name and
 * update time) from the source into the holder by id. Each findRequiredView call fails injection
 * with the field name if its id is missing, and castView converts the found view to the field's
 * type. reset nulls all five fields so the holder keeps no view references after unbinding.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class EngineerDocAdapter$ViewHold$$ViewInjector<T extends EngineerDocAdapter.ViewHold> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The names in the message strings are the holder field names, not the ids, for example
        // img for img_engineerdoc_img, and they are what an error reports.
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

    @Override 
    public void reset(T target) {
        target.img = null;
        target.name = null;
        target.description = null;
        target.industryname = null;
        target.updatetime = null;
    }
}

/*
 * Binds the five views of a reply list row to the matching fields of a
 * RequirementsReplyAdapter.ViewHold, and clears them again. ButterKnife calls inject when the
 * holder is built and reset to drop the references. Each view is found by resource id and then
 * cast to its widget type. The field name is passed along so that a missing or wrongly typed view
 * can be reported by name.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class RequirementsReplyAdapter$ViewHold$$ViewInjector<T extends RequirementsReplyAdapter.ViewHold>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView treats the view as mandatory, so a row layout without tv_reply_content
        // stops the injection here rather than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.tv_reply_content, "field 'tv_reply_content'");
        target.tv_reply_content = (TextView) finder.castView(view, R.id.tv_reply_content, "field 'tv_reply_content'");
        view = (View) finder.findRequiredView(source, R.id.tv_reply_name, "field 'tv_reply_name'");
        target.tv_reply_name = (TextView) finder.castView(view, R.id.tv_reply_name, "field 'tv_reply_name'");
        // The layout id tv_expiredState feeds a field with a different name, mTvExpiredState; the
        // quoted string names the field, not the id.
        view = (View) finder.findRequiredView(source, R.id.tv_expiredState, "field 'mTvExpiredState'");
        target.mTvExpiredState = (TextView) finder.castView(view, R.id.tv_expiredState, "field 'mTvExpiredState'");
        view = (View) finder.findRequiredView(source, R.id.tv_reply_mobile, "field 'tv_reply_mobile'");
        target.tv_reply_mobile = (TextView) finder.castView(view, R.id.tv_reply_mobile, "field 'tv_reply_mobile'");
        view = (View) finder.findRequiredView(source, R.id.btn_reply_bid, "field 'btn_reply_bid'");
        target.btn_reply_bid = (Button) finder.castView(view, R.id.btn_reply_bid, "field 'btn_reply_bid'");
    }

    @Override
    public void reset(T target) {
        // reset nulls exactly the five fields that inject assigned.
        target.tv_reply_content = null;
        target.tv_reply_name = null;
        target.mTvExpiredState = null;
        target.tv_reply_mobile = null;
        target.btn_reply_bid = null;
    }
}

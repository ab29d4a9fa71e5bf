/*
 * Binds the views of a MyMessageFragment layout to that fragment's fields and clears them again.
 * inject looks up each id under the given source, casts it to the field's declared widget type
 * where that type is narrower than View, and stores it on the target; reset sets the same 25
 * fields back to null. The fragment's annotated fields and this binder must list the same ids and
 * field names, since inject writes the fields directly and fails at the first id the source does
 * not contain.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

/**
 * Writes the target's fields directly, so they must be reachable from this package, which the
 * fragment allows by declaring them without an access modifier; the bound on T lets the same
 * binder serve that fragment or a subclass of it.
 */
public class MyMessageFragment$$ViewInjector<T extends cn.com.lanveto.android.app.ui.fragment.MyMessageFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the object the Finder searches, and MyMessageFragment passes its inflated root view.
   * Lookups run in the written order, so when one id is missing, findRequiredView throws: the
   * fields assigned before it stay set and the rest keep their old values.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the assignment that follows
    // before the next lookup replaces it.
    View view;
    // The quoted description names the field and ends up in the error message when the id is
    // absent or, in castView, when the found view is not a TextView.
    view = finder.findRequiredView(source, R.id.tv_message_quote_num, "field 'tv_message_quote_num'");
    target.tv_message_quote_num = (TextView) finder.castView(view, R.id.tv_message_quote_num, "field 'tv_message_quote_num'");
    view = finder.findRequiredView(source, R.id.tv_message_quote_datenew, "field 'tv_message_quote_datenew'");
    target.tv_message_quote_datenew = (TextView) finder.castView(view, R.id.tv_message_quote_datenew, "field 'tv_message_quote_datenew'");
    view = finder.findRequiredView(source, R.id.tv_message_quote_contentnew, "field 'tv_message_quote_contentnew'");
    target.tv_message_quote_contentnew = (TextView) finder.castView(view, R.id.tv_message_quote_contentnew, "field 'tv_message_quote_contentnew'");
    // The rows repeat one pattern per message category: count badge, latest date and latest
    // content, each a TextView cast with the same id and description as its lookup.
    view = finder.findRequiredView(source, R.id.tv_message_bidWinning_num, "field 'tv_message_bidWinning_num'");
    target.tv_message_bidWinning_num = (TextView) finder.castView(view, R.id.tv_message_bidWinning_num, "field 'tv_message_bidWinning_num'");
    view = finder.findRequiredView(source, R.id.tv_message_bidWinning_datenew, "field 'tv_message_bidWinning_datenew'");
    target.tv_message_bidWinning_datenew = (TextView) finder.castView(view, R.id.tv_message_bidWinning_datenew, "field 'tv_message_bidWinning_datenew'");
    view = finder.findRequiredView(source, R.id.tv_message_bidWinning_contentnew, "field 'tv_message_bidWinning_contentnew'");
    target.tv_message_bidWinning_contentnew = (TextView) finder.castView(view, R.id.tv_message_bidWinning_contentnew, "field 'tv_message_bidWinning_contentnew'");
    view = finder.findRequiredView(source, R.id.tv_message_demandreply_num, "field 'tv_message_demandreply_num'");
    target.tv_message_demandreply_num = (TextView) finder.castView(view, R.id.tv_message_demandreply_num, "field 'tv_message_demandreply_num'");
    view = finder.findRequiredView(source, R.id.tv_message_demandreply_datenew, "field 'tv_message_demandreply_datenew'");
    target.tv_message_demandreply_datenew = (TextView) finder.castView(view, R.id.tv_message_demandreply_datenew, "field 'tv_message_demandreply_datenew'");
    view = finder.findRequiredView(source, R.id.tv_message_demandreply_contentnew, "field 'tv_message_demandreply_contentnew'");
    target.tv_message_demandreply_contentnew = (TextView) finder.castView(view, R.id.tv_message_demandreply_contentnew, "field 'tv_message_demandreply_contentnew'");
    view = finder.findRequiredView(source, R.id.tv_message_demandbid_num, "field 'tv_message_demandbid_num'");
    target.tv_message_demandbid_num = (TextView) finder.castView(view, R.id.tv_message_demandbid_num, "field 'tv_message_demandbid_num'");
    view = finder.findRequiredView(source, R.id.tv_message_demandbid_datenew, "field 'tv_message_demandbid_datenew'");
    target.tv_message_demandbid_datenew = (TextView) finder.castView(view, R.id.tv_message_demandbid_datenew, "field 'tv_message_demandbid_datenew'");
    view = finder.findRequiredView(source, R.id.tv_message_demandbid_contentnew, "field 'tv_message_demandbid_contentnew'");
    target.tv_message_demandbid_contentnew = (TextView) finder.castView(view, R.id.tv_message_demandbid_contentnew, "field 'tv_message_demandbid_contentnew'");
    view = finder.findRequiredView(source, R.id.tv_message_engineerabout_num, "field 'tv_message_engineerabout_num'");
    target.tv_message_engineerabout_num = (TextView) finder.castView(view, R.id.tv_message_engineerabout_num, "field 'tv_message_engineerabout_num'");
    view = finder.findRequiredView(source, R.id.tv_message_engineerabout_datenew, "field 'tv_message_engineerabout_datenew'");
    target.tv_message_engineerabout_datenew = (TextView) finder.castView(view, R.id.tv_message_engineerabout_datenew, "field 'tv_message_engineerabout_datenew'");
    view = finder.findRequiredView(source, R.id.tv_message_engineerabout_contentnew, "field 'tv_message_engineerabout_contentnew'");
    target.tv_message_engineerabout_contentnew = (TextView) finder.castView(view, R.id.tv_message_engineerabout_contentnew, "field 'tv_message_engineerabout_contentnew'");
    view = finder.findRequiredView(source, R.id.tv_message_system_num, "field 'tv_message_system_num'");
    target.tv_message_system_num = (TextView) finder.castView(view, R.id.tv_message_system_num, "field 'tv_message_system_num'");
    view = finder.findRequiredView(source, R.id.tv_message_system_datenew, "field 'tv_message_system_datenew'");
    target.tv_message_system_datenew = (TextView) finder.castView(view, R.id.tv_message_system_datenew, "field 'tv_message_system_datenew'");
    view = finder.findRequiredView(source, R.id.tv_message_system_contentnew, "field 'tv_message_system_contentnew'");
    target.tv_message_system_contentnew = (TextView) finder.castView(view, R.id.tv_message_system_contentnew, "field 'tv_message_system_contentnew'");
    // Row containers are stored as plain View with no cast, so the layout may use any view class
    // for them; the fragment registers its click listener on these same ids.
    view = finder.findRequiredView(source, R.id.lv_message_quote, "field 'lv_message_quote'");
    target.lv_message_quote = view;
    view = finder.findRequiredView(source, R.id.lv_message_bidWinning, "field 'lv_message_bidWinning'");
    target.lv_message_bidWinning = view;
    view = finder.findRequiredView(source, R.id.lv_message_demandreply, "field 'lv_message_demandreply'");
    target.lv_message_demandreply = view;
    view = finder.findRequiredView(source, R.id.lv_message_demandbid, "field 'lv_message_demandbid'");
    target.lv_message_demandbid = view;
    view = finder.findRequiredView(source, R.id.lv_message_engineerabout, "field 'lv_message_engineerabout'");
    target.lv_message_engineerabout = view;
    view = finder.findRequiredView(source, R.id.lv_message_system, "field 'lv_message_system'");
    target.lv_message_system = view;
    // The id img_back maps to a field named mImgBack, and the description uses the field name,
    // which is what an error for this entry reports. The fragment's initView uses this field right
    // after inject, so it must be bound by then.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'mImgBack'");
  }

  /**
   * Undoes inject by clearing every field it set, so the fragment stops holding its views; after
   * reset, code that touches these fields before the next inject sees null.
   */
  @Override public void reset(T target) {
    target.tv_message_quote_num = null;
    target.tv_message_quote_datenew = null;
    target.tv_message_quote_contentnew = null;
    target.tv_message_bidWinning_num = null;
    target.tv_message_bidWinning_datenew = null;
    target.tv_message_bidWinning_contentnew = null;
    target.tv_message_demandreply_num = null;
    target.tv_message_demandreply_datenew = null;
    target.tv_message_demandreply_contentnew = null;
    target.tv_message_demandbid_num = null;
    target.tv_message_demandbid_datenew = null;
    target.tv_message_demandbid_contentnew = null;
    target.tv_message_engineerabout_num = null;
    target.tv_message_engineerabout_datenew = null;
    target.tv_message_engineerabout_contentnew = null;
    target.tv_message_system_num = null;
    target.tv_message_system_datenew = null;
    target.tv_message_system_contentnew = null;
    target.lv_message_quote = null;
    target.lv_message_bidWinning = null;
    target.lv_message_demandreply = null;
    target.lv_message_demandbid = null;
    target.lv_message_engineerabout = null;
    target.lv_message_system = null;
    target.mImgBack = null;
  }
}

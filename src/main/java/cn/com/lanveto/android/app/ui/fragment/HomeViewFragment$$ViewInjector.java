/*
 * Binds the home fragment's layout views to its fields and later clears them. inject looks up each
 * view by resource id in the source through the ButterKnife Finder, casts it when the field has a
 * narrower type, and assigns it to the target. reset sets the same twenty-five fields back to
 * null. inject has to run after the layout exists, because findRequiredView throws for an id it
 * cannot find. The description string passed with each lookup names the field in that error
 * message.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.widget.ObserveScrollView;

/**
 * Typed on T, so one injector serves HomeViewFragment or any subclass of it. The fields are
 * written directly, so they must not become private.
 */
public class HomeViewFragment$$ViewInjector<T extends cn.com.lanveto.android.app.ui.fragment.HomeViewFragment> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls handles one field: look the id up, then assign it. Fields typed as plain
   * View take the found view as is. Typed fields go through castView, which throws with the field
   * description if the view is of another class.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_xunjia, "field 'bt_xunjia'");
    target.bt_xunjia = (Button) finder.castView(view, R.id.bt_xunjia, "field 'bt_xunjia'");
    view = finder.findRequiredView(source, R.id.tv_xunjia, "field 'tv_xunjia'");
    target.tv_xunjia = (TextView) finder.castView(view, R.id.tv_xunjia, "field 'tv_xunjia'");
    view = finder.findRequiredView(source, R.id.bt_xuqiu, "field 'bt_xuqiu'");
    target.bt_xuqiu = (Button) finder.castView(view, R.id.bt_xuqiu, "field 'bt_xuqiu'");
    view = finder.findRequiredView(source, R.id.tv_xuqiu, "field 'tv_xuqiu'");
    target.tv_xuqiu = (TextView) finder.castView(view, R.id.tv_xuqiu, "field 'tv_xuqiu'");
    view = finder.findRequiredView(source, R.id.bt_kucun, "field 'bt_kucun'");
    target.bt_kucun = (Button) finder.castView(view, R.id.bt_kucun, "field 'bt_kucun'");
    view = finder.findRequiredView(source, R.id.tv_kucun, "field 'tv_kucun'");
    target.tv_kucun = (TextView) finder.castView(view, R.id.tv_kucun, "field 'tv_kucun'");
    view = finder.findRequiredView(source, R.id.rl_engineer_home, "field 'rl_engineer_home'");
    target.rl_engineer_home = view;
    view = finder.findRequiredView(source, R.id.rl_document_home, "field 'rl_document_home'");
    target.rl_document_home = view;
    view = finder.findRequiredView(source, R.id.rl_left_document_home, "field 'rl_left_document_home'");
    target.rl_left_document_home = view;
    view = finder.findRequiredView(source, R.id.rl_left_document_image, "field 'rl_left_document_image'");
    target.rl_left_document_image = (ImageView) finder.castView(view, R.id.rl_left_document_image, "field 'rl_left_document_image'");
    view = finder.findRequiredView(source, R.id.rl_left_document_name, "field 'rl_left_document_name'");
    target.rl_left_document_name = (TextView) finder.castView(view, R.id.rl_left_document_name, "field 'rl_left_document_name'");
    view = finder.findRequiredView(source, R.id.rl_rightup_document_home, "field 'rl_rightup_document_home'");
    target.rl_rightup_document_home = view;
    view = finder.findRequiredView(source, R.id.rl_rightup_document_image, "field 'rl_rightup_document_image'");
    target.rl_rightup_document_image = (ImageView) finder.castView(view, R.id.rl_rightup_document_image, "field 'rl_rightup_document_image'");
    view = finder.findRequiredView(source, R.id.rl_rightup_document_name, "field 'rl_rightup_document_name'");
    target.rl_rightup_document_name = (TextView) finder.castView(view, R.id.rl_rightup_document_name, "field 'rl_rightup_document_name'");
    view = finder.findRequiredView(source, R.id.rl_rightdown_document_home, "field 'rl_rightdown_document_home'");
    target.rl_rightdown_document_home = view;
    view = finder.findRequiredView(source, R.id.rl_rightdown_document_image, "field 'rl_rightdown_document_image'");
    target.rl_rightdown_document_image = (ImageView) finder.castView(view, R.id.rl_rightdown_document_image, "field 'rl_rightdown_document_image'");
    view = finder.findRequiredView(source, R.id.rl_rightdown_document_name, "field 'rl_rightdown_document_name'");
    target.rl_rightdown_document_name = (TextView) finder.castView(view, R.id.rl_rightdown_document_name, "field 'rl_rightdown_document_name'");
    view = finder.findRequiredView(source, R.id.lv_home_message, "field 'lv_home_message'");
    target.lv_home_message = view;
    view = finder.findRequiredView(source, R.id.lv_home_search, "field 'lv_home_search'");
    target.lv_home_search = view;
    view = finder.findRequiredView(source, R.id.lv_home_shaopcart, "field 'lv_home_shaopcart'");
    target.lv_home_shaopcart = view;
    view = finder.findRequiredView(source, R.id.tv_shoppingcart_num, "field 'tv_shoppingcart_num'");
    target.tv_shoppingcart_num = (TextView) finder.castView(view, R.id.tv_shoppingcart_num, "field 'tv_shoppingcart_num'");
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tv_message_num'");
    target.tv_message_num = (TextView) finder.castView(view, R.id.tv_message_num, "field 'tv_message_num'");
    // Here the layout id (lv_home_top) and the field name (lo_top) differ. The description string
    // uses the field name, so an error names lo_top.
    view = finder.findRequiredView(source, R.id.lv_home_top, "field 'lo_top'");
    target.lo_top = view;
    view = finder.findRequiredView(source, R.id.observ_scrollview, "field 'observrScrollView'");
    target.observrScrollView = (ObserveScrollView) finder.castView(view, R.id.observ_scrollview, "field 'observrScrollView'");
    view = finder.findRequiredView(source, R.id.lo_more, "field 'mLoMore'");
    target.mLoMore = view;
  }

  /**
   * Drops every reference that inject set, so the target no longer holds the old view tree. Each
   * field stays null until inject runs again, and code that touches these fields in between would
   * fail.
   */
  @Override public void reset(T target) {
    target.bt_xunjia = null;
    target.tv_xunjia = null;
    target.bt_xuqiu = null;
    target.tv_xuqiu = null;
    target.bt_kucun = null;
    target.tv_kucun = null;
    target.rl_engineer_home = null;
    target.rl_document_home = null;
    target.rl_left_document_home = null;
    target.rl_left_document_image = null;
    target.rl_left_document_name = null;
    target.rl_rightup_document_home = null;
    target.rl_rightup_document_image = null;
    target.rl_rightup_document_name = null;
    target.rl_rightdown_document_home = null;
    target.rl_rightdown_document_image = null;
    target.rl_rightdown_document_name = null;
    target.lv_home_message = null;
    target.lv_home_search = null;
    target.lv_home_shaopcart = null;
    target.tv_shoppingcart_num = null;
    target.tv_message_num = null;
    target.lo_top = null;
    target.observrScrollView = null;
    target.mLoMore = null;
  }
}

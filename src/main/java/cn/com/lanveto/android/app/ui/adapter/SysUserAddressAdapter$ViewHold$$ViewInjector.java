/*
 * Binds the seven widgets of an address list row to the fields of SysUserAddressAdapter.ViewHold,
 * and clears them again. inject finds each view by its resource id in source through the
 * ButterKnife Finder, casts it to the field's widget type, and stores it on target. The quoted
 * field name goes with each lookup so a failure can name the field. inject must run before any
 * holder field is read; the ViewHold constructor does this through ButterKnife.inject.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class SysUserAddressAdapter$ViewHold$$ViewInjector<T extends SysUserAddressAdapter.ViewHold>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView is the required lookup, so a layout that lacks any of these ids fails here
    // instead of leaving a field null.
    View view = (View)finder.findRequiredView(source, R.id.tv_address_name, "field 'tv_address_name'");
    target.tv_address_name = ((TextView)finder.castView(view, R.id.tv_address_name, "field 'tv_address_name'"));
    view = (View)finder.findRequiredView(source, R.id.tv_address_phone, "field 'tv_address_phone'");
    target.tv_address_phone = ((TextView)finder.castView(view, R.id.tv_address_phone, "field 'tv_address_phone'"));
    view = (View)finder.findRequiredView(source, R.id.tv_address_content, "field 'tv_address_content'");
    target.tv_address_content = ((TextView)finder.castView(view, R.id.tv_address_content, "field 'tv_address_content'"));
    view = (View)finder.findRequiredView(source, R.id.rb_address_check, "field 'rb_address_check'");
    // The default-address control is a RadioButton, so this is the only cast in this binder that
    // is not to TextView or Button.
    target.rb_address_check = ((RadioButton)finder.castView(view, R.id.rb_address_check, "field 'rb_address_check'"));
    view = (View)finder.findRequiredView(source, R.id.tv_address_checktext, "field 'tv_address_checktext'");
    target.tv_address_checktext = ((TextView)finder.castView(view, R.id.tv_address_checktext, "field 'tv_address_checktext'"));
    view = (View)finder.findRequiredView(source, R.id.bt_address_edit, "field 'bt_address_edit'");
    target.bt_address_edit = ((Button)finder.castView(view, R.id.bt_address_edit, "field 'bt_address_edit'"));
    view = (View)finder.findRequiredView(source, R.id.bt_address_delete, "field 'bt_address_delete'");
    target.bt_address_delete = ((Button)finder.castView(view, R.id.bt_address_delete, "field 'bt_address_delete'"));
  }

  /**
   * Sets every field that inject assigned back to null, so the holder no longer refers to the
   * row's views.
   */
  public void reset(T target)
  {
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_address_content = null;
    target.rb_address_check = null;
    target.tv_address_checktext = null;
    target.bt_address_edit = null;
    target.bt_address_delete = null;
  }
}

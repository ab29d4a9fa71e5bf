/*
 * Binds the date, title, content and icon views of a message row to SysUserNewsAdapter.ViewHold;
 * reset clears those four fields. Each view is found by id through the Finder and cast, and the
 * field name labels any lookup failure.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class SysUserNewsAdapter$ViewHold$$ViewInjector<T extends SysUserNewsAdapter.ViewHold>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.tv_message_date, "field 'tv_message_date'");
    target.tv_message_date = ((TextView)finder.castView(view, R.id.tv_message_date, "field 'tv_message_date'"));
    view = (View)finder.findRequiredView(source, R.id.tv_message_title, "field 'tv_message_title'");
    target.tv_message_title = ((TextView)finder.castView(view, R.id.tv_message_title, "field 'tv_message_title'"));
    view = (View)finder.findRequiredView(source, R.id.tv_message_content, "field 'tv_message_content'");
    target.tv_message_content = ((TextView)finder.castView(view, R.id.tv_message_content, "field 'tv_message_content'"));
    // The field is an ImageView, unlike the three TextViews above, so it is cast to ImageView.
    view = (View)finder.findRequiredView(source, R.id.tv_message_image, "field 'tv_message_image'");
    target.tv_message_image = ((ImageView)finder.castView(view, R.id.tv_message_image, "field 'tv_message_image'"));
  }

  /**
   * Nulls the four fields that inject set, so the holder releases the row's views.
   */
  public void reset(T target)
  {
    target.tv_message_date = null;
    target.tv_message_title = null;
    target.tv_message_content = null;
    target.tv_message_image = null;
  }
}

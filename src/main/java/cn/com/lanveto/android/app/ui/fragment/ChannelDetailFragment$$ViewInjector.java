/*
 * Binds the four views that ChannelDetailFragment marks with @InjectView. inject finds each
 * required view by id in the given source, casts it to the field's type and assigns it on the
 * target; reset sets the same fields back to null. ChannelDetailFragment calls ButterKnife.inject
 * in onViewCreated, so the fields hold views only after that call.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class ChannelDetailFragment$$ViewInjector<T extends cn.com.lanveto.android.app.ui.fragment.ChannelDetailFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what the finder reports if this id is not present in the source.
    view = finder.findRequiredView(source, cn.com.lanveto.R.id.rlo_content, "field 'mRloContent'");
    target.mRloContent = finder.castView(view, cn.com.lanveto.R.id.rlo_content, "field 'mRloContent'");
    view = finder.findRequiredView(source, cn.com.lanveto.R.id.wv_channel_content, "field 'mWvChannelContent'");
    target.mWvChannelContent = finder.castView(view, cn.com.lanveto.R.id.wv_channel_content, "field 'mWvChannelContent'");
    view = finder.findRequiredView(source, cn.com.lanveto.R.id.tv_title, "field 'mTvtitle'");
    target.mTvtitle = finder.castView(view, cn.com.lanveto.R.id.tv_title, "field 'mTvtitle'");
    view = finder.findRequiredView(source, cn.com.lanveto.R.id.error_layout, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, cn.com.lanveto.R.id.error_layout, "field 'mEmptyView'");
  }

  @Override public void reset(T target) {
    // Clears every injected reference so the target no longer holds the views.
    target.mRloContent = null;
    target.mWvChannelContent = null;
    target.mTvtitle = null;
    target.mEmptyView = null;
  }
}

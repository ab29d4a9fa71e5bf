/*
 * Binds the seven views of one supply-inquiry list row into a SupplyAskingAdapter.ViewHold, and
 * reset clears them again; the ButterKnife.inject(this, view) call in the ViewHold constructor
 * reaches inject.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class SupplyAskingAdapter$ViewHold$$ViewInjector<T extends SupplyAskingAdapter.ViewHold> implements ButterKnife.Injector<T>
{
   @Override
   public void inject( butterknife.ButterKnife.Finder finder, final T target, Object source )
   {
      // One reused local carries each found view to the cast on the next line. findRequiredView
      // fails with the quoted field description when an id is absent, so the row layout must
      // contain all seven ids.
      View view;
      view = finder.findRequiredView( source, R.id.tv_sp_flquo, "field 'mTvSpFlquo'" );
      target.mTvSpFlquo = finder.castView( view, R.id.tv_sp_flquo, "field 'mTvSpFlquo'" );
      view = finder.findRequiredView( source, R.id.tv_sp_equipmentName, "field 'mTvSpEqame'" );
      target.mTvSpEqame = finder.castView( view, R.id.tv_sp_equipmentName, "field 'mTvSpEqame'" );
      view = finder.findRequiredView( source, R.id.btn_sp_quote, "field 'mBtnSpQuote'" );
      target.mBtnSpQuote = finder.castView( view, R.id.btn_sp_quote, "field 'mBtnSpQuote'" );
      view = finder.findRequiredView( source, R.id.tv_sp_endtime_day, "field 'tv_sp_endtime_day'" );
      target.tv_sp_endtime_day = finder.castView( view, R.id.tv_sp_endtime_day, "field 'tv_sp_endtime_day'" );
      view = finder.findRequiredView( source, R.id.tv_sp_endtime_hour, "field 'tv_sp_endtime_hour'" );
      target.tv_sp_endtime_hour = finder.castView( view, R.id.tv_sp_endtime_hour, "field 'tv_sp_endtime_hour'" );
      view = finder.findRequiredView( source, R.id.tv_sp_endtime_minu, "field 'tv_sp_endtime_minu'" );
      target.tv_sp_endtime_minu = finder.castView( view, R.id.tv_sp_endtime_minu, "field 'tv_sp_endtime_minu'" );
      // The badge image is looked up like the text views. castView yields whatever type the target
      // field declares, so the types declared in ViewHold must match the widgets in the layout.
      view = finder.findRequiredView( source, R.id.iv_supply_asking, "field 'iv_supply_asking'" );
      target.iv_supply_asking = finder.castView( view, R.id.iv_supply_asking, "field 'iv_supply_asking'" );
   }

   @Override
   public void reset( T target )
   {
      // Nulls every field that inject set, so the holder keeps no references to the row's views.
      target.mTvSpFlquo = null;
      target.mTvSpEqame = null;
      target.mBtnSpQuote = null;
      target.tv_sp_endtime_day = null;
      target.tv_sp_endtime_hour = null;
      target.tv_sp_endtime_minu = null;
      target.iv_supply_asking = null;
   }
}

/*
 * Binds the nine widgets of one editable equipment row into a
 * SupplyAskingEquipmentEtAdapter.ViewHold: four text fields, minus and plus quantity buttons, the
 * quantity and ceiling-price fields, and a remove button. reset clears them again, and the
 * ViewHold constructor's ButterKnife.inject call reaches inject.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class SupplyAskingEquipmentEtAdapter$ViewHold$$ViewInjector<T extends SupplyAskingEquipmentEtAdapter.ViewHold> implements ButterKnife.Injector<T>
{
   @Override
   public void inject( butterknife.ButterKnife.Finder finder, final T target, Object source )
   {
      // One local is reused for every lookup; each found view goes straight into the matching
      // target field after the cast.
      View view;
      view = finder.findRequiredView( source, R.id.et_saskeq_name, "field 'mEtSaskeqName'" );
      target.mEtSaskeqName = finder.castView( view, R.id.et_saskeq_name, "field 'mEtSaskeqName'" );
      view = finder.findRequiredView( source, R.id.et_saskeq_brand, "field 'mEtSaskeqBrand'" );
      target.mEtSaskeqBrand = finder.castView( view, R.id.et_saskeq_brand, "field 'mEtSaskeqBrand'" );
      view = finder.findRequiredView( source, R.id.et_saskeq_model, "field 'mEtSaskeqModel'" );
      target.mEtSaskeqModel = finder.castView( view, R.id.et_saskeq_model, "field 'mEtSaskeqModel'" );
      view = finder.findRequiredView( source, R.id.et_saskeq_param, "field 'mEtSaskeqParam'" );
      target.mEtSaskeqParam = finder.castView( view, R.id.et_saskeq_param, "field 'mEtSaskeqParam'" );
      // These ids must match the layout exactly as spelled, both here and in the ViewHold
      // annotations.
      view = finder.findRequiredView( source, R.id.btn_producnt_num_minus, "field 'mBtnProductNumMinus'" );
      target.mBtnProductNumMinus = finder.castView( view, R.id.btn_producnt_num_minus, "field 'mBtnProductNumMinus'" );
      view = finder.findRequiredView( source, R.id.btn_producnt_num_plus, "field 'mBtnProductNumPlus'" );
      target.mBtnProductNumPlus = finder.castView( view, R.id.btn_producnt_num_plus, "field 'mBtnProductNumPlus'" );
      view = finder.findRequiredView( source, R.id.et_saskeqnum, "field 'mEtSaskeqNum'" );
      target.mEtSaskeqNum = finder.castView( view, R.id.et_saskeqnum, "field 'mEtSaskeqNum'" );
      view = finder.findRequiredView( source, R.id.et_saskeq_ceilprice, "field 'mEtSaskeqCeilPrice'" );
      target.mEtSaskeqCeilPrice = finder.castView( view, R.id.et_saskeq_ceilprice, "field 'mEtSaskeqCeilPrice'" );
      // Every lookup uses findRequiredView, so a layout lacking any of the nine ids fails during
      // inject, with the quoted field name in the message.
      view = finder.findRequiredView( source, R.id.btn_remove, "field 'mBtnRemove'" );
      target.mBtnRemove = finder.castView( view, R.id.btn_remove, "field 'mBtnRemove'" );
   }

   @Override
   public void reset( T target )
   {
      // Sets each of the nine fields back to null, mirroring inject one for one.
      target.mEtSaskeqName = null;
      target.mEtSaskeqBrand = null;
      target.mEtSaskeqModel = null;
      target.mEtSaskeqParam = null;
      target.mBtnProductNumMinus = null;
      target.mBtnProductNumPlus = null;
      target.mEtSaskeqNum = null;
      target.mEtSaskeqCeilPrice = null;
      target.mBtnRemove = null;
   }
}

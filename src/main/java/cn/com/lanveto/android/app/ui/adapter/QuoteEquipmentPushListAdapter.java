/*
 * Feeds an equipment quote list in which each row does one of three things: it shows a finished
 * quote read-only, it offers price, note and supply-time inputs, or it marks the item as taken by
 * a bid. getView picks the visible layout block from the item's quote number, create time, bid
 * flag and state, and fills the read-only texts. It then wires a spinner and two text watchers
 * that write edits straight back into the row's item. Price edits are reported to the
 * OperateListener, so a listener has to be set before the user types a price.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.utils.Toolkit;
import cn.com.lanveto.vo.product.SupplyQuoteEquimentVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class QuoteEquipmentPushListAdapter extends ArrayAdapter<SupplyQuoteEquimentVo> {

  private final KJBitmap kjb = new KJBitmap();
  private OperateListener operateListener;
  private Context mContext;
  /**
   * These are the labels offered by the supply-time spinner. A row's stored supply time is matched
   * against them by exact text to choose the spinner's first selection.
   */
  private String[] supplyTimeStrs = new String[] { "现货", "3天", "7天", "14天", "大于14天" };
  /**
   * Each holder is added here once, when getView makes it; a recycled row keeps its holder.
   */
  private List<ViewHold> allViews = new ArrayList<ViewHold>();

  /**
   * ArrayAdapter keeps the given list, so edits made through getView land on the caller's own item
   * objects.
   */
  public QuoteEquipmentPushListAdapter(Context context, List<SupplyQuoteEquimentVo> supplyQuoteEquimentVoList) {
    super(context, R.layout.list_cell_quote_equipment_push, supplyQuoteEquimentVoList);
    mContext = context;
  }

  public OperateListener getOperateListener() {
    return operateListener;
  }

  public void setOperateListener(OperateListener operateListener) {
    this.operateListener = operateListener;
  }

  public List<ViewHold> getAllViews() {
    return allViews;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {

    ViewHold vh = null;
    // A recycled view is reused only when it carries a holder tag. Otherwise a new cell is
    // inflated, and its holder is tagged on it and recorded.
    if (convertView != null && convertView.getTag() != null) {
      vh = (ViewHold) convertView.getTag();
    } else {
      convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_cell_quote_equipment_push, null);
      vh = new ViewHold(convertView);
      convertView.setTag(vh);
      allViews.add(vh);
    }
    final SupplyQuoteEquimentVo supplyQuoteEquimentVo = getItem(position);
    // A nonzero quote number with a nonempty create time shows the read-only block. A nonzero
    // quote number with no create time shows the occupied block when the bid flag is "yes", and
    // the edit block otherwise. A zero quote number shows the edit block.
    if (supplyQuoteEquimentVo.getQuoteNumber() != 0) {
      if (!"".equals(Toolkit.nullToStr(supplyQuoteEquimentVo.getCreateTime()))) {
        // Bid flag and state pick the label: yes/yes, yes/no and no/no each have one. Any other
        // pair clears the label text.
        if ("yes".equals(supplyQuoteEquimentVo.getIsaskingPriceequipmentbid()) && "yes".equals(supplyQuoteEquimentVo.getState())) {
          vh.mTvEqState.setText("[我已中标]");
        } else if ("yes".equals(supplyQuoteEquimentVo.getIsaskingPriceequipmentbid()) && "no".equals(supplyQuoteEquimentVo.getState())) {
          vh.mTvEqState.setText("[已经中标]");
        } else if ("no".equals(supplyQuoteEquimentVo.getIsaskingPriceequipmentbid()) && "no".equals(supplyQuoteEquimentVo.getState())) {
          vh.mTvEqState.setText("[我已报价]");
        } else {
          vh.mTvEqState.setText("");
        }
        // Every branch sets all three blocks, because a recycled holder keeps whatever visibility
        // its previous item left.
        vh.mLoEqShow.setVisibility(View.VISIBLE);
        vh.mLoEqEdit.setVisibility(View.GONE);
        vh.mLoOccupied.setVisibility(View.GONE);
      } else {
        if ("yes".equals(supplyQuoteEquimentVo.getIsaskingPriceequipmentbid())) {
          vh.mTvEqState.setText("[已经中标]");
          vh.mLoEqShow.setVisibility(View.GONE);
          vh.mLoEqEdit.setVisibility(View.GONE);
          vh.mLoOccupied.setVisibility(View.VISIBLE);
        } else {
          vh.mTvEqState.setText("[已有报价]");
          vh.mLoEqShow.setVisibility(View.GONE);
          vh.mLoEqEdit.setVisibility(View.VISIBLE);
          vh.mLoOccupied.setVisibility(View.GONE);
        }
      }

    } else {
      // The state label is cleared on this path.
      vh.mTvEqState.setText("");
      vh.mLoEqShow.setVisibility(View.GONE);
      vh.mLoEqEdit.setVisibility(View.VISIBLE);
      vh.mLoOccupied.setVisibility(View.GONE);
    }
    vh.mTvEqName.setText("设备名称: " + supplyQuoteEquimentVo.getName());
    vh.mTvEqBrand.setText("品牌: " + supplyQuoteEquimentVo.getBrand());
    vh.mTvEqModel.setText("型号: " + supplyQuoteEquimentVo.getModel());
    vh.mTvEqNumber.setText("数量: " + String.valueOf(supplyQuoteEquimentVo.getNumber()));
    vh.mTvEqCeilPrice.setText("上限价:¥ " + String.valueOf(supplyQuoteEquimentVo.getCeilingPrice()));
    vh.mTvEqParam.setText("主要参数: " + supplyQuoteEquimentVo.getParameters());
    vh.mTvEqPrice.setText("单价: " + String.valueOf(supplyQuoteEquimentVo.getPrice()));
    vh.mTvEqAnnotate.setText("备注: " + supplyQuoteEquimentVo.getAnnotate());
    vh.mTvEqSupplytime.setText(supplyQuoteEquimentVo.getSupplyTime());

    ArrayAdapter<String> arrayAdpter = new ArrayAdapter<String>(BaseApplication.context(),
        R.layout.spineer_text_item, supplyTimeStrs);
    vh.mSpEqSupplytime.setAdapter(arrayAdpter);
    // indexOf gives -1 for a supply time that matches no label, and Math.max turns that into 0, so
    // such an item starts on the first label.
    vh.mSpEqSupplytime.setSelection(Math.max(0, Arrays.asList(supplyTimeStrs).indexOf(supplyQuoteEquimentVo.getSupplyTime())));
    // setOnItemSelectedListener replaces the listener from the previous bind, so unlike the text
    // watchers it needs no explicit removal. The chosen label is written into the item captured
    // for this bind.
    vh.mSpEqSupplytime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        Spinner spinner = (Spinner) parent;
        String supplytimeStr = spinner.getItemAtPosition(position).toString();
        TextView tv = (TextView) view;
        tv.setTextColor(mContext.getResources().getColor(R.color.black));
        supplyQuoteEquimentVo.setSupplyTime(supplytimeStr);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    final ViewHold hold = vh;
    // Watchers from an earlier bind of this row are dropped before the fields are refilled.
    vh.mEtEqPrice.removeTextChangedListener(vh.priceWatcher);
    vh.mEtEqAnnotate.removeTextChangedListener(vh.annotateWatcher);
    // The old watchers are already removed at this point, so these setText calls fire no watcher:
    // binding alone neither calls the listener nor changes the item. A price of zero is shown as
    // an empty field.
    vh.mEtEqPrice.setText(supplyQuoteEquimentVo.getPrice() == 0 ? "" : String.valueOf(supplyQuoteEquimentVo.getPrice()));
    vh.mEtEqAnnotate.setText(supplyQuoteEquimentVo.getAnnotate());
    // Clearing the price removes the item from the listener, any other numeric edit (re)adds it
    vh.mEtEqPrice.addTextChangedListener(vh.priceWatcher = new TextWatcher() {

      private int formerlength;
      private int presentlength;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // formerlength records the length before each change. Comparing it with the length
        // afterwards tells the three cases below apart.
        formerlength = hold.mEtEqPrice.length();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        presentlength = hold.mEtEqPrice.length();
        // Trace: typing 5 into an empty field goes from length 0 to 1, so 5.0 is stored and add is
        // called. Deleting back to empty goes from 1 to 0, so the price becomes 0.0 and remove is
        // called. Typing a point after the 5 takes the last branch, and "5." parses to 5.0 again.
        if (formerlength == 0 && presentlength == 1) {
          // A lone decimal point does not parse as a number, so nothing is stored or reported
          // until a digit follows.
          if (!".".equals(hold.mEtEqPrice.getText().toString())) {
            Double.parseDouble(hold.mEtEqPrice.getText().toString());
            supplyQuoteEquimentVo.setPrice(Double.parseDouble(hold.mEtEqPrice.getText().toString()));
            operateListener.add(supplyQuoteEquimentVo, position);
          }
        } else if (formerlength > 0 && presentlength == 0) {
          supplyQuoteEquimentVo.setPrice(0.0);
          operateListener.remove(supplyQuoteEquimentVo, position);
        } else {
          if (!".".equals(hold.mEtEqPrice.getText().toString())) {
            Double.parseDouble(hold.mEtEqPrice.getText().toString());
            supplyQuoteEquimentVo.setPrice(Double.parseDouble(hold.mEtEqPrice.getText().toString()));
            operateListener.add(supplyQuoteEquimentVo, position);
          }
        }

      }
    });

    vh.mEtEqAnnotate.addTextChangedListener(vh.annotateWatcher = new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        // Trace with 21 characters: the toast shows and the text is cut to its first 20. That
        // setText re-enters this method, which now takes the else branch and stores the
        // 20-character note.
        if (hold.mEtEqAnnotate.length() > 20) {
          Toast.makeText(BaseApplication.context(), "备注不得多于20个字", Toast.LENGTH_SHORT).show();
          hold.mEtEqAnnotate.setText(hold.mEtEqAnnotate.getText().toString().substring(0, 20));
        } else {
          supplyQuoteEquimentVo.setAnnotate(hold.mEtEqAnnotate.getText().toString());
        }

      }
    });
    return convertView;
  }

  /**
   * ButterKnife.inject in the constructor fills each annotated field from the view with the
   * matching id.
   */
  public static class ViewHold {

    @InjectView(R.id.tv_eq_name)
    public TextView  mTvEqName;
    @InjectView(R.id.tv_eq_state)
    public TextView  mTvEqState;
    @InjectView(R.id.tv_eq_brand)
    public TextView  mTvEqBrand;
    @InjectView(R.id.tv_eq_model)
    public TextView  mTvEqModel;
    @InjectView(R.id.tv_eq_number)
    public TextView  mTvEqNumber;
    @InjectView(R.id.tv_eq_ceilprice)
    TextView         mTvEqCeilPrice;
    @InjectView(R.id.tv_eq_param)
    TextView         mTvEqParam;

    @InjectView(R.id.lo_edit_equipment)
    View             mLoEqEdit;
    @InjectView(R.id.et_eq_price)
    EditText         mEtEqPrice;
    @InjectView(R.id.et_eq_annotate)
    EditText         mEtEqAnnotate;
    @InjectView(R.id.sp_eq_supplytime)
    Spinner          mSpEqSupplytime;

    @InjectView(R.id.lo_show_equipment)
    View             mLoEqShow;
    @InjectView(R.id.tv_eq_price)
    TextView         mTvEqPrice;
    @InjectView(R.id.tv_eq_annotate)
    TextView         mTvEqAnnotate;
    @InjectView(R.id.tv_eq_supplytime)
    TextView         mTvEqSupplytime;

    @InjectView(R.id.lo_show_occupied)
    View             mLoOccupied;

    /**
     * These keep the watchers added on the last bind, so the next bind can remove them before
     * adding new ones.
     */
    TextWatcher      priceWatcher;
    TextWatcher      annotateWatcher;

    public ViewHold(View view) {

      ButterKnife.inject(this, view);
    }
  }

  /**
   * getView ignores both returned booleans. add receives the item after an edit that leaves a
   * parsable price, and remove receives it when the price field is emptied.
   */
  public interface OperateListener {

    public boolean add(SupplyQuoteEquimentVo supplyQuoteEquimentVo, int position);

    public boolean remove(SupplyQuoteEquimentVo supplyQuoteEquimentVo, int position);
  }
}

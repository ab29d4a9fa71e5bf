/*
 * Backs an editable list of SupplyAskingEquimentVo items in which each row's fields write straight
 * back into its item. getView binds a row, then attaches text watchers that copy the name, brand,
 * model, parameters, quantity and ceiling price into the item. These watchers enforce length
 * limits and a minimum quantity of 1. It also attaches click handlers for the quantity buttons and
 * for removal, which is handed to the OperateListener. Each bound holder is recorded against its
 * position in two parallel lists, so getAllViews exposes the most recent holder for each position.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.ui.dialog.NumModifyDialog;
import cn.com.lanveto.vo.supplyaskingequipmentvo.SupplyAskingEquimentVo;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

/**
 * 询价设备编辑adapter
 */
public class SupplyAskingEquipmentEtAdapter extends ArrayAdapter<SupplyAskingEquimentVo> {
	private final KJBitmap kjb = new KJBitmap();
	private NumModifyDialog.InfoGetListener infoGetListener;
	private OperateListener operateListener;
	/**
	 * Holds the latest holder bound for each list position; a newer holder for the same position
	 * replaces the older one.
	 */
	private List<ViewHold> allViews = new ArrayList<ViewHold>();
	/**
	 * Parallel to allViews: the position at index i belongs to the holder at index i, and
	 * positions are appended in the order first bound. For example, binding 3, then 0, then 3
	 * again leaves [3, 0], with the second holder for 3 at index 0.
	 */
	private List<Integer> allViewPositions = new ArrayList<Integer>();
	private String modifyedNum;
	private Context mContext;

	public SupplyAskingEquipmentEtAdapter(Context context, List<SupplyAskingEquimentVo> objects) {
		super(context, R.layout.list_cell_et_supplyaskingequipment, objects);
		mContext = context;
	}

	public void setInfoGetListener(NumModifyDialog.InfoGetListener infoGetListener) {
		this.infoGetListener = infoGetListener;
	}

	public OperateListener getOperateListener() {
		return operateListener;
	}

	public void setOperateListener(OperateListener operateListener) {
		this.operateListener = operateListener;
	}

	/**
	 * Returns the live list itself, so callers see later binds, and any change they make alters
	 * the adapter's record.
	 */
	public List<ViewHold> getAllViews() {
		return allViews;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHold vh;
		if (null == convertView || null == convertView.getTag()) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_cell_et_supplyaskingequipment, null);
			vh = new ViewHold(convertView);
		} else {
			vh = (ViewHold) convertView.getTag();
		}
		final SupplyAskingEquimentVo supplyAskingEquimentVo = getItem(position);
		// 初始化显示处理
		vh.mEtSaskeqName.setText(supplyAskingEquimentVo.getName());
		vh.mEtSaskeqModel.setText(supplyAskingEquimentVo.getModel());
		vh.mEtSaskeqBrand.setText(supplyAskingEquimentVo.getBrand());
		vh.mEtSaskeqParam.setText(supplyAskingEquimentVo.getParameters());
		// A zero number or ceiling price leaves the field's current text untouched instead of
		// writing "0".
		if (0 != supplyAskingEquimentVo.getNumber()) {
			vh.mEtSaskeqNum.setText(String.valueOf(supplyAskingEquimentVo.getNumber()));
		}
		if (0 != supplyAskingEquimentVo.getCeilingPrice()) {
			vh.mEtSaskeqCeilPrice.setText(String.valueOf(supplyAskingEquimentVo.getCeilingPrice()));
		}
		// 动态效验与赋值
		final ViewHold hold = vh;

		vh.mEtSaskeqParam.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				supplyAskingEquimentVo.setParameters(hold.mEtSaskeqParam.getText().toString());
			}
		});

		vh.mEtSaskeqCeilPrice.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty text and a lone dot are skipped because Double.parseDouble would reject
				// them; "12." parses to 12.0. While the field is empty, the item keeps its
				// previous price.
				if (!"".equals(hold.mEtSaskeqCeilPrice.getText().toString()) && !".".equals(hold.mEtSaskeqCeilPrice.getText().toString())) {
					supplyAskingEquimentVo.setCeilingPrice(Double.parseDouble(hold.mEtSaskeqCeilPrice.getText().toString()));
				}
			}
		});

		vh.mEtSaskeqModel.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Over-long input, such as 21 characters, stores and shows only the first 20. The
				// setText call fires this watcher again, which now finds 20 characters and stores
				// the same text, and the cursor is then moved to the end.
				if (hold.mEtSaskeqModel.length() > 20) {
					Toast.makeText(BaseApplication.context(), "型号长度不超过20个字", Toast.LENGTH_SHORT).show();
					supplyAskingEquimentVo.setModel(hold.mEtSaskeqModel.getText().toString().substring(0, 20));
					hold.mEtSaskeqModel.setText((hold.mEtSaskeqModel.getText().toString().substring(0, 20)));
					hold.mEtSaskeqModel.setSelection(hold.mEtSaskeqModel.length());
				} else {
					supplyAskingEquimentVo.setModel(hold.mEtSaskeqModel.getText().toString());
				}

			}
		});
		vh.mEtSaskeqName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				// Same truncation as the model field but with a limit of 10, so 12 characters
				// become the first 10.
				if (hold.mEtSaskeqName.length() > 10) {
					Toast.makeText(BaseApplication.context(), "名称长度不超过10个字", Toast.LENGTH_SHORT).show();
					supplyAskingEquimentVo.setName(hold.mEtSaskeqName.getText().toString().substring(0, 10));
					hold.mEtSaskeqName.setText((hold.mEtSaskeqName.getText().toString().substring(0, 10)));
					hold.mEtSaskeqName.setSelection(hold.mEtSaskeqName.length());
				} else {
					supplyAskingEquimentVo.setName(hold.mEtSaskeqName.getText().toString());
				}
			}
		});
		vh.mEtSaskeqBrand.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				// Brand follows the same 10-character rule.
				if (hold.mEtSaskeqBrand.length() > 10) {
					Toast.makeText(BaseApplication.context(), "品牌长度不超过10个字", Toast.LENGTH_SHORT).show();
					supplyAskingEquimentVo.setBrand(hold.mEtSaskeqBrand.getText().toString().substring(0, 10));
					hold.mEtSaskeqBrand.setText((hold.mEtSaskeqBrand.getText().toString().substring(0, 10)));
					hold.mEtSaskeqBrand.setSelection(hold.mEtSaskeqBrand.length());
				} else {
					supplyAskingEquimentVo.setBrand(hold.mEtSaskeqBrand.getText().toString());
				}
			}
		});

		// 数量的点击事件
		vh.mBtnProductNumPlus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty field becomes "1" without calling setNumber here; the quantity watcher
				// below then parses it and stores 1. Otherwise the value is raised by one, stored
				// and shown, so 4 becomes 5.
				if ("".equals(hold.mEtSaskeqNum.getText().toString())) {
					hold.mEtSaskeqNum.setText("1");
				} else {
					int num = Integer.parseInt(hold.mEtSaskeqNum.getText().toString());
					num++;
					supplyAskingEquimentVo.setNumber(num);
					hold.mEtSaskeqNum.setText("" + num);
				}
			}
		});
		vh.mBtnProductNumMinus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty field is ignored, and a value of 1 or less only shows a toast, so the
				// minus button never takes the count below 1.
				if (!"".equals(hold.mEtSaskeqNum.getText().toString())) {
					int num = Integer.parseInt(hold.mEtSaskeqNum.getText().toString());
					if (num <= 1) {
						Toast.makeText(BaseApplication.context(), "数目不能少于 1 ", Toast.LENGTH_SHORT).show();
					} else {
						num--;
						supplyAskingEquimentVo.setNumber(num);
						hold.mEtSaskeqNum.setText("" + num);
					}
				}
			}
		});

		vh.mEtSaskeqNum.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// A typed 0 shows a toast and resets the text to "1", which reruns this watcher
				// and stores 1. Any other number is stored and the cursor is kept at the end,
				// while empty text leaves the item's number as it was.
				if (!"".equals(hold.mEtSaskeqNum.getText().toString())) {
					int num = Integer.parseInt(hold.mEtSaskeqNum.getText().toString());
					if (num == 0) {
						Toast.makeText(BaseApplication.context(), "数目不能少于 1 ", Toast.LENGTH_SHORT).show();
						hold.mEtSaskeqNum.setText("1");
					} else {
						supplyAskingEquimentVo.setNumber(num);
						hold.mEtSaskeqNum.setSelection(hold.mEtSaskeqNum.length());
					}
				}
			}
		});

		vh.mBtnRemove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes this row's item and the position captured when the row was bound. The
				// listener set through setOperateListener decides what removal means, and its
				// boolean result is not used.
				operateListener.remove(supplyAskingEquimentVo, position);
			}
		});
		int index = allViewPositions.indexOf(position);
		if (index >= 0) {
			allViews.set(index, vh);
		} else {
			allViewPositions.add(position);
			allViews.add(vh);
		}
		return convertView;
	}

	/**
	 * The public text fields let holders from getAllViews be read outside the adapter, while the
	 * buttons and price field stay package-private.
	 */
	public static class ViewHold {
		@InjectView(R.id.et_saskeq_name)
		public EditText mEtSaskeqName;
		@InjectView(R.id.et_saskeq_brand)
		public EditText mEtSaskeqBrand;
		@InjectView(R.id.et_saskeq_model)
		public EditText mEtSaskeqModel;
		@InjectView(R.id.et_saskeq_param)
		public EditText mEtSaskeqParam;
		@InjectView(R.id.btn_producnt_num_minus)
		Button mBtnProductNumMinus;
		@InjectView(R.id.btn_producnt_num_plus)
		Button mBtnProductNumPlus;
		@InjectView(R.id.et_saskeqnum)
		public EditText mEtSaskeqNum;
		@InjectView(R.id.et_saskeq_ceilprice)
		EditText mEtSaskeqCeilPrice;
		@InjectView(R.id.btn_remove)
		Button mBtnRemove;

		public ViewHold(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * Implemented by the owner of the list to remove an item; the adapter calls remove only from a
	 * row's remove button.
	 */
	public interface OperateListener {
		public boolean remove(SupplyAskingEquimentVo equipmentVo, int position);
	}

}

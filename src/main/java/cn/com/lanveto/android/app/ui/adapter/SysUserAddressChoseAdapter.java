/*
 * Shows addresses for the user to choose from in an ArrayAdapter, and passes row actions to a
 * caller-supplied OperateListener. getView reuses or inflates a list_cell_address_choose row,
 * writes each field of the item after a fixed label, and wires the choose area and the modify and
 * delete buttons to the listener's choose, modify and delete methods. Each call passes the item
 * and its position. The adapter does not change any data itself. setmOperateListener must be
 * called before any row is clicked, because the click handlers call mOperateListener without a
 * null check.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.vo.product.SysUserAddressVo;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class SysUserAddressChoseAdapter extends ArrayAdapter<SysUserAddressVo>
{
	private final KJBitmap	kjb				= new KJBitmap();

	/**
	 * Each holder that getView creates is added here and never removed, so the list grows by one
	 * entry per inflated row. getAllViews returns this same list.
	 */
	private List<ViewHold>	allViews		= new ArrayList<ViewHold>();

	private Context			mContext;

	private OperateListener	mOperateListener;




	/**
	 * Passes the row layout and the list to ArrayAdapter; that list is the backing data that
	 * getItem reads.
	 */
	public SysUserAddressChoseAdapter(final Context context, List<SysUserAddressVo> sysUserAddressVos)
	{
		super(context, R.layout.list_cell_address_choose, sysUserAddressVos);

		mContext = context;

	}

	/**
	 * @param mOperateListener
	 *            the mOperateListener to set
	 */
	public void setmOperateListener(OperateListener mOperateListener)
	{
		this.mOperateListener = mOperateListener;
	}

	/**
	 * @return the allViews
	 */
	public List<ViewHold> getAllViews()
	{
		return allViews;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ViewHold vh;
		if (convertView == null || convertView.getTag() == null)
		{
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_cell_address_choose, null);
			vh = new ViewHold(convertView);
			convertView.setTag(vh);
			// Only newly inflated rows are recorded, so each holder appears in allViews once
			// rather than once per bind.
			allViews.add(vh);

		}
		else
		{
			vh = (ViewHold) convertView.getTag();

		}
		final SysUserAddressVo sysUserAddressVo = getItem(position);

		// Each label is concatenated with its value, so a null field shows as the text "null"
		// after its label.
		vh.mTvContactPerson.setText("联系人：" + sysUserAddressVo.getContact_person());
		vh.mTvCompanyName.setText("公司名称：" + sysUserAddressVo.getCompanyName());
		vh.mTvPhoneNumber.setText("联系电话：" + sysUserAddressVo.getPhone_number());
		vh.mTvTelephone.setText("固定电话：" + sysUserAddressVo.getTelePhone());
		vh.mTvPostcode.setText("邮政编码：" + sysUserAddressVo.getPostcode());
		vh.mTvAddress.setText("收货地址：" + sysUserAddressVo.getAddress());

		vh.mLochoose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// position is the one captured at the latest bind of this view, which matches the
				// item it currently displays.
				mOperateListener.choose(sysUserAddressVo, position);

			}
		});
		vh.mBtnModify.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mOperateListener.modify(sysUserAddressVo, position);

			}
		});
		vh.mBtnDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mOperateListener.delete(sysUserAddressVo, position);

			}
		});
		return convertView;
	}

	public static class ViewHold
	{
		@InjectView(R.id.tv_contact_person)
		TextView			mTvContactPerson;
		@InjectView(R.id.lo_choose)
		View					mLochoose;
		@InjectView(R.id.tv_company_name)
		TextView			mTvCompanyName;
		@InjectView(R.id.tv_phone_number)
		TextView			mTvPhoneNumber;
		@InjectView(R.id.tv_telephone)
		TextView			mTvTelephone;
		@InjectView(R.id.tv_postcode)
		TextView			mTvPostcode;
		@InjectView(R.id.tv_address)
		TextView			mTvAddress;
		@InjectView(R.id.btn_modify)
		Button				mBtnModify;
		@InjectView(R.id.btn_delete)
		Button				mBtnDelete;

		public ViewHold(View view)
		{
			ButterKnife.inject(this, view);
		}

	}

	/**
	 * The adapter ignores the boolean that each callback returns; it only forwards the clicked
	 * item and its position.
	 */
	public interface OperateListener
	{

		/**
		 * 选择收货地址
		 */
		public boolean choose(SysUserAddressVo businessBidRecordVo, int posintion);

		public boolean modify(SysUserAddressVo businessBidRecordVo, int posintion);

		public boolean delete(SysUserAddressVo businessBidRecordVo, int posintion);

	}

}

/*
 * Shows a user's delivery addresses as list rows, and lets each row become the default, open an
 * edit screen, or delete itself on the server. getRealView reuses or inflates a row, fills it from
 * the SysUserAddressVo at that position in mDatas, and attaches three click listeners that capture
 * that item. The default and delete actions call LanvetoApi asynchronously. Their handlers parse a
 * ResponseMsg JSON reply with Gson, change mDatas only when the flag equals FLAG_CODE_SUCCESS, and
 * then call notifyDataSetChanged so the rows are rebound. A non-success flag goes into the same
 * onFailure method that reports transport errors.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.ui.fragment.UpdateMyAddressFragment;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.SysUserAddressQryParam;
import cn.com.lanveto.vo.product.SysUserAddressVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.kymjs.kjframe.KJBitmap;

public class SysUserAddressAdapter extends ListBaseAdapter<SysUserAddressVo> {

	private final KJBitmap kjb = new KJBitmap();

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	protected View getRealView(final int position, View convertView,
			ViewGroup parent) {

		final ViewHold vh;
		// A recycled view without a tag is treated like no view at all, so every row below has a
		// ViewHold in its tag.
		if (convertView == null || convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.list_my_address, null);
			vh = new ViewHold(convertView);
			convertView.setTag(vh);

		} else {
			vh = (ViewHold) convertView.getTag();
		}
		// The item is final so that the listeners below capture it. The listeners are replaced on
		// every bind, so a recycled view always acts on the item it currently shows.
		final SysUserAddressVo sysUserAddressVo = mDatas.get(position);
		vh.tv_address_name.setText(sysUserAddressVo.getContact_person());
		vh.tv_address_phone.setText(sysUserAddressVo.getPhone_number());
		vh.tv_address_content.setText(sysUserAddressVo.getAddress());
		// 设置是否是默认地址
		if (sysUserAddressVo.getDefaultAddress().equalsIgnoreCase("yes")) {
			// Both branches set the radio state and its label, so a recycled row never keeps the
			// previous item's marking. The match ignores case, so "YES" also counts as default,
			// and any other value shows the unchecked state.
			vh.rb_address_check.setChecked(true);
			vh.tv_address_checktext.setText("默认地址");
		} else {
			vh.rb_address_check.setChecked(false);
			vh.tv_address_checktext.setText("设为默认");
		}

		// 设置默认地址
		vh.rb_address_check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The request carries only this address's id and the signed-in user id, read from
				// the "user.id" property of AppContext.
				final SysUserAddressQryParam param = new SysUserAddressQryParam();
				param.setId(sysUserAddressVo.getId());
				param.setUserId(AppContext.getInstance()
						.getProperty("user.id"));
				LanvetoApi.updateSysUserAddress(param,
						new AsyncHttpResponseHandler() {

							@SuppressWarnings({ "unused", "rawtypes" })
							public void onSuccess(int statusCode,
									Header[] header, byte msg[]) {

								String json = new String(msg);
								Gson gson = new Gson();
								ResponseMsg<String> responseMsg = gson
										.fromJson(
												json,
												new TypeToken<ResponseMsg<String>>() {
												}.getType());
								// A non-success flag is passed to onFailure with the server
								// message wrapped in an exception, so both error paths show the
								// same toast and refresh.
								if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
									onFailure(statusCode, header, msg,
											new RuntimeException(responseMsg.getMsg()));
									return;
								}
								// Clearing every "yes" first and then marking the clicked item
								// leaves exactly one default in mDatas: the clicked one.
								for (SysUserAddressVo addressVo : mDatas) {
									if (addressVo.getDefaultAddress()
											.equalsIgnoreCase("yes")) {
										addressVo.setDefaultAddress("no");
									}
								}
								Toast.makeText(BaseApplication.context(),
										"设置成功", Toast.LENGTH_SHORT).show();
								sysUserAddressVo.setDefaultAddress("yes");
								notifyDataSetChanged();
							}

							public void onFailure(int statusCode,
									Header[] header,
									byte responseBody[], Throwable throwable) {
								Toast.makeText(
										BaseApplication.context(),
										throwable.getMessage() + ",操作失败",
										Toast.LENGTH_SHORT).show();
								// Rebinding from mDatas on failure puts a radio button that the
								// click checked back to the state stored in the data.
								notifyDataSetChanged();
							}
						});
			}
		});

		// 修改收货地址
		vh.bt_address_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UpdateMyAddressFragment.actionStart(v.getContext(),
						sysUserAddressVo);
			}
		});
		// 删除收货地址
		vh.bt_address_delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Gson gson = new Gson();
				// The whole item is serialized to JSON and sent as the delete request body.
				String sysuseraddressStr = gson.toJson(sysUserAddressVo);
				LanvetoApi.deleteAddress(sysuseraddressStr,
						new AsyncHttpResponseHandler() {

							@SuppressWarnings({ "unchecked", "rawtypes" })
							public void onSuccess(int statusCode, Header[] header,
									byte responseBody[]) {
								try {
									String string = new String(responseBody);
									Gson gson = new Gson();
									ResponseMsg<SysUserAddressVo> responseMsg = gson
											.fromJson(
													string,
													new TypeToken<ResponseMsg<SysUserAddressVo>>() {
													}.getType());
									if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
										onFailure(statusCode, header, responseBody,
												new RuntimeException(
														responseMsg.getMsg()));
									} else {
										// The server returns the deleted address, and the local
										// copy is found by comparing ids while ignoring case, not
										// by position.
										SysUserAddressVo delSysUserAddressVo = responseMsg
												.getData();
										for (SysUserAddressVo addressVo : mDatas) {
											if (addressVo
													.getId()
													.equalsIgnoreCase(
															delSysUserAddressVo
																	.getId())) {
												mDatas.remove(addressVo);
												// Leaving the loop right after remove stops the
												// for-each iterator from moving over the changed
												// list, which on a fail-fast list such as ArrayList
												// would throw ConcurrentModificationException.
												break;
											}
										}
										Toast.makeText(
												BaseApplication.context(),
												"删除成功", Toast.LENGTH_SHORT)
												.show();
										notifyDataSetChanged();
									}
								} catch (JsonIOException e) {
									onFailure(statusCode, header, responseBody,
											new RuntimeException("数据解析错误"));
								} catch (Exception e) {
									e.printStackTrace();
									onFailure(statusCode, header, responseBody, e);
								}
							}

							// This handler only logs and shows a toast without refreshing, so
							// after a failed delete the list stays as it was.
							public void onFailure(int statusCode, Header[] header,
									byte responseBody[], Throwable throwable) {

								throwable.printStackTrace();
								Toast.makeText(
										BaseApplication.context(),
										throwable.getMessage() + ",操作失败",
										Toast.LENGTH_SHORT).show();
							}

						});
			}
		});

		return convertView;
	}

	/**
	 * Holds one row's widgets. The constructor fills them from the inflated view, so a holder is
	 * built only right after inflation.
	 */
	static class ViewHold {

		@InjectView(R.id.tv_address_name)
		TextView tv_address_name;
		@InjectView(R.id.tv_address_phone)
		TextView tv_address_phone;
		@InjectView(R.id.tv_address_content)
		TextView tv_address_content;
		@InjectView(R.id.rb_address_check)
		RadioButton rb_address_check;
		@InjectView(R.id.tv_address_checktext)
		TextView tv_address_checktext;
		@InjectView(R.id.bt_address_edit)
		Button bt_address_edit;
		@InjectView(R.id.bt_address_delete)
		Button bt_address_delete;

		public ViewHold(View view) {
			ButterKnife.inject(this, view);
		}
	}

}

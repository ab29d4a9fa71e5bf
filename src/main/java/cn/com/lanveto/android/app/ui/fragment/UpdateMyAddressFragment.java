/*
 * Lets a logged-in user edit one existing delivery address and save it to the server. actionStart
 * either sends a guest to login or copies every field of the chosen address into intent extras for
 * a SimpleBackActivity page. onViewCreated reads those extras back, filling six editable fields
 * and keeping the id, default flag and user id aside. The save button validates the form in
 * beforePush, rebuilds an address from the edited text plus the kept values, and posts it as JSON
 * through LanvetoApi.modifyAddress. mAddHandler shows a wait dialog during the request, and on a
 * success flag it toasts and closes the host activity.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.utils.DeviceHelper;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.SysUserAddressVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.kymjs.kjframe.KJBitmap;

/**
 * 收货地址更改
 * 
 */
public class UpdateMyAddressFragment extends BaseFragment {

	/**
	 * These are static, so one set is shared by every instance; each onViewCreated overwrites
	 * them, and the save click reads whatever the latest call stored.
	 */
	private static String myaddress_id, myaddress_default, myaddress_user_id;

	@InjectView(R.id.et_address_personname)
	EditText et_address_personname;

	@InjectView(R.id.et_company_name)
	EditText et_company_name;

	@InjectView(R.id.et_address_phone)
	EditText et_address_phone;

	@InjectView(R.id.et_address_tel)
	EditText et_address_tel;

	@InjectView(R.id.et_address_code)
	EditText et_address_code;

	@InjectView(R.id.et_address_detailaddress)
	EditText et_address_detailaddress;

	@InjectView(R.id.btn_pr_push)
	Button mBtnPrPush;

	@InjectView(R.id.img_back)
	ImageView mImgBack;

	private final KJBitmap kjb = new KJBitmap();

	/**
	 * Handles the modify reply: onStart and onFinish wrap the request in a wait dialog, and both a
	 * flag other than 1 and any parse error end in onFailure.
	 */
	AsyncHttpResponseHandler mAddHandler = new AsyncHttpResponseHandler() {

		public void onStart() {
			super.onStart();
			showWaitDialog("正在保存");
		}

		public void onFinish() {
			super.onFinish();
			hideWaitDialog();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

			int msgCode = 0;

			try {
				String json = new String(bytes);
				Gson gson = new Gson();
				ResponseMsg<SysUserAddressVo> rm = gson.fromJson(json,
						new TypeToken<ResponseMsg<SysUserAddressVo>>() {
						}.getType());

				// A flag of 1 means saved; any other value, for example 0 with msg "x", is passed
				// to onFailure, which toasts "x,操作失败".
				msgCode = rm.getFlag();
				if (msgCode != 1) {
					onFailure(statusCode, headers, bytes, new RuntimeException(
							rm.getMsg()));
				} else {
					Toast.makeText(BaseApplication.context(), "保存成功",
							Toast.LENGTH_SHORT).show();
					// The reply can arrive after the fragment is detached, when getActivity()
					// returns null.
					if (UpdateMyAddressFragment.this.getActivity() != null) {
						UpdateMyAddressFragment.this.getActivity().finish();
					}
				}

			} catch (JsonIOException e) {
				// JSON I/O errors get a fixed message; any other exception, such as a
				// NullPointerException when Gson returns null for an empty body, is passed on
				// unchanged.
				onFailure(statusCode, headers, bytes, new RuntimeException(
						"数据解析错误"));
			} catch (Exception e) {
				e.printStackTrace();
				onFailure(statusCode, headers, bytes, e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] bytes,
				Throwable throwable) {

			throwable.printStackTrace();

			// A throwable with no message shows as "null,操作失败".
			Toast.makeText(BaseApplication.context(),
					throwable.getMessage() + ",操作失败", Toast.LENGTH_SHORT).show();
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the framework attaches the returned view itself.
		View view = inflater.inflate(R.layout.fragment_address_update,
				container, false);
		return view;
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Injection must come before the setText calls below, which would otherwise hit null
		// fields.
		ButterKnife.inject(this, view);
		et_address_personname.setText(getActivity().getIntent()
				.getStringExtra(MYADDRESS_CONTACT_PERSON));
		et_company_name.setText(getActivity().getIntent().getStringExtra(
				MYADDRESS_COMPANYNAME));
		et_address_phone.setText(getActivity().getIntent().getStringExtra(
				MYADDRESS_PHONE_NUMBER));
		et_address_tel.setText(getActivity().getIntent().getStringExtra(
				MYADDRESS_TELEPHONE));
		et_address_code.setText(getActivity().getIntent().getStringExtra(
				MYADDRESS_POSTCODE));
		et_address_detailaddress.setText(getActivity().getIntent()
				.getStringExtra(MYADDRESS_ADDRESS));
		// These three values have no input field, so they are kept here and sent back unchanged on
		// save.
		myaddress_id = getActivity().getIntent().getStringExtra(MYADDRESS_ID);
		myaddress_default = getActivity().getIntent().getStringExtra(
				MYADDRESS_DEFAULTADDRESS);
		myaddress_user_id = getActivity().getIntent().getStringExtra(
				MYADDRESS_USER_ID);
		mBtnPrPush.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// Nothing is sent unless beforePush passes; company, telephone and postcode are
				// never validated, so they may be empty.
				if (beforePush()) {
					SysUserAddressVo addsysuseraddress = new SysUserAddressVo();
					addsysuseraddress.setId(myaddress_id);
					addsysuseraddress.setPhone_number(et_address_phone
							.getText().toString());
					addsysuseraddress.setContact_person(et_address_personname
							.getText().toString());
					addsysuseraddress
							.setAddress(et_address_detailaddress.getText()
									.toString());
					addsysuseraddress.setUser_id(myaddress_user_id);
					addsysuseraddress.setCompanyName(et_company_name.getText()
							.toString());
					addsysuseraddress
							.setTelePhone(et_address_tel.getText().toString());
					addsysuseraddress.setDefaultAddress(myaddress_default);
					addsysuseraddress.setPostcode(et_address_code.getText()
							.toString());
					Gson gson = new Gson();
					// Gson serializes the whole address into the JSON string that modifyAddress
					// sends.
					String sysuseraddressStr = gson.toJson(addsysuseraddress);
					LanvetoApi.modifyAddress(sysuseraddressStr, mAddHandler);
				}
			}

		});

		mImgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UpdateMyAddressFragment.this.getActivity().onBackPressed();
			}
		});
	}

	/**
	 * When the user is logged in, vo must be non-null because each getter is called on it; for a
	 * guest, vo is not read.
	 */
	public static void actionStart(Context context, SysUserAddressVo vo) {
		boolean login = AppContext.getInstance().isLogin();
		if (!login) {
			AppContext.showToast(R.string.un_login);
			UIHelper.showLoginActivity(context);
		} else {
			Intent intent = new Intent(context, SimpleBackActivity.class);
			intent.putExtra("BUNDLE_KEY_PAGE",
					SimpleBackPage.UPDATEMYADDRESS.getValue());
			intent.putExtra(MYADDRESS_ID, vo.getId());
			intent.putExtra(MYADDRESS_PHONE_NUMBER, vo.getPhone_number());
			intent.putExtra(MYADDRESS_CONTACT_PERSON, vo.getContact_person());
			intent.putExtra(MYADDRESS_ADDRESS, vo.getAddress());
			intent.putExtra(MYADDRESS_USER_ID, vo.getUser_id());
			intent.putExtra(MYADDRESS_COMPANYNAME, vo.getCompanyName());
			intent.putExtra(MYADDRESS_TELEPHONE, vo.getTelePhone());
			intent.putExtra(MYADDRESS_DEFAULTADDRESS, vo.getDefaultAddress());
			intent.putExtra(MYADDRESS_POSTCODE, vo.getPostcode());
			context.startActivity(intent);
		}
	}

	/**
	 * 推送前判断
	 */
	protected boolean beforePush() {
		boolean isOk = false;

		// Checks run in order and stop at the first failure, which sets an error on that field and
		// focuses it, so only one problem shows at a time.
		if (!DeviceHelper.hasInternet()) {
			AppContext.showToastShort(R.string.tip_no_internet);
		} else if (this.et_address_personname.length() == 0) {
			this.et_address_personname.setError("请输入联系人");
			this.et_address_personname.requestFocus();
		} else if (this.et_address_phone.length() == 0) {
			this.et_address_phone.setError("请输入联系方式");
			this.et_address_phone.requestFocus();
		} else if (!this.et_address_phone.getText().toString()
				.matches("^[1][34578][0-9]{9}$")) {
			// The mobile pattern needs 11 digits, a leading 1 and a second digit of 3, 4, 5, 7 or
			// 8, so 13812345678 passes while 12812345678 and the 10-digit 1381234567 fail.
			this.et_address_phone.setError("请核查您的手机号");
			this.et_address_phone.requestFocus();
		} else if (this.et_address_detailaddress.length() == 0) {
			this.et_address_detailaddress.setError("请输入详细地址");
			this.et_address_detailaddress.requestFocus();
		} else {
			isOk = true;
		}

		return isOk;

	}

	/**
	 * actionStart writes these extra keys and onViewCreated reads them, so both sides must use the
	 * same constant.
	 */
	public static final String MYADDRESS_ID = "myaddress_id";
	public static final String MYADDRESS_PHONE_NUMBER = "myaddress_phone_number";
	public static final String MYADDRESS_CONTACT_PERSON = "myaddress_contact_person";
	public static final String MYADDRESS_ADDRESS = "myaddress_address";
	public static final String MYADDRESS_USER_ID = "myaddress_user_id";

	public static final String MYADDRESS_COMPANYNAME = "myaddress_companyname";

	public static final String MYADDRESS_TELEPHONE = "myaddress_telephone";

	public static final String MYADDRESS_DEFAULTADDRESS = "myaddress_defaultaddress";

	public static final String MYADDRESS_POSTCODE = "myaddress_postcode";

}

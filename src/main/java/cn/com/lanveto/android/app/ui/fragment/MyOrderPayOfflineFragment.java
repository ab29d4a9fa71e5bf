/*
 * Records a company bank transfer for one or more orders and submits it for review. initView reads
 * the order ids and total from the hosting intent and fetches a prefilled RemittanceVo, and the
 * submit button stays disabled until that fetch succeeds. Picking a receipt image uploads it at
 * once and stores the returned value as the payfile of that same record. Submitting validates the
 * form with beforePush, copies the fields into the record and posts it as JSON. remittanceVo is
 * thus the shared record that the fetch creates and that both the upload and the submit fill in.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.utils.ImageUtils;
import cn.com.lanveto.android.app.utils.StringUtils;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.vo.product.RemittanceVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 公司转账：填写汇款信息（流水号、日期、公司、银行、账号、汇款单照片）并提交
 */
public class MyOrderPayOfflineFragment extends BaseFragment {

    /**
     * Request code for the image chooser; onActivityResult ignores every other code.
     */
    public static final int ACTION_TYPE_ALBUM = 3;

    private RemittanceVo remittanceVo;
    private EditText mEtPaynumber;
    private EditText mEtPaydate;
    private EditText mEtPaycompany;
    private EditText mEtPaybank;
    private EditText mEtPayaccount;
    private ImageView mImgPayfile;
    private TextView mTvProjectname;
    private Button mBtnSubmit;

    /**
     * Opens this form inside SimpleBackActivity, with the order ids and total passed as extras
     * under OrderPayFragment's keys; NEW_TASK lets a non-activity context start it.
     */
    public static void actionStart(Context context, String orderIds, String total) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MYORDERPAY.getValue());
        intent.putExtra(OrderPayFragment.ORDER_IDS, orderIds);
        intent.putExtra(OrderPayFragment.TOTAL, total);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_pay_offline, container, false);
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        // The ids are passed to the prefill fetch as given.
        String orderIds = getActivity().getIntent().getStringExtra(OrderPayFragment.ORDER_IDS);
        ((TextView) view.findViewById(R.id.tv_total)).setText("应付金额：¥ " + getActivity().getIntent().getStringExtra(OrderPayFragment.TOTAL));
        mTvProjectname = (TextView) view.findViewById(R.id.tv_projectname);
        mEtPaynumber = (EditText) view.findViewById(R.id.et_paynumber);
        mEtPaydate = (EditText) view.findViewById(R.id.et_paydate);
        mEtPaycompany = (EditText) view.findViewById(R.id.et_paycompany);
        mEtPaybank = (EditText) view.findViewById(R.id.et_paybank);
        mEtPayaccount = (EditText) view.findViewById(R.id.et_payaccount);
        mImgPayfile = (ImageView) view.findViewById(R.id.img_payfile);
        mImgPayfile.setOnClickListener(this);
        mBtnSubmit = (Button) view.findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(this);
        // Kept disabled so beforePush cannot write into remittanceVo before the fetch below has
        // set it.
        mBtnSubmit.setEnabled(false);
        LanvetoApi.fetchRemittanceBeforeInsert(orderIds, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                ResponseMsg<RemittanceVo> responseMsg = new Gson().fromJson(new String(responseBody),
                        new TypeToken<ResponseMsg<RemittanceVo>>() {
                        }.getType());
                if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                    Toast.makeText(BaseApplication.context(), responseMsg.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Holds the server's record; form fields are copied into it only at submit time.
                remittanceVo = responseMsg.getData();
                mTvProjectname.setText("订单编号：" + remittanceVo.getProjectname());
                // On a failed flag or a network failure the button stays disabled, so the form
                // cannot be submitted until the page is opened again.
                mBtnSubmit.setEnabled(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(BaseApplication.context(), "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_payfile) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Started through the activity, so the result goes to the activity's onActivityResult
            // and reaches this fragment only if the activity passes it on.
            getActivity().startActivityForResult(Intent.createChooser(intent, "选择图片"), ACTION_TYPE_ALBUM);
        } else if (beforePush()) {
            // The whole record is serialized with Gson, including any payfile set by an earlier
            // upload.
            LanvetoApi.addRemittance(new Gson().toJson(remittanceVo), new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showWaitDialog("正在提交");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    ResponseMsg<RemittanceVo> responseMsg = new Gson().fromJson(new String(responseBody),
                            new TypeToken<ResponseMsg<RemittanceVo>>() {
                            }.getType());
                    if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                        Toast.makeText(BaseApplication.context(), responseMsg.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BaseApplication.context(), "提交成功，请等待审核", Toast.LENGTH_SHORT).show();
                        // The response can arrive after the user has left, so the activity is
                        // checked before finishing.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(BaseApplication.context(), "网络异常", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 校验并把表单写入汇款信息
     */
    private boolean beforePush() {
        // The text must parse with the yyyy-MM-dd pattern; text that does not match, such as one
        // written with slashes, throws ParseException and sets paydate to null.
        Calendar paydate = Calendar.getInstance();
        try {
            paydate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(mEtPaydate.getText().toString()));
        } catch (ParseException e) {
            paydate = null;
        }
        // Checks run in form order and stop at the first empty or invalid field, so each tap shows
        // at most one error.
        if (mEtPaynumber.length() == 0) {
            mEtPaynumber.setError("请输入汇款流水号");
        } else if (paydate == null) {
            mEtPaydate.setError("请按 2016-01-31 的格式输入汇款日期");
        } else if (mEtPaycompany.length() == 0) {
            mEtPaycompany.setError("请输入汇款公司");
        } else if (mEtPaybank.length() == 0) {
            mEtPaybank.setError("请输入汇款银行");
        } else if (mEtPayaccount.length() == 0) {
            mEtPayaccount.setError("请输入汇款账号");
        } else {
            // Fields are copied only after every check has passed, so a failed attempt leaves the
            // record unchanged.
            remittanceVo.setPaynumber(mEtPaynumber.getText().toString());
            remittanceVo.setPaydate(paydate);
            remittanceVo.setPaycompany(mEtPaycompany.getText().toString());
            remittanceVo.setPaybank(mEtPaybank.getText().toString());
            remittanceVo.setPayaccount(mEtPayaccount.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything but a successful pick under ACTION_TYPE_ALBUM is ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != ACTION_TYPE_ALBUM) {
            return;
        }
        Uri uri = data.getData();
        // There are two ways to turn the content URI into a file path, and the second is tried
        // only when the first gives an empty result.
        String path = ImageUtils.getAbsolutePathFromNoStandardUri(uri);
        if (StringUtils.isEmpty(path)) {
            path = ImageUtils.getAbsoluteImagePath(getActivity(), uri);
        }
        // The 200 by 200 thumbnail is loaded before the upload so the success callback can show it
        // without reading the file again.
        final Bitmap bitmap = ImageUtils.loadImgThumbnail(path, 200, 200);
        try {
            // The picture is uploaded on pick, not at submit; the string the server returns
            // becomes the payfile reference.
            LanvetoApi.uploadInventoryPicture(new File(path), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    ResponseMsg<String> responseMsg = new Gson().fromJson(new String(responseBody),
                            new TypeToken<ResponseMsg<String>>() {
                            }.getType());
                    if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                        Toast.makeText(BaseApplication.context(), responseMsg.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // An upload that finishes before the prefill fetch has produced a record has
                    // nothing to attach to, so it is reported as failed.
                    if (remittanceVo == null) {
                        Toast.makeText(BaseApplication.context(), "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    remittanceVo.setPayfile(responseMsg.getData());
                    // The thumbnail replaces the placeholder only after the server has accepted
                    // the image.
                    mImgPayfile.setImageBitmap(bitmap);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(BaseApplication.context(), "上传失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (FileNotFoundException e) {
            Toast.makeText(BaseApplication.context(), "图像不存在，上传失败", Toast.LENGTH_SHORT).show();
        }
    }
}

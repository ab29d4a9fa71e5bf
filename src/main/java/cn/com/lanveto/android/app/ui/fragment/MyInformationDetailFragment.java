/*
 * Shows the logged-in user's profile and lets the user replace the portrait. onResume fetches the
 * profile through mInfoHandler, which fills the text views and stores mUser for the audit entry.
 * Tapping the portrait opens a chooser, and the album or camera result comes back to
 * onActivityResult. From there startActionCrop asks for a square crop, and the crop result
 * triggers uploadNewPhoto. origUri (the camera target) and protraitFile (the crop target) carry
 * state between these separate activity results, and origUri is saved in the instance state so a
 * recreated fragment can still crop the camera shot.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.utils.DialogHelper;
import cn.com.lanveto.android.app.utils.Toolkit;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.vo.system.UserVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;

import org.kymjs.kjframe.KJBitmap;

/**
 * 我的资料：头像（图库/拍照 → 裁剪 → 上传）、姓名、手机、所属单位，身份认证入口
 */
public class MyInformationDetailFragment extends BaseFragment {

    /**
     * Edge length in pixels passed as both outputX and outputY to the crop request, so the
     * portrait comes back as a 200 by 200 square.
     */
    private static final int CROP = 200;
    /**
     * Directory on external storage for camera shots and cropped portraits; the choice dialog
     * calls mkdirs on it before either the camera or the crop writes there.
     */
    private static final String FILE_SAVEPATH = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/lanveto/portrait/";

    private ImageView mIvPortrait;
    private TextView mTvName;
    private TextView mTvMobile;
    private TextView mTvCompany;
    private UserVo mUser;
    /**
     * Where the camera is told to write its photo; request code 1 crops from this URI rather than
     * from the returned intent.
     */
    private Uri origUri;
    /**
     * Crop output file, set in startActionCrop and read by uploadNewPhoto after request code 0
     * returns.
     */
    private File protraitFile;
    private final KJBitmap kjb = new KJBitmap();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera activity can outlive this fragment instance, so origUri must survive
        // recreation for request code 1 to find the shot.
        outState.putParcelable("origUri", origUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_information_detail, container, false);
        if (savedInstanceState != null) {
            origUri = savedInstanceState.getParcelable("origUri");
        }
        mIvPortrait = (ImageView) view.findViewById(R.id.iv_portrait);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvMobile = (TextView) view.findViewById(R.id.tv_mobile);
        mTvCompany = (TextView) view.findViewById(R.id.tv_company);
        mIvPortrait.setOnClickListener(this);
        view.findViewById(R.id.tv_audit).setOnClickListener(this);
        // When not logged in, the login screen opens but the layout is still returned; onResume
        // skips the fetch until isLogin is true.
        if (!AppContext.getInstance().isLogin()) {
            UIHelper.showLoginActivity(getActivity());
        }
        return view;
    }

    /**
     * 每次回到本页都重新获取（身份认证提交后状态会变）
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppContext.getInstance().isLogin()) {
            // Runs on every resume rather than once, so an audit state changed in IdAuditFragment
            // shows when the user comes back.
            LanvetoApi.getMyInformation(AppContext.getInstance().getProperty("user.id"), mInfoHandler);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_audit) {
            // mUser stays null until a profile request has succeeded, so a tap before then does
            // nothing.
            if (mUser != null) {
                IdAuditFragment.actionStart(getActivity(), mUser.getAuditState());
            }
            return;
        }
        // Every click that is not the audit entry lands here, which in this layout means the
        // portrait.
        DialogHelper.getSelectDialog(getActivity(), "选择图片", getResources().getStringArray(R.array.choose_picture),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        new File(FILE_SAVEPATH).mkdirs();
                        if (which == IdAuditFragment.ACTION_TYPE_ALBUM) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            startActivityForResult(intent, 2);
                        } else {
                            // Putting the current millisecond time in the name gives each capture
                            // its own file.
                            origUri = Uri.fromFile(new File(FILE_SAVEPATH, "camera_" + System.currentTimeMillis() + ".jpg"));
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, origUri);
                            startActivityForResult(intent, 1);
                        }
                    }
                }).show();
    }

    /**
     * Asks the platform crop action for a 1:1 crop of data, scaled to CROP by CROP, written to a
     * new timestamped file in FILE_SAVEPATH; the result returns as request code 0.
     */
    private void startActionCrop(Uri data) {
        protraitFile = new File(FILE_SAVEPATH, "portrait_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("output", Uri.fromFile(protraitFile));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP);
        intent.putExtra("outputY", CROP);
        intent.putExtra("scale", true);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks, shots and crops all stop here, leaving the current portrait
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request codes form a chain: 1 (camera) and 2 (album) both lead into the crop, and 0
        // (crop finished) leads to the upload.
        switch (requestCode) {
            case 0:
                uploadNewPhoto();
                break;
            case 1:
                startActionCrop(origUri);
                break;
            case 2:
                startActionCrop(data.getData());
                break;
            default:
                break;
        }
    }

    private void uploadNewPhoto() {
        // The dialog is closed by onFinish on the request path, and directly in the catch below
        // when the file cannot be opened.
        showWaitDialog("正在上传头像...");
        try {
            LanvetoApi.updatePortrait(AppContext.getInstance().getProperty("user.id"), protraitFile,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            ResponseMsg<String> responseMsg = new Gson().fromJson(new String(responseBody),
                                    new TypeToken<ResponseMsg<String>>() {
                                    }.getType());
                            // The local cropped file is shown only after the server accepts it, so
                            // a rejected upload leaves the old image in place.
                            if (responseMsg.getFlag() == ResponseMsg.FLAG_CODE_SUCCESS) {
                                mIvPortrait.setImageBitmap(BitmapFactory.decodeFile(protraitFile.getPath()));
                                AppContext.showToastShort("头像已更新");
                            } else {
                                AppContext.showToast("上传失败：" + responseMsg.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            AppContext.showToast("上传失败");
                        }

                        @Override
                        public void onFinish() {
                            hideWaitDialog();
                        }
                    });
        } catch (FileNotFoundException e) {
            hideWaitDialog();
            AppContext.showToast("图像不存在，上传失败");
        }
    }

    /**
     * Parses the profile response, keeps it in mUser and fills the name, mobile and company
     * labels, each behind its own prefix.
     */
    private final AsyncHttpResponseHandler mInfoHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            ResponseMsg<UserVo> responseMsg = new Gson().fromJson(new String(responseBody),
                    new TypeToken<ResponseMsg<UserVo>>() {
                    }.getType());
            // On a non-success flag mUser keeps its previous value, so the audit entry keeps using
            // the last loaded state.
            if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                AppContext.showToast("获取资料失败：" + responseMsg.getMsg());
                return;
            }
            mUser = responseMsg.getData();
            mTvName.setText("姓名：" + Toolkit.nullToStr(mUser.getName()));
            mTvMobile.setText("手机：" + Toolkit.nullToStr(mUser.getMobile()));
            // The company shown is the name of the belonging user; when there is no belonging user
            // the label gets only its prefix.
            mTvCompany.setText("所属单位：" + (mUser.getBelongUser() == null ? "" : Toolkit.nullToStr(mUser.getBelongUser().getName())));
            // Without a portrait URL the image view keeps what it showed before, such as a freshly
            // uploaded local bitmap.
            if (mUser.getPortrait() != null) {
                kjb.display(mIvPortrait, mUser.getPortrait());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络服务器连接错误，原因是：" + error.getMessage());
        }
    };
}

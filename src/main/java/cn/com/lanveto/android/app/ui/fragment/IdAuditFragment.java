/*
 * Shows and edits a user's identity verification record (name, ID number, ID photo, position, work
 * unit and work area) in one of four modes chosen by the audit_state extra of the hosting
 * SimpleBackActivity. In every mode except "notaudit", initView calls LanvetoApi.getUserExt, and
 * mDataFetchHandler parses the reply into mUserExtVo and fills the views through initial. In
 * "notaudit" the fragment starts from a new record with a fixed default area. Text watchers, the
 * spinner listener, the photo upload callback and the region broadcast receiver all write into the
 * shared mUserExtVo, and the save button checks it and sends it as JSON. A photo goes through a
 * chain of activity results: album or camera, then the system crop (request 0), then upload.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.utils.DialogHelper;
import cn.com.lanveto.android.app.utils.FileUtil;
import cn.com.lanveto.android.app.utils.ImageUtils;
import cn.com.lanveto.android.app.utils.StringUtils;
import cn.com.lanveto.android.app.utils.Toolkit;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.engineervo.EngineerVo;
import cn.com.lanveto.vo.product.PlatformRejectVo;
import cn.com.lanveto.vo.product.UserExtVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class IdAuditFragment extends BaseFragment {

    /**
     * Intent extra key that actionStart writes and onCreateView reads back. initView handles
     * "auditing", "audit_reject", "notaudit" and "auditthrough"; any other value closes the
     * activity.
     */
    public static final String AUDIT_STATE = "audit_state";
    //调取图库
    public static final int ACTION_TYPE_ALBUM = 0;
    //调取相机
    public static final int ACTION_TYPE_PHOTO = 1;

    /**
     * Edge length in pixels of the square crop output. It is also the width and height of the
     * preview thumbnail in uploadNewPhoto.
     */
    private static final int CROP = 200;
    /**
     * Directory for cropped images created by getUploadTempFile. It is computed once, when the
     * class is loaded.
     */
    private static final String FILE_SAVEPATH = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/lanveto/imagecache/";

    @InjectView(R.id.error_layout)
    EmptyLayout mEmptyView;
    @InjectView(R.id.tv_state)
    TextView mTvState;
    @InjectView(R.id.tv_info)
    TextView mTvinfo;
    @InjectView(R.id.lo_reject)
    View mLoReject;
    @InjectView(R.id.tv_reject_reason)
    TextView mTvRejectReason;
    @InjectView(R.id.layout_audit)
    View mLoAudit;
    @InjectView(R.id.et_idname)
    EditText mEtIdname;
    @InjectView(R.id.et_idnumber)
    EditText mEtIdnumber;
    @InjectView(R.id.img_id_picture)
    ImageView mImgIdPicture;
    @InjectView(R.id.tv_position)
    TextView mTvPosition;
    @InjectView(R.id.sp_position)
    Spinner mSpPosition;
    @InjectView(R.id.et_p_workunit)
    EditText mEtP_Workunit;
    @InjectView(R.id.lo_region_choose)
    View mLoRegionChoose;
    @InjectView(R.id.tv_region_name)
    TextView mTvRegionName;
    @InjectView(R.id.btn_save)
    Button mBtnSave;

    /**
     * Shared record that every listener writes into. mDataFetchHandler replaces it on a successful
     * fetch, and the listeners read the field when an event fires, so they always update the
     * current instance.
     */
    private UserExtVo mUserExtVo;

    ArrayAdapter<String> positionAdpter;

    /**
     * Mode string taken from the host activity's intent in onCreateView; initView, initialListener
     * and mDataFetchHandler branch on it.
     */
    private String auditState;

    private Bitmap protraitBitmap;
    /**
     * protraitPath and protraitFile are set by getUploadTempFile before the crop starts and are
     * read by uploadNewPhoto after the crop returns.
     */
    private String protraitPath;
    private String picture;
    private File protraitFile;
    /**
     * Camera output target. It is saved in onSaveInstanceState so that request 1 in
     * onActivityResult can still crop it after the fragment is recreated.
     */
    private Uri origUri;
    private Uri cropUri;
    private String theLarge;

    /**
     * When a region is chosen, copies the code and name stored under RegionChooseFragment's keys
     * in AppContext into the record and shows the name in the region label.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.com.lanveto.action.REGION_CHOOSE")) {

                mUserExtVo.setWorkAreaId(AppContext.getInstance().getProperty(RegionChooseFragment.REGION_CODE));
                mUserExtVo.setWorkArea(AppContext.getInstance().getProperty(RegionChooseFragment.REGION_NAME));

                mTvRegionName.setText("工作区域:" + AppContext.getInstance().getProperty(RegionChooseFragment.REGION_NAME));

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver is registered on the activity here and unregistered in onDestroy, so it
        // listens for the whole life of the fragment, not only while the fragment is visible.
        IntentFilter filter = new IntentFilter(
                "cn.com.lanveto.action.REGION_CHOOSE");
        getActivity().registerReceiver(mReceiver, filter);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The mode comes from the host activity's intent, not from fragment arguments, which
        // matches how actionStart builds the intent.
        auditState = getActivity().getIntent().getStringExtra(AUDIT_STATE);
        return inflater.inflate(R.layout.fragment_id_audit, container, false);
    }

    /**
     * Opens SimpleBackActivity on the IDAUDIT page with the given mode. FLAG_ACTIVITY_NEW_TASK
     * allows a caller to start it from a context that is not an activity.
     */
    public static void actionStart(Context context, String auditState) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BUNDLE_KEY_PAGE",
                SimpleBackPage.IDAUDIT.getValue());
        intent.putExtra(AUDIT_STATE, auditState);
        context.startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("origUri", origUri);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must happen before initView, because initView and its helpers use every bound
        // view.
        ButterKnife.inject(this, view);
        if (savedInstanceState != null) {
            origUri = savedInstanceState.getParcelable("origUri");
        }
        initView(view);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The spinner adapter is set up before the mode switch because initial selects a spinner
        // item by index.
        initialSppineers();
        // auditState must be non-null here, since a switch on a null String throws
        // NullPointerException.
        switch (auditState) {
            case "auditing":
                mTvState.setText("状态：（认证中）");
                mTvPosition.setVisibility(View.GONE);
                mLoAudit.setVisibility(View.GONE);
                // The loading overlay stays up until mDataFetchHandler either hides it or switches
                // it to an error.
                mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                setEditable(true);
                LanvetoApi.getUserExt(mDataFetchHandler);
                break;
            case "audit_reject":
                mTvState.setText("状态：（被驳回）");
                mLoReject.setVisibility(View.VISIBLE);
                mLoAudit.setVisibility(View.GONE);
                mTvPosition.setVisibility(View.GONE);
                mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                setEditable(true);
                LanvetoApi.getUserExt(mDataFetchHandler);
                break;
            case "notaudit":
                mTvState.setText("状态：（未认证）");
                setEditable(true);
                mTvPosition.setVisibility(View.GONE);
                // No fetch is made in this mode. The new record gets a fixed area name and id, so
                // the saved record carries a work area even if the user never opens the region
                // chooser.
                mUserExtVo = new UserExtVo();
                mUserExtVo.setWorkArea("北京-北京");
                mUserExtVo.setWorkAreaId("1-34");
                initial(mUserExtVo);
                break;
            case "auditthrough":
                mTvState.setText("状态：（已认证）");
                setEditable(false);
                mLoAudit.setVisibility(View.GONE);
                mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                mBtnSave.setVisibility(View.GONE);
                LanvetoApi.getUserExt(mDataFetchHandler);
                break;
            default:
                Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_LONG).show();
                getActivity().finish();
                break;
        }
        // Listeners are attached after the switch. In "auditthrough" mode the photo and region
        // click listeners are left out.
        initialListener();


        // In every mode, tapping the empty layout shows loading again and repeats the fetch, with
        // the result going through mDataFetchHandler.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                LanvetoApi.getUserExt(mDataFetchHandler);
            }
        });
    }

    /**
     * setOnClickListener makes a view clickable again, so setEditable(false) alone would not lock
     * the photo and region views; that is why initialListener also skips those listeners in
     * "auditthrough" mode.
     */
    private void setEditable(boolean isEditable) {
        mEtIdname.setEnabled(isEditable);
        mEtIdnumber.setEnabled(isEditable);
        mImgIdPicture.setClickable(isEditable);
        mLoRegionChoose.setClickable(isEditable);
        mEtP_Workunit.setClickable(isEditable);
    }

    private List<String> defaultPositionList;
    /**
     * initial matches the record's position text against this array by index. For example, "技术"
     * selects index 4.
     */
    private String defaultPositionStrs[] = {"商务", "决策", "采购", "销售", "技术"};

    private void initialSppineers() {
        defaultPositionList = Arrays.asList(defaultPositionStrs);
        positionAdpter = new ArrayAdapter<>(getActivity(), R.layout.spineer_text_item, defaultPositionList);
        mSpPosition.setAdapter(positionAdpter);
        // On each selection, the chosen string is written to the record and the shown item is
        // tinted black.
        mSpPosition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Spinner spinner = (Spinner) parent;
                String positionStr = spinner.getItemAtPosition(position).toString();
                TextView tv = (TextView) view;
                tv.setTextColor(getActivity().getResources().getColor(R.color.black));
                mUserExtVo.setPositiondescription(positionStr);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills the views from a record. The photo is loaded through kjb only when the record has an
     * ID card photo value. The spinner is moved only on an exact match with one of the five
     * entries, but mTvPosition shows the stored text either way.
     */
    private void initial(UserExtVo userExtVo) {
        // After a fetch the text watchers are already attached, so these setText calls fire
        // afterTextChanged and write the same values back into the record.
        mEtIdname.setText(Toolkit.nullToStr(userExtVo.getIdname()));
        mEtIdnumber.setText(Toolkit.nullToStr(userExtVo.getIdnumber()));
        if (userExtVo.getIdcardphoto() != null) {
            kjb.display(mImgIdPicture, userExtVo.getIdcardphoto());
        }

        if (userExtVo.getPositiondescription() != null) {

            for (int i = 0; i < defaultPositionStrs.length; i++) {
                if (defaultPositionStrs[i].equals(userExtVo.getPositiondescription())) {
                    mSpPosition.setSelection(i);
                    break;
                }
            }
            mTvPosition.setText(userExtVo.getPositiondescription());

        }
        mEtP_Workunit.setText(Toolkit.nullToStr(userExtVo.getP_workunit()));
        mTvRegionName.setText("工作区域：" + Toolkit.nullToStr(userExtVo.getWorkArea()));

    }

    private void initialListener() {
        mEtIdname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole field text into the record after every edit, so the record
                // always matches what is shown.
                mUserExtVo.setIdname(mEtIdname.getText().toString());
            }
        });

        mEtIdnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mUserExtVo.setIdnumber(mEtIdnumber.getText().toString());
            }
        });

        // Without this listener the photo view never opens the picker in read-only mode.
        if (!"auditthrough".equals(auditState)) {
            mImgIdPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleSelectPicture();
                }
            });
        }

        mEtP_Workunit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mUserExtVo.setP_workunit(mEtP_Workunit.getText().toString());
            }
        });

        if (!"auditthrough".equals(auditState)) {
            mLoRegionChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RegionChooseFragment.actionStart(getApplication());
                }
            });
        }

        // The checks run in order (name, ID number, uploaded photo, work unit) and stop at the
        // first one that fails. The photo check passes only after uploadNewPhoto has stored a
        // server value in the record.
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEtIdname.length() == 0) {
                    mEtIdname.setError("请填写真实姓名");
                } else if (mEtIdnumber.length() == 0) {
                    mEtIdnumber.setError("请填写身份证号");
                } else if (mUserExtVo.getIdcardphoto() == null) {
                    Toast.makeText(BaseApplication.context(), "上传身份证图片", Toast.LENGTH_SHORT).show();
                } else if (mEtP_Workunit.length() == 0) {
                    mEtP_Workunit.setError("请填写工作单位");
                } else {
                    Gson gson = new Gson();
                    // The whole shared record is serialized, including the position, area and
                    // photo fields set by other listeners.
                    LanvetoApi.modifyUserExt(gson.toJson(mUserExtVo), new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showWaitDialog("正在保存");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideWaitDialog();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String json = new String(responseBody);
                            Gson gson = new Gson();
                            ResponseMsg<EngineerVo> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<EngineerVo>>() {
                            }.getType());
                            int code = responseMsg.getFlag();
                            // Any flag other than success shows a generic error and leaves the
                            // form open so the user can retry.
                            if (code != ResponseMsg.FLAG_CODE_SUCCESS) {
                                Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(BaseApplication.context(), "保存成功", Toast.LENGTH_SHORT).show();
                                // The response may arrive after the fragment has been detached,
                                // and then getActivity returns null.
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
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, using the same activity.
        getActivity().unregisterReceiver(mReceiver);
    }

    private void handleSelectPicture() {
        // The dialog's item index goes straight to goToSelectPicture, so the order of
        // R.array.choose_picture must match ACTION_TYPE_ALBUM (0) and ACTION_TYPE_PHOTO (1).
        DialogHelper.getSelectDialog(getActivity(), "选择图片", getResources().getStringArray(R.array.choose_picture), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                goToSelectPicture(i);
            }
        }).show();
    }

    private void goToSelectPicture(int which) {
        switch (which) {
            case ACTION_TYPE_ALBUM:
                startImagePick();
                break;
            case ACTION_TYPE_PHOTO:
                startTakePhoto();
                break;
            default:
                break;
        }
    }

    private void startImagePick() {
        // Below API 19 the picker uses ACTION_GET_CONTENT; from API 19 on it uses ACTION_PICK on
        // MediaStore images. Both use request code 2, whose result Uri goes to the crop step.
        if(Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        }
    }

    /**
     * The photo goes to a file under /lanveto/Camera/ on external storage. origUri is stored before
     * launch because the camera result is then cropped from origUri, not from the returned intent.
     */
    private void startTakePhoto() {
        // An empty savePath marks storage that is not mounted, and the check below relies on that.
        String savePath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/lanveto/Camera/";
            File savedir = new File(savePath);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        }

        // 没有挂载SD卡，无法保存文件
        if (StringUtils.isEmpty(savePath)) {
            AppContext.showToastShort("无法保存照片，请检查SD卡是否挂载");
            return;
        }

        // The yyyyMMddHHmmss pattern gives a 14-digit timestamp for the file name.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        String fileName = "lanveto_" + timeStamp + ".jpg";// 照片命名
        File out = new File(savePath, fileName);
        Uri uri = Uri.fromFile(out);

        // Set before launch because the camera writes to EXTRA_OUTPUT, and request 1 then crops
        // from this Uri rather than from the returned intent.
        origUri = uri;

        theLarge = savePath + fileName;// 该照片的绝对路径

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 1 is handled in onActivityResult.
        startActivityForResult(intent, 1);
    }

    /**
     * Returns the crop destination and, as a side effect, sets protraitPath, protraitFile and
     * cropUri for uploadNewPhoto. It returns null, after a toast, when storage is not mounted. The
     * extension follows the source file: a .png source gives lanveto_crop_ plus the timestamp plus
     * .png, and an unknown format falls back to jpg.
     */
    private Uri getUploadTempFile(Uri uri) {
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File savedir = new File(FILE_SAVEPATH);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        } else {
            AppContext.showToast("无法保存上传的图片，请检查SD卡是否挂载");
            return null;
        }

        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());

        // Tries to read a path straight from the Uri first and falls back to a lookup through the
        // activity when that gives nothing.
        String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);

        if (StringUtils.isEmpty(thePath)) {
            thePath = ImageUtils.getAbsoluteImagePath(getActivity(),
                    uri);
        }
        String ext = FileUtil.getFileFormat(thePath);
        ext = StringUtils.isEmpty(ext) ? "jpg" : ext;

        // 照片命名
        String cropFileName = "lanveto_crop_" + timeStamp + "." + ext;
        // 裁剪图片的绝对路径
        protraitPath = FILE_SAVEPATH + cropFileName;
        protraitFile = new File(protraitPath);
        cropUri = Uri.fromFile(protraitFile);
        return cropUri;
    }

    /**
     * Asks the system crop activity for a 1:1 crop scaled to CROP by CROP pixels and written to
     * the file from getUploadTempFile; the result comes back as request code 0.
     */
    private void startActionCrop(Uri data) {
        Intent intent = new Intent("com.android.camera.action.CROP");// 打开系统自带的裁剪图片的intent
        intent.setDataAndType(data, "image/*");
        intent.putExtra("output", this.getUploadTempFile(data));
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP);// 输出图片大小
        intent.putExtra("outputY", CROP);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, 0);
    }

    /**
     * Image loader that initial uses to show the photo value stored in the record.
     */
    private final KJBitmap kjb = new KJBitmap();

    /**
     * Results other than RESULT_OK, such as a cancelled picker, camera or crop, are ignored.
     * Codes: 0 is the finished crop, 1 the camera, 2 the album.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        // 用户没有进行有效的设置操作，返回
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 裁剪完成
                case 0:
                    uploadNewPhoto();
                    break;
                // 拍照返回
                case 1:
                    startActionCrop(origUri);
                    break;
                // 图库选择返回
                case 2:
                    // Album results carry the chosen image as the intent's data Uri.
                    startActionCrop(imageReturnIntent.getData());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Decodes a CROP-sized thumbnail of the cropped file as a preview, then uploads the file
     * itself. The preview is shown only after the server accepts the upload.
     */
    private void uploadNewPhoto() {
        // 获取缩略图
        showWaitDialog("正在上传图片...");
        if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {
            protraitBitmap = ImageUtils
                    .loadImgThumbnail(protraitPath, CROP, CROP);
        } else {
            AppContext.showToast("图像不存在，上传失败");
        }
        if (protraitBitmap != null) {
            try {
                // uploadInventoryPicture can throw FileNotFoundException, and the catch below also
                // closes the wait dialog.
                LanvetoApi.uploadInventoryPicture(protraitFile, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String json = new String(responseBody);
                        Gson gson = new Gson();
                        ResponseMsg<String> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<String>>() {
                        }.getType());
                        if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                            AppContext.showToast("上传失败");
                            return;
                        }
                        AppContext.showToast("上传成功");
                        // The string the server returns becomes the record's idcardphoto, which
                        // the save check requires.
                        picture = responseMsg.getData();
                        mImgIdPicture.setImageBitmap(protraitBitmap);
                        mUserExtVo.setIdcardphoto(picture);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                          Throwable error) {
                        AppContext.showToast("上传失败");
                    }

                    @Override
                    public void onFinish() {
                        // Closes the wait dialog after both success and failure.
                        hideWaitDialog();
                    }

                });
            } catch (FileNotFoundException e) {
                hideWaitDialog();
                AppContext.showToast("图像不存在，上传失败");
            }
        } else {
            hideWaitDialog();
        }

    }

    /**
     * Parses a reply whose data is an array of JSON strings. Element 0 is always read as the
     * UserExtVo; element 1 is read as the PlatformRejectVo only in "audit_reject" mode.
     */
    private AsyncHttpResponseHandler mDataFetchHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String json = new String(responseBody);
            Gson gson = new Gson();
            ResponseMsg<String[]> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<String[]>>() {
            }.getType());
            int code = responseMsg.getFlag();
            if (code != ResponseMsg.FLAG_CODE_SUCCESS) {
                Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                String[] strs = responseMsg.getData();
                mUserExtVo = gson.fromJson(strs[0], new TypeToken<UserExtVo>() {
                }.getType());
                initial(mUserExtVo);
                // In read-only mode the position is shown as plain text; otherwise the spinner is
                // shown so the user can change it.
                if ("auditthrough".equals(auditState)) {
                    mTvPosition.setVisibility(View.VISIBLE);
                    mSpPosition.setVisibility(View.GONE);
                } else {
                    mTvPosition.setVisibility(View.GONE);
                    mSpPosition.setVisibility(View.VISIBLE);
                }
                if ("audit_reject".equals(auditState)) {
                    PlatformRejectVo platformRejectVo = gson.fromJson(strs[1], new TypeToken<PlatformRejectVo>() {
                    }.getType());
                    mTvRejectReason.setText("驳回原因: " + platformRejectVo.getReason());
                }
                // The overlay is hidden and the form revealed only after the record has been
                // applied to the views.
                mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                mLoAudit.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            Toast.makeText(BaseApplication.context(), "网络异常", Toast.LENGTH_SHORT).show();
            // The error state stays until the user taps the empty layout, which repeats the fetch.
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

    };
}

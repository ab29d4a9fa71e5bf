/*
 * Runs a screen that edits and publishes a project requirement, hosted in SimpleBackActivity.
 * actionStart packs the requirement's values into string extras. onViewCreated binds the views,
 * copies those extras into the state fields (validdays, regioncode, regionname, requirment,
 * requirment_id) and attaches the listeners. The radio groups, the two selection dialogs and the
 * region broadcast receiver all write the same state fields, and the push button reads them back
 * into a ProjectRequirementsVo. The picture goes through activity results: album (request 2) or
 * camera (request 1), then crop (request 0), then upload. The uploaded picture value is sent with
 * the push and deleted on back.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import cn.com.lanveto.android.app.utils.DeviceHelper;
import cn.com.lanveto.android.app.utils.DialogHelper;
import cn.com.lanveto.android.app.utils.FileUtil;
import cn.com.lanveto.android.app.utils.ImageUtils;
import cn.com.lanveto.android.app.utils.StringUtils;
import cn.com.lanveto.android.app.utils.Toolkit;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.ProjectRequirementsVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.kymjs.kjframe.KJBitmap;

/**
 * Form that publishes a project requirement. It starts from the values actionStart puts on the
 * launching intent, lets the user change them, optionally uploads one cropped picture, and sends
 * everything through LanvetoApi.addProjectRequirements.
 */
public class MyRequirmentsPushFragment extends BaseFragment {

    /**
     * These are positions in R.array.choose_picture: item 0 opens the album and item 1 opens the
     * camera.
     */
    public final static int ACTION_TYPE_ALBUM = 0;
    public final static int ACTION_TYPE_PHOTO = 1;

    /**
     * Keys of the string extras written by actionStart and read in onViewCreated. validdays
     * travels as a string as well.
     */
    public static final String REQUIRMENTS_ID = "requirments_id";
    public static final String REQUIRMENTS_REGIONNAME = "requirments_regionname";
    public static final String REQUIRMENTS_REGIONCODE = "requirments_regioncode";
    public static final String REQUIRMENTS_VALIDDAYS = "requirments_validdays";
    public static final String REQUIRMENTS_REQUIRMENT = "requirments_requirment";
    public static final String REQUIRMENTS_DETAILEDREQUIREMENTS = "requirments_detailedrequirements";

    /**
     * Filled by the view injector in onViewCreated and null before that call.
     */
    @InjectView(R.id.img_inventory_picture) ImageView mImgInventoryPicture;
    @InjectView(R.id.et_pr_name) EditText mEtPrName;
    @InjectView(R.id.et_pr_phone) EditText mEtvPrPhone;

    @InjectView(R.id.lo_region_choose) View mLoRegionChoose;
    @InjectView(R.id.tv_region_name) TextView mTvRegionName;

    @InjectView(R.id.rg_pr_requirment) RadioGroup mRgPrRequirment;
    @InjectView(R.id.rb_pr_requiement_solution) RadioButton mRbPrRequirmentSolution;
    @InjectView(R.id.rb_pr_requiement_engineer) RadioButton mRbPrRequirmentEngineer;
    @InjectView(R.id.rb_pr_requiement_equiment) RadioButton mRbPrRequirmentEquipment;

    @InjectView(R.id.et_pr_detailedrequiements) EditText mEtPrDetailedRequirments;
    @InjectView(R.id.rg_pr_validdays) RadioGroup mRgPrValiddays;
    @InjectView(R.id.rb_pr_validdays_one) RadioButton mRbPrValiddaysOne;
    @InjectView(R.id.rb_pr_validdays_three) RadioButton mRbPrValiddaysThree;
    @InjectView(R.id.rb_pr_validdays_five) RadioButton mRbPrValiddaysFive;

    @InjectView(R.id.cb_agree_code) CheckBox mCbAgreeCode;
    @InjectView(R.id.btn_pr_push) Button mBtnPrPush;

    @InjectView(R.id.lo_validdays_choose) View mLoValiddaysChoose;
    @InjectView(R.id.tv_validtime) TextView mTvValidTime;
    @InjectView(R.id.lo_requirement_choose) View mLoRequirementChoose;
    @InjectView(R.id.tv_requirements) TextView mTvRequirements;
    @InjectView(R.id.tv_detailedrequiements_text_length_left) TextView mTvRequirementsLeftLength;
    @InjectView(R.id.img_back) ImageView mImgBack;

    /**
     * These are starting values only: onViewCreated overwrites region, valid days and type from
     * the intent extras, and a missing extra leaves the field null.
     */
    private String regioncode = "1-34";
    private String regionname = "北京-北京";
	private Integer validdays = ProjectRequirementsVo.VALIDDAYS_THERE;
    private String requirment = "solution";

    /**
     * Static, so it is shared by every instance and outlives the fragment. onViewCreated resets it
     * from the intent each time.
     */
    private static String requirment_id;

    /**
     * protraitPath and protraitFile name the crop output chosen by getUploadTempFile.
     * uploadNewPhoto reads them in a later activity result, and it also fills protraitBitmap.
     */
    private String protraitPath;
    private Bitmap protraitBitmap;
    private File protraitFile;
    private final KJBitmap kjb = new KJBitmap();
    /**
     * Crop output size in pixels, used for both outputX and outputY.
     */
    private static final int CROP = 200;

    /**
     * The string the upload response returns. It is sent with the push and deleted on back, and
     * stays null until an upload succeeds.
     */
    private String picture;
    /**
     * The camera's output file. It is saved in onSaveInstanceState so that request 1 can still
     * crop it if the fragment is recreated while the camera runs.
     */
    private Uri origUri;
    private Uri cropUri;

    private static final String FILE_SAVEPATH = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/lanveto/imagecache/";
    private String theLarge;

    public MyRequirmentsPushFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives as long as
        // the fragment does.
        IntentFilter filter = new IntentFilter("cn.com.lanveto.action.REGION_CHOOSE");
        getActivity().registerReceiver(mReceiver, filter);

        if (getArguments() != null) {

        }
    }

    // Broadcast Receiver
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The region is read from AppContext properties under RegionChooseFragment's keys, not
            // from the intent's extras.
            if (intent.getAction().equals("cn.com.lanveto.action.REGION_CHOOSE")) {
                regioncode = AppContext.getInstance().getProperty(
                        RegionChooseFragment.REGION_CODE);
                regionname = AppContext.getInstance().getProperty(
                        RegionChooseFragment.REGION_NAME);
                mTvRegionName.setText("所在地:  " + regionname);
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only origUri is kept across recreation. The crop path fields and picture are not saved.
        outState.putParcelable("origUri", origUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_project_requirments_push,
                container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Must run before any @InjectView field is used below.
        ButterKnife.inject(this, view);
        if (savedInstanceState != null) {
            origUri = savedInstanceState.getParcelable("origUri");
        }

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs onBackPressed first, so a picture that was already uploaded is deleted
                // before the activity finishes.
                onBackPressed();
                getActivity().finish();
            }
        });

        // Name and phone come from the logged-in user's properties, not from the intent.
        mEtPrName.setText(AppContext.getInstance().getProperty("user.name"));
        mEtvPrPhone.setText(AppContext.getInstance().getProperty("user.mobile"));
        mEtPrDetailedRequirments.setText(getActivity().getIntent().getStringExtra(REQUIRMENTS_DETAILEDREQUIREMENTS));

        // parseInt throws NumberFormatException when the extra is missing or not numeric. The
        // buttons are checked before the group listener is attached, so validdays keeps the parsed
        // value. For example, "3" checks the three-day button, while "7" checks the five-day
        // button and validdays stays 7.
        validdays = Integer.parseInt(getActivity().getIntent().getStringExtra(REQUIRMENTS_VALIDDAYS));
        if (validdays.intValue() == 1) {
            mRbPrValiddaysOne.setChecked(true);
        } else if (validdays.intValue() == 3) {
            mRbPrValiddaysThree.setChecked(true);
        } else {
            mRbPrValiddaysFive.setChecked(true);
        }

        regioncode = getActivity().getIntent().getStringExtra(REQUIRMENTS_REGIONCODE);
        regionname = getActivity().getIntent().getStringExtra(REQUIRMENTS_REGIONNAME);
        requirment = getActivity().getIntent().getStringExtra(REQUIRMENTS_REQUIRMENT);
        requirment_id = getActivity().getIntent().getStringExtra(REQUIRMENTS_ID);
        // Like the valid-days buttons above, the type button is checked before its listener is
        // attached, so it shows the type that is sent; "solution" is checked by the layout.
        if ("engineer".equals(requirment)) {
            mRbPrRequirmentEngineer.setChecked(true);
        } else if ("equipment".equals(requirment)) {
            mRbPrRequirmentEquipment.setChecked(true);
        } else if ("other".equals(requirment)) {
            // The "other" button has no bound field, so it is checked through the group by its id.
            mRgPrRequirment.check(R.id.rb_pr_requiement_other);
        }

        mLoRegionChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen region comes back through the REGION_CHOOSE broadcast handled by
                // mReceiver.
                RegionChooseFragment.actionStart(getApplication());
            }
        });

        mRgPrValiddays.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // An id that matches none of the three buttons leaves validdays unchanged.
                if (checkedId == mRbPrValiddaysOne.getId()) {
                    validdays = ProjectRequirementsVo.VALIDDAYS_ONE;
                } else if(checkedId == mRbPrValiddaysThree.getId()) {
                    validdays = ProjectRequirementsVo.VALIDDAYS_THERE;
                } else if(checkedId == mRbPrValiddaysFive.getId()) {
                    validdays = ProjectRequirementsVo.VALIDDAYS_FIVE;
                }
            }
        });

        mRgPrRequirment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The "other" button is compared by its resource id because it has no bound field.
                if (checkedId == mRbPrRequirmentEngineer.getId()) {
                    requirment = "engineer";
                } else if(checkedId == mRbPrRequirmentSolution.getId()) {
                    requirment = "solution";
                } else if(checkedId == mRbPrRequirmentEquipment.getId()) {
                    requirment = "equipment";
                } else if(checkedId == R.id.rb_pr_requiement_other) {
                    requirment = "other";
                }
            }
        });

        mCbAgreeCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The push button's clickability follows the agreement checkbox each time the box
                // changes state.
                mBtnPrPush.setClickable(b);
            }
        });

        mBtnPrPush.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // beforePush shows its own error message, so a failed check just returns here.
                if (!beforePush()) {
                    return;
                }
                // Builds the request from the state fields, not from what the text views show. The
                // dialogs and the radio groups both update those fields.
                ProjectRequirementsVo proReqVo = new ProjectRequirementsVo();
                proReqVo.setPrrId(requirment_id);
                proReqVo.setName(mEtPrName.getText().toString());
                proReqVo.setPhone(mEtvPrPhone.getText().toString());
                proReqVo.setCityName(regionname);
                proReqVo.setCityId(regioncode);
                proReqVo.setValiddays(validdays);
                proReqVo.setDetailedRequirements(mEtPrDetailedRequirments.getText().toString());

                proReqVo.setRequirement(requirment);
                // Still null when no upload has succeeded.
                proReqVo.setPicture(picture);

                // Asynchronous: the wait dialog, the result and finishing the screen are all
                // handled by mAddHandler.
                LanvetoApi.addProjectRequirements(proReqVo, mAddHandler);
                return;
            }

        });

        mImgInventoryPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleSelectPicture();
            }
        });

        mLoValiddaysChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectValiddays();
            }
        });

        mLoRequirementChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRequirement();
            }
        });

        mEtPrDetailedRequirments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the text at 100 characters. setText fires this watcher again, but the
                // second pass sees exactly 100 characters and does not cut. For example, 120
                // pasted characters keep the first 100, the cursor moves to the end, and the
                // counter shows 0.
                if (mEtPrDetailedRequirments.length() > 100) {
                    mEtPrDetailedRequirments.setText(mEtPrDetailedRequirments.getText().toString().substring(0, 100));
                    mEtPrDetailedRequirments.setSelection(mEtPrDetailedRequirments.length());
                    Toast.makeText(BaseApplication.context(), "需求描述不可超过100个字", Toast.LENGTH_SHORT).show();
                }
                mTvRequirementsLeftLength.setText("" + (100 - mEtPrDetailedRequirments.length()));
            }
        });
    }

    /**
     * Shows the login screen when the user is not logged in. Otherwise it opens SimpleBackActivity
     * on the MYREQUIRMENTSPUSH page and passes every value as an extra. valid days goes through
     * String.valueOf, so onViewCreated can parse it back.
     */
    public static void actionStart(Context context, ProjectRequirementsVo projectRequirementsVo) {
        if (true != AppContext.getInstance().isLogin()) {
            AppContext.showToast(R.string.un_login);
            UIHelper.showLoginActivity(context);
        } else {
            Intent intent = new Intent(context, SimpleBackActivity.class);
            intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MYREQUIRMENTSPUSH.getValue());
            intent.putExtra(REQUIRMENTS_ID, projectRequirementsVo.getId());
            intent.putExtra(REQUIRMENTS_REGIONNAME, projectRequirementsVo.getCityName());
            intent.putExtra(REQUIRMENTS_VALIDDAYS, String.valueOf(projectRequirementsVo.getValiddays()));
            intent.putExtra(REQUIRMENTS_REGIONCODE, projectRequirementsVo.getCityId());
            intent.putExtra(REQUIRMENTS_REQUIRMENT, projectRequirementsVo.getRequirement());
            intent.putExtra(REQUIRMENTS_DETAILEDREQUIREMENTS, projectRequirementsVo.getDetailedRequirements());

            context.startActivity(intent);
        }
    }


    /**
     * The checks run in order, and the first failure sets an error on its field, focuses it and
     * returns false. The phone must be 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more
     * digits. For example, 13800000000 passes, while 12000000000 fails at the second digit.
     */
    protected boolean beforePush() {
        if (!DeviceHelper.hasInternet()){
            AppContext.showToastShort(R.string.tip_no_internet);
        } else if (mEtPrName.length() ==0) {
            mEtPrName.setError("请输入联系人");
            mEtPrName.requestFocus();
        } else if (mEtvPrPhone.length() ==0) {
            mEtvPrPhone.setError("请输入联系方式");
            mEtvPrPhone.requestFocus();
        } else if (!mEtvPrPhone.getText().toString().matches("^[1][34578][0-9]{9}$")) {
            mEtvPrPhone.setError("请核查您的手机号");
            mEtvPrPhone.requestFocus();
        } else if (mEtPrDetailedRequirments.length() ==0) {
            mEtPrDetailedRequirments.setError("请输入需求描述");
            mEtPrDetailedRequirments.requestFocus();
        } else {
            return true;
        }
        return false;
    }


    private void handleSelectPicture() {
        // The tapped position goes to goToSelectPicture, which only acts on positions 0 and 1.
        DialogHelper.getSelectDialog(getActivity(), "选择图片", getResources().getStringArray(R.array.choose_picture), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                goToSelectPicture(i);
            }
        }).show();
    }

    private void goToSelectPicture(int position) {
        switch (position) {
            case ACTION_TYPE_ALBUM:
                startImagePick();
                break;
            case ACTION_TYPE_PHOTO:
                startTakePhoto();
                break;
        }
    }

    private void startImagePick() {
        // Below API 19 it uses ACTION_GET_CONTENT, and otherwise ACTION_PICK on the MediaStore
        // images. Both use request code 2, so onActivityResult crops the returned data URI.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(intent, "选择图片"),
                    2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"),
                    2);
        }
    }

    private void startTakePhoto() {
        Intent intent;
        // 判断是否挂载了SD卡
        String savePath = "";
        String storageState = Environment.getExternalStorageState();
        // savePath stays empty unless external storage is mounted, and the empty check below turns
        // that case into a toast.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lanveto/Camera/";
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

        // Names the file lanveto_ plus a yyyyMMddHHmmss stamp plus .jpg. Two shots within the same
        // second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        String fileName = "lanveto_" + timeStamp + ".jpg";

        File out = new File(savePath, fileName);
        Uri uri = Uri.fromFile(out);
        // Stored before launching because the camera writes to this URI through EXTRA_OUTPUT and
        // returns no data. Request 1 crops origUri.
        origUri = uri;
        theLarge = savePath + fileName;

        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    /** 创建截图的临时文件 **/
    private Uri getUploadTempFile(Uri uri) {
        // Returns null when storage is not mounted, and startActionCrop then passes null as the
        // crop output.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File savedir = new File(FILE_SAVEPATH);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        } else {
            AppContext.showToast("无法保存上传的图片，请检查SD卡是否挂载");
            return null;
        }

        // 原始图片存放路径
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        // The path is first resolved as a non-standard URI, then through
        // ImageUtils.getAbsoluteImagePath when that gives nothing. The path only supplies the file
        // extension, which defaults to jpg.
        String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);

        // 如果是标准Uri
        if (StringUtils.isEmpty(thePath)) {
            thePath = ImageUtils.getAbsoluteImagePath(getActivity(), uri);
        }
        String ext = FileUtil.getFileFormat(thePath);
        if (StringUtils.isEmpty(ext)) {
            ext = "jpg";
        }

        // 照片命名
        String cropFileName = "lanveto_crop_" + timeStamp + "." + ext;

        // 裁剪头像的绝对路径
        protraitPath = FILE_SAVEPATH + cropFileName;
        // protraitPath and protraitFile are kept in fields because uploadNewPhoto reads them after
        // the crop returns with request 0.
        protraitFile = new File(protraitPath);
        cropUri = Uri.fromFile(protraitFile);
        return cropUri;
    }

    /** 拍照或选择图片后裁剪 */
    private void startActionCrop(Uri data) {
        // Asks the system crop activity for a square 200 by 200 image written to the file from
        // getUploadTempFile.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");// data是已经选择的图片Uri
        intent.putExtra("output", getUploadTempFile(data));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP);// 输出图片大小
        intent.putExtra("outputY", CROP);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);// 去黑边
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent imageReturnIntent) {
        // The three requests form a chain: 2 (album) and 1 (camera) lead to a crop, and 0 (crop)
        // leads to the upload. A result other than RESULT_OK stops the chain.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    uploadNewPhoto();
                    break;
                case 1:
                    startActionCrop(origUri);// 拍照后裁剪
                    break;
                case 2:
                    startActionCrop(imageReturnIntent.getData());// 选择图片后裁剪
                    break;
            }
        }
    }

    /** 上传新照片 */
    private void uploadNewPhoto() {
        // Every path closes this dialog: onFinish after the request, the FileNotFoundException
        // catch, or the final else when no bitmap exists.
        showWaitDialog("正在上传图片...");
        // 获取缩略图
        if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {
            // The 200 by 200 thumbnail is what the image view shows once the upload succeeds.
            protraitBitmap = ImageUtils.loadImgThumbnail(protraitPath, 200, 200);
        } else {
            AppContext.showToast("图像不存在，上传失败");
        }

        if (protraitBitmap != null) {

            try {
                LanvetoApi.uploadInventoryPicture(protraitFile, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // Decoded with the platform default charset.
                        String jsonStr = new String(responseBody);
                        Gson gson = new Gson();
                        ResponseMsg<String> quoteResponseMsg = gson.fromJson(jsonStr, new TypeToken<ResponseMsg<String>>(){}.getType());
                        // Only FLAG_CODE_SUCCESS counts as success. Its data becomes picture, and
                        // the thumbnail is shown only then.
                        if (quoteResponseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                            AppContext.showToast("上传失败");
                            return;
                        }
                        AppContext.showToast("上传成功");
                        picture = quoteResponseMsg.getData();
                        mImgInventoryPicture.setImageBitmap(protraitBitmap);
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
                AppContext.showToast("图像不存在，上传失败");
                hideWaitDialog();
            }
        } else {
            hideWaitDialog();
        }
    }

    @Override
    public boolean onBackPressed() {
        // The delete is fire-and-forget: both callbacks are empty and back navigation does not
        // wait for it.
        if (!"".equals(Toolkit.nullToStr(picture))){
            LanvetoApi.deleteFile(picture, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {

                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                }
            });
        }
        return super.onBackPressed();
    }

    /**
     * Shows a wait dialog in onStart and closes it in onFinish, around the addProjectRequirements
     * request.
     */
    AsyncHttpResponseHandler mAddHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog("正在发布");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode,
                              Header[] headers, byte[] responseBody) {
            try {
                String jsonStr = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<String> quoteResponseMsg = gson.fromJson(jsonStr, new TypeToken<ResponseMsg<String>>() {
                }.getType());
                // 获取返回码
                int resCode = quoteResponseMsg.getFlag();
                // Any flag other than 1 goes to onFailure with the server's msg as the error
                // message, so the toast reads that message followed by ",操作失败".
                if (resCode != 1) {
                    // 返回码不为1，业务失败
                    onFailure(statusCode, headers, responseBody, new RuntimeException(quoteResponseMsg.getMsg()));
                    return;
                }
                // 获取数据成功
                Toast.makeText(BaseApplication.context(), "发布成功", Toast.LENGTH_SHORT).show();
                // The activity may already be gone when the response arrives.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } catch (JsonIOException e) {
                onFailure(statusCode, headers, responseBody, new RuntimeException("数据解析错误"));
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseBody, e);
            }
        }

        @Override
        public void onFailure(int statusCode,
                              Header[] headers, byte[] responseBody, Throwable error) {
            error.printStackTrace();
            Toast.makeText(BaseApplication.context(), error.getMessage() + ",操作失败", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public void onDestroy(){
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        getActivity().unregisterReceiver(mReceiver);
    }

    private void selectValiddays() {
        // Index 0 means one day, 1 means three, and any other index means five. Only validdays and
        // mTvValidTime change, not the radio group.
        DialogHelper.getSelectDialog(getActivity(), "有效期", getResources().getStringArray(R.array.projectrequirements_validdays), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:
                        validdays = ProjectRequirementsVo.VALIDDAYS_ONE;
                        mTvValidTime.setText("有效期：一天");
                        break;

                    case 1:
                        validdays = ProjectRequirementsVo.VALIDDAYS_THERE;
                        mTvValidTime.setText("有效期：三天");
                        break;

                    default:
                        validdays = ProjectRequirementsVo.VALIDDAYS_FIVE;
                        mTvValidTime.setText("有效期：五天");
                        break;
                }
            }
        }).show();
    }

    private void selectRequirement() {
        // Index 0 is solution, 1 is engineer, 2 is equipment, and any higher index is other. Only
        // requirment and mTvRequirements change, not the radio group.
        DialogHelper.getSelectDialog(getActivity(), "需求类型", getResources().getStringArray(R.array.projectrequirements_requirement), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:
                        requirment = "solution";
                        mTvRequirements.setText("需求类型：我要方案");
                        break;

                    case 1:
                        requirment = "engineer";
                        mTvRequirements.setText("需求类型：现场施工");
                        break;

                    case 2:
                        requirment = "equipment";
                        mTvRequirements.setText("需求类型：设备维护");
                        break;

                    default:
                        requirment = "other";
                        mTvRequirements.setText("需求类型：其他需求");

                }
            }
        }).show();
    }
}

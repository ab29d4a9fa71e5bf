/*
 * Shows a form for publishing a project requirement and sends it through LanvetoApi once local
 * checks pass. Contact name and phone are prefilled from stored user properties. Region,
 * requirement type and validity days live in fields that start at fixed defaults; a broadcast,
 * radio groups and selection dialogs change them, and the push click reads them. An optional
 * picture moves through activity results keyed by request code: gallery pick (2) or camera (1),
 * then crop (0), then an upload whose returned value is stored in picture and sent with the form.
 * The region receiver is registered in onCreate and unregistered in onDestroy.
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
 * Opened inside SimpleBackActivity by actionStart. Its view fields are filled by the ViewInjector,
 * which writes them directly, so they stay package-private.
 */
public class ProjectRequirmentsPushFragment extends BaseFragment {
    /**
     * Index 0 of the picture dialog. It is also the request code of the crop activity, whose
     * result triggers the upload.
     */
    public static final int ACTION_TYPE_ALBUM = 0;
    /**
     * Index 1 of the picture dialog and the request code for the camera activity.
     */
    public static final int ACTION_TYPE_PHOTO = 1;
    /**
     * Side length in pixels of the square crop output, so the crop produces 200 x 200.
     */
    private static final int CROP = 200;
    /**
     * Directory for cropped images used by getUploadTempFile; it is computed once, when the class
     * loads.
     */
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/lanveto/imagecache/";
    @InjectView(R.id.img_back)
    ImageView mImgBack;
    @InjectView(R.id.img_inventory_picture)
    ImageView mImgInventoryPicture;
    @InjectView(R.id.et_pr_name)
    EditText mEtPrName;
    @InjectView(R.id.et_pr_phone)
    EditText mEtvPrPhone;
    @InjectView(R.id.lo_region_choose)
    View mLoRegionChoose;
    @InjectView(R.id.tv_region_name)
    TextView mTvRegionName;
    @InjectView(R.id.rg_pr_requirment)
    RadioGroup mRgPrRequirment;
    @InjectView(R.id.rb_pr_requiement_solution)
    RadioButton mRbPrRequirmentSolution;
    @InjectView(R.id.rb_pr_requiement_engineer)
    RadioButton mRbPrRequirmentEngineer;
    @InjectView(R.id.rb_pr_requiement_equiment)
    RadioButton mRbPrRequirmentEquipment;
    @InjectView(R.id.et_pr_detailedrequiements)
    EditText mEtPrDetailedRequirments;
    @InjectView(R.id.rg_pr_validdays)
    RadioGroup mRgPrValiddays;
    @InjectView(R.id.rb_pr_validdays_one)
    RadioButton mRbPrValiddaysOne;
    @InjectView(R.id.rb_pr_validdays_three)
    RadioButton mRbPrValiddaysThree;
    @InjectView(R.id.rb_pr_validdays_five)
    RadioButton mRbPrValiddaysFive;
    @InjectView(R.id.cb_agree_code)
    CheckBox mCbAgreeCode;
    @InjectView(R.id.btn_pr_push)
    Button mBtnPrPush;
    @InjectView(R.id.lo_validdays_choose)
    View mLoValiddaysChoose;
    @InjectView(R.id.tv_validtime)
    TextView mTvValidTime;
    @InjectView(R.id.lo_requirement_choose)
    View mLoRequirementChoose;
    @InjectView(R.id.tv_requirements)
    TextView mTvRequirements;
    @InjectView(R.id.tv_detailedrequiements_text_length_left)
    TextView mTvRequirementsLeftLength;


    /**
     * The cropped image file and its path are set by getUploadTempFile before the crop starts, and
     * uploadNewPhoto reads them after the crop returns.
     */
    private File protraitFile;
    /**
     * Thumbnail placed into mImgInventoryPicture only after the upload reports success.
     */
    private Bitmap protraitBitmap;
    private String protraitPath;
    // 拍照保存的Uri
    private Uri origUri;
    // 裁剪后图片的Uri
    private Uri cropUri;
    // 拍照保存的绝对路径
    private String theLarge;
    /**
     * Value the server returned for the uploaded picture. It is sent with the form and deleted on
     * the server in onBackPressed.
     */
    private String picture;


    /**
     * Reacts to the region choice broadcast by re-reading the chosen code and name from AppContext
     * properties, so those properties must be written before the broadcast is sent. It writes to
     * mTvRegionName directly, which requires the views to be injected by the time the broadcast
     * arrives.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.com.lanveto.action.REGION_CHOOSE")) {
                regioncode = AppContext.getInstance().getProperty(RegionChooseFragment.REGION_CODE);
                regionname = AppContext.getInstance().getProperty(RegionChooseFragment.REGION_NAME);
                mTvRegionName.setText("所在地:  " + regionname);
            }
        }
    };

    /**
     * Defaults that are pushed when no region broadcast arrives before the push button is clicked.
     */
    private String regioncode = "1-34";
    private String regionname = "北京-北京";
    /**
     * Changed by both the radio group and the validity dialog; whichever ran last decides the
     * value that is pushed.
     */
    private Integer validdays = ProjectRequirementsVo.VALIDDAYS_THERE;
    /**
     * Holds solution, engineer, equipment or other, and follows the same last-writer rule as
     * validdays.
     */
    private String requirment = "solution";
    private final KJBitmap kjb = new KJBitmap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("cn.com.lanveto.action.REGION_CHOOSE");
        // Registered here and unregistered in onDestroy, so the receiver covers the fragment's
        // whole life and not just the lifetime of its view.
        getActivity().registerReceiver(mReceiver, filter);
        if (getArguments() != null) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera target URI is kept. onActivityResult crops the photo from origUri, so it
        // must survive if the fragment is recreated while the camera is open.
        outState.putParcelable("origUri", origUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_project_requirments_push, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any listener is attached, because every injected field used below is
        // null until this call.
        ButterKnife.inject(this, view);
        if (savedInstanceState != null) {
            // Restores the URI saved in onSaveInstanceState when the fragment is recreated.
            origUri = savedInstanceState.getParcelable("origUri");
        }
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the server-side delete of any uploaded picture before the host activity is
                // finished.
                onBackPressed();
                getActivity().finish();
            }
        });
        // Prefills the contact fields from stored user properties; the user can still edit them
        // before pushing.
        mEtPrName.setText(AppContext.getInstance().getProperty("user.name"));
        mEtvPrPhone.setText(AppContext.getInstance().getProperty("user.mobile"));
        mLoRegionChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the region chooser. The choice comes back through mReceiver, not as a
                // return value.
                RegionChooseFragment.actionStart(getApplication());
            }
        });
        mRgPrValiddays.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids are compared against the injected buttons. An id that matches none of them
                // leaves validdays unchanged.
                if (checkedId == mRbPrValiddaysOne.getId()) {
                    validdays = ProjectRequirementsVo.VALIDDAYS_ONE;
                } else if (checkedId == mRbPrValiddaysThree.getId()) {
                    validdays = ProjectRequirementsVo.VALIDDAYS_THERE;
                } else if (checkedId == mRbPrValiddaysFive.getId()) {
                    validdays = ProjectRequirementsVo.VALIDDAYS_FIVE;
                }
            }
        });

        mRgPrRequirment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mRbPrRequirmentEngineer.getId()) {
                    requirment = "engineer";
                } else if (checkedId == mRbPrRequirmentSolution.getId()) {
                    requirment = "solution";
                } else if (checkedId == mRbPrRequirmentEquipment.getId()) {
                    requirment = "equipment";
                } else if (checkedId == R.id.rb_pr_requiement_other) {
                    requirment = "other";
                }
            }
        });

        mCbAgreeCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The agreement box only toggles the button's clickability; beforePush does not
                // read it.
                mBtnPrPush.setClickable(isChecked);
            }
        });


        mBtnPrPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is built or sent unless every check in beforePush passes. picture stays
                // null when no image was uploaded.
                if (beforePush()) {
                    ProjectRequirementsVo projectRequirementsVo = new ProjectRequirementsVo();
                    projectRequirementsVo.setName(mEtPrName.getText().toString());
                    projectRequirementsVo.setPhone(mEtvPrPhone.getText().toString());
                    projectRequirementsVo.setCityName(regionname);
                    projectRequirementsVo.setCityId(regioncode);
                    projectRequirementsVo.setValiddays(validdays);
                    projectRequirementsVo.setDetailedRequirements(mEtPrDetailedRequirments.getText().toString());
                    projectRequirementsVo.setRequirement(requirment);
                    projectRequirementsVo.setPicture(picture);
                    // The request's progress and outcome are handled by mAddHandler.
                    LanvetoApi.addProjectRequirements(projectRequirementsVo, mAddHandler);
                }
            }
        });

        mImgInventoryPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSelectPicture();
            }
        });

        mLoValiddaysChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectValiddays();
            }
        });
        mLoRequirementChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRequirement();
            }
        });


        mEtPrDetailedRequirments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims text beyond 100 characters; for example, pasting 120 characters keeps the
                // first 100 and moves the cursor to the end. The setText call fires this watcher
                // again, but at length 100 this branch is skipped.
                if (mEtPrDetailedRequirments.length() > 100) {
                    mEtPrDetailedRequirments.setText(mEtPrDetailedRequirments.getText().toString().substring(0, 100));
                    mEtPrDetailedRequirments.setSelection(mEtPrDetailedRequirments.length());
                    Toast.makeText(BaseApplication.context(), "需求描述不可超过100个字", Toast.LENGTH_SHORT).show();
                }
                // Shows the remaining characters: 30 typed gives 70, and trimmed text gives 0.
                mTvRequirementsLeftLength.setText((100 - mEtPrDetailedRequirments.length()) + "");
            }
        });
    }


    /**
     * Entry point. Without a login it shows a toast and the login screen; otherwise it opens
     * SimpleBackActivity with this page's value under BUNDLE_KEY_PAGE.
     */
    public static void actionStart(Context context) {
        if (true != AppContext.getInstance().isLogin()) {
            AppContext.showToast(R.string.un_login);
            UIHelper.showLoginActivity(context);
        } else {
            Intent intent = new Intent(context, SimpleBackActivity.class);
            intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.PROJECTREQUIRMENTSPUSH.getValue());
            context.startActivity(intent);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first problem, which marks that field with an
     * error and focuses it. The method returns true only when connectivity, name, phone, phone
     * format and description all pass.
     */
    protected boolean beforePush() {
        boolean isPrepared = false;
        if (!DeviceHelper.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
        } else if (mEtPrName.length() == 0) {
            mEtPrName.setError("请输入联系人");
            mEtPrName.requestFocus();
        } else if (mEtvPrPhone.length() == 0) {
            mEtvPrPhone.setError("请输入联系方式");
            mEtvPrPhone.requestFocus();
        } else if (!mEtvPrPhone.getText().toString().matches("^[1][34578][0-9]{9}$")) {
            mEtvPrPhone.setError("请核查您的手机号");
            mEtvPrPhone.requestFocus();
        } else if (mEtPrDetailedRequirments.length() == 0) {
            mEtPrDetailedRequirments.setError("请输入需求描述");
            mEtPrDetailedRequirments.requestFocus();
        } else {
            isPrepared = true;
        }
        return isPrepared;
    }

    /**
     * The chosen index is mapped by goToSelectPicture onto ACTION_TYPE_ALBUM or ACTION_TYPE_PHOTO,
     * so the item order of R.array.choose_picture must match those constants.
     */
    private void handleSelectPicture() {
        DialogHelper.getSelectDialog(getActivity(), "选择图片", getResources().getStringArray(R.array.choose_picture),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        goToSelectPicture(i);
                    }
                }
        ).show();
    }

    private void goToSelectPicture(int position) {
        switch (position) {
            case ACTION_TYPE_ALBUM:
                startImagePick();
                break;
            case ACTION_TYPE_PHOTO:
                startTakePhoto();
                break;
            // Any other index does nothing.
            default:
                break;
        }
    }

    /**
     * 选择图片裁剪
     */
    private void startImagePick() {
        // Below API 19 a generic content picker is used; from 19 on, the media store image picker
        // is used. Both return under request code 2, which onActivityResult sends to the crop
        // step.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        } else {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            );
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        }
    }

    /**
     * 选择拍照裁剪
     */
    private void startTakePhoto() {
        String savePath = "";
        // savePath stays empty when external storage is not mounted, and that selects the toast
        // branch below.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/lanveto/Camera/";
            File savedir = new File(savePath);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        }
        if (StringUtils.isEmpty(savePath)) {
            AppContext.showToastShort("无法保存照片，请检查SD卡是否挂载");
        } else {
            // Names are unique only to the second, e.g. lanveto_yyyyMMddHHmmss.jpg.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String timestamp = timeStampFormat.format(new Date());
            String fileName = "lanveto_" + timestamp + ".jpg";

            File out = new File(savePath, fileName);
            Uri uri = Uri.fromFile(out);

            // Set before the camera launches because onActivityResult crops from this field, not
            // from the returned intent.
            this.origUri = uri;

            theLarge = savePath + fileName;// 该照片的绝对路径

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Request code 1 routes the camera result to startActionCrop(origUri).
            startActivityForResult(intent, ACTION_TYPE_PHOTO);
        }
    }

    /**
     * 生成裁剪图片的保存路径
     */
    private Uri getUploadTempFile(Uri uri) {
        // Shows a toast and returns null when storage is not mounted. Otherwise it names the crop
        // target using the source image's extension.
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
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // 原图
        String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);
        // Falls back to a media store lookup when the URI cannot be turned into a path directly.
        if (StringUtils.isEmpty(thePath)) {
            thePath = ImageUtils.getAbsoluteImagePath(getActivity(), uri);
        }
        String ext = FileUtil.getFileFormat(thePath);
        // A missing extension becomes jpg, which gives a name such as lanveto_crop_<timestamp>.jpg
        // inside FILE_SAVEPATH.
        ext = StringUtils.isEmpty(ext) ? "jpg" : ext;
        // 照片命名
        String cropFileName = "lanveto_crop_" + timeStamp + "." + ext;
        // 裁剪头像的绝对路径
        protraitPath = FILE_SAVEPATH + cropFileName;
        // protraitPath and protraitFile are the handoff to uploadNewPhoto, which runs after the
        // crop activity returns.
        protraitFile = new File(protraitPath);

        cropUri = Uri.fromFile(protraitFile);
        return this.cropUri;
    }

    /**
     * 裁剪
     */
    private void startActionCrop(Uri data) {
        // Uses the camera app's crop action. The cropped image is written to the output URI, not
        // returned in the result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");// data是已经选择的图片Uri
        // getUploadTempFile must run here, before the crop starts, because it sets the path and
        // file that uploadNewPhoto reads afterwards.
        intent.putExtra("output", this.getUploadTempFile(data));
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        // CROP * 1 is 200, so the output is a 200 x 200 square that matches the 1:1 aspect ratio
        // above.
        intent.putExtra("outputX", CROP * 1);// 输出图片大小
        intent.putExtra("outputY", CROP * 1);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);// 黑边
        // Request code 0 makes onActivityResult call uploadNewPhoto when the crop succeeds.
        startActivityForResult(intent, ACTION_TYPE_ALBUM);
    }

    /**
     * 动态调用startActivityForResult时，返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent imageReturnIntent) {
        // 结果码为成功时处理
        if (resultCode == Activity.RESULT_OK) {
            // Any result other than RESULT_OK, such as a cancelled picker, camera or crop, ends
            // the chain at this point.
            switch (requestCode) {
                case ACTION_TYPE_ALBUM:
                    // 上传新照片
                    uploadNewPhoto();
                    break;
                case ACTION_TYPE_PHOTO:
                    // 拍照后裁剪
                    startActionCrop(origUri);
                    break;
                // For a gallery pick, the image URI comes from the returned intent, unlike the
                // camera case, which uses origUri.
                case 2:
                    // 选择图片
                    startActionCrop(imageReturnIntent.getData());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传新照片
     */
    private void uploadNewPhoto() {
        // 获取头像缩略图
        showWaitDialog("正在上传图片...");
        // A 200 x 200 thumbnail is loaded only when a crop path was set and the file exists.
        if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {
            protraitBitmap = ImageUtils.loadImgThumbnail(protraitPath, 200, 200);
        } else {
            AppContext.showToast("图像不存在，上传失败");
        }

        // protraitBitmap decides whether the upload starts. On the request path the wait dialog is
        // hidden by onFinish; on every other path it is hidden directly.
        if (protraitBitmap != null) {
            try {
                LanvetoApi.uploadInventoryPicture(protraitFile, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // A null body is treated as empty text. If parsing yields no message, or a
                        // flag other than success, the upload is reported as failed.
                        String jsonStr = responseBody == null ? "" : new String(responseBody);
                        Gson gson = new Gson();
                        ResponseMsg<String> responseMsg = gson.fromJson(jsonStr, new TypeToken<ResponseMsg<String>>() {
                        }.getType());
                        if (responseMsg == null || responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                            AppContext.showToast("上传失败");
                            return;
                        }
                        AppContext.showToast("上传成功");
                        // The returned data becomes the picture reference that is later sent with
                        // the form and deleted on back. The thumbnail is shown only at this point.
                        picture = responseMsg.getData();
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
                // No handler callbacks run when the file cannot be opened, so the dialog is hidden
                // here instead.
                hideWaitDialog();
                AppContext.showToast("图像不存在，上传失败");
            }
        } else {
            hideWaitDialog();
        }
    }

    @Override
    public boolean onBackPressed() {
        // A stored picture reference means an image was uploaded for this form. The delete request
        // is fire-and-forget, and both of its callbacks do nothing.
        if (!"".equals(Toolkit.nullToStr(picture))) {
            LanvetoApi.deleteFile(picture, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                }
            });
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * Sets validdays and the label from the dialog index: 0 is one day, 1 is three days, and any
     * other index is five days.
     */
    private void selectValiddays() {
        DialogHelper.getSelectDialog(getActivity(), "有效期", getResources().getStringArray(R.array.projectrequirements_validdays),
                new DialogInterface.OnClickListener() {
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

    /**
     * Index 0 maps to solution, 1 to engineer, 2 to equipment, and any other index to other; each
     * case also updates the label text.
     */
    private void selectRequirement() {
        DialogHelper.getSelectDialog(getActivity(), "需求类型", getResources().getStringArray(R.array.projectrequirements_requirement),
                new DialogInterface.OnClickListener() {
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
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Handles the publish request. It shows a wait dialog from onStart until onFinish and finishes
     * the host activity on success.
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
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                String jsonStr = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<String> responseMsg = gson.fromJson(jsonStr, new TypeToken<ResponseMsg<String>>() {
                }.getType());
                // A non-success flag is passed to onFailure with the server's message, so the
                // toast shows that message followed by the failure suffix.
                if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                    this.onFailure(statusCode, headers, responseBody, new RuntimeException(responseMsg.getMsg()));
                } else {
                    Toast.makeText(BaseApplication.context(), "发布成功", Toast.LENGTH_SHORT).show();
                    // The fragment may already be detached when the response arrives; in that case
                    // nothing is finished.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            } catch (JsonIOException e) {
                // JSON I/O errors get a fixed parse-error message. Any other exception, including
                // a null parse result reaching getFlag, is passed on unchanged.
                this.onFailure(statusCode, headers, responseBody, new RuntimeException("数据解析错误"));
            } catch (Exception e) {
                e.printStackTrace();
                this.onFailure(statusCode, headers, responseBody, e);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            error.printStackTrace();
            // The toast text is the error's message plus a fixed suffix. An exception without a
            // message shows null before the suffix.
            Toast.makeText(BaseApplication.context(), error.getMessage() + ",操作失败", Toast.LENGTH_SHORT).show();
        }
    };
}

/*
 * Runs a three-screen inventory release form: contact details, then equipment details, then an
 * optional picture and a remark. The form is sent as Gson JSON through
 * LanvetoApi.addInventoryRelease. curScreen tracks the shown screen; each next button advances
 * only after that screen's check passes, and back steps return one screen. The picture goes
 * through a chain of activity results: album pick or camera capture, then a square crop into
 * FILE_SAVEPATH, then an upload. The value the upload returns is stored in picture and sent with
 * the release. Leaving from the first screen asks the server to delete an uploaded picture.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import cn.com.lanveto.android.app.ui.widget.ScrollLayout;
import cn.com.lanveto.android.app.utils.DialogHelper;
import cn.com.lanveto.android.app.utils.FileUtil;
import cn.com.lanveto.android.app.utils.ImageUtils;
import cn.com.lanveto.android.app.utils.StringUtils;
import cn.com.lanveto.android.app.utils.Toolkit;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.vo.product.InventoryReleaseVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 发布库存：联系方式、设备信息、图片与备注三屏
 */
public class InventoryPushFragment extends BaseFragment {
    /**
     * Shared by the choose-picture dialog index and the request codes: 1 is the camera capture,
     * while 0 is the request code for the crop result, not for the album pick, which uses 2.
     */
    public static final int ACTION_TYPE_ALBUM = 0;
    public static final int ACTION_TYPE_PHOTO = 1;
    /**
     * Edge length in pixels of the crop output; the crop is square because aspectX and aspectY are
     * both 1.
     */
    private static final int CROP = 200;
    /**
     * Computed once when the class loads; cropped images are written here.
     */
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/lanveto/imagecache/";

    @InjectView(R.id.scroll_layout)
    ScrollLayout mScrollLayout;
    @InjectView(R.id.et_inventory_Linkman)
    EditText mEtInventoryLinkman;
    @InjectView(R.id.et_inventory_telephone)
    EditText mEtInventoryTelephone;
    @InjectView(R.id.et_inventory_company)
    EditText mEtInventoryCompany;
    @InjectView(R.id.et_inventory_name)
    EditText mEtInventoryName;
    @InjectView(R.id.et_inventory_brand)
    EditText mEtInventoryBrand;
    @InjectView(R.id.et_inventory_model)
    EditText mEtInventoryModle;
    @InjectView(R.id.et_inventory_price)
    EditText mEtInventoryPrice;
    @InjectView(R.id.et_inventory_number)
    EditText mEtInventoryNumber;
    @InjectView(R.id.et_inventory_param)
    EditText mEtInventoryParam;
    @InjectView(R.id.btn_page_two_former_step)
    Button mBtnPageTwoFormerStep;
    @InjectView(R.id.btn_page_two_next_step)
    Button mBtnPageTwoNextStep;
    @InjectView(R.id.btn_page_three_former_step)
    Button mBtnPageThreeFormerStep;
    @InjectView(R.id.img_inventory_picture)
    ImageView mImgInventoryPicture;
    @InjectView(R.id.et_inventory_remark)
    EditText mEtInventoryRemark;
    @InjectView(R.id.btn_push)
    Button mBtnPush;

    /**
     * Index of the shown screen, from 0 to 2.
     */
    private int curScreen = 0;
    /**
     * Set in startActionCrop to the crop's output file, and read by uploadNewPhoto after the crop
     * returns.
     */
    private File protraitFile;
    /**
     * Thumbnail of the cropped file, shown in the picture view once the upload succeeds.
     */
    private Bitmap protraitBitmap;
    private String protraitPath;
    /**
     * File the camera writes to; the camera result is handled using this address rather than the
     * returned intent.
     */
    private Uri origUri;
    /**
     * Value returned by the picture upload and sent as the release's image; null until an upload
     * succeeds.
     */
    private String picture;

    public static void actionStart(Context context) {
        // Without a login, a toast is shown and the login screen opens instead of the form.
        if (true != AppContext.getInstance().isLogin()) {
            AppContext.showToast(R.string.un_login);
            UIHelper.showLoginActivity(context);
        } else {
            Intent intent = new Intent(context, SimpleBackActivity.class);
            // Opens SimpleBackActivity with the INVENTORYPUSH page value under BUNDLE_KEY_PAGE.
            intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.INVENTORYPUSH.getValue());
            context.startActivity(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a camera capture can still be cropped if the fragment is re-created while
        // the camera is open.
        outState.putParcelable("origUri", origUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inventory_push, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before any field below is used; origUri is restored from the saved
        // state when there is one.
        ButterKnife.inject(this, view);
        if (savedInstanceState != null) {
            origUri = savedInstanceState.getParcelable("origUri");
        }
        mScrollLayout.setIsScroll(false);
        // The contact screen is prefilled from the stored user.name, user.mobile and
        // user.belongUser.name properties and stays editable.
        mEtInventoryLinkman.setText(AppContext.getInstance().getProperty("user.name"));
        mEtInventoryTelephone.setText(AppContext.getInstance().getProperty("user.mobile"));
        mEtInventoryCompany.setText(AppContext.getInstance().getProperty("user.belongUser.name"));
        // The fragment is the click listener for the back image, every step button, the picture
        // and the push button; onClick routes them by id.
        view.findViewById(R.id.img_back).setOnClickListener(this);
        view.findViewById(R.id.btn_page_one_next_step).setOnClickListener(this);
        mBtnPageTwoFormerStep.setOnClickListener(this);
        mBtnPageTwoNextStep.setOnClickListener(this);
        mBtnPageThreeFormerStep.setOnClickListener(this);
        mImgInventoryPicture.setOnClickListener(this);
        mBtnPush.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_page_one_next_step:
                // Each next button moves on only if its screen's check passes; a failed check
                // leaves the error on the field.
                if (checkContacts()) {
                    toScreen(1);
                }
                break;
            case R.id.btn_page_two_next_step:
                if (checkEquipment()) {
                    toScreen(2);
                }
                break;
            case R.id.btn_page_two_former_step:
            case R.id.btn_page_three_former_step:
                // Both previous buttons step back one screen from curScreen.
                toScreen(curScreen - 1);
                break;
            case R.id.img_inventory_picture:
                DialogHelper.getSelectDialog(getActivity(), "选择图片", getResources().getStringArray(R.array.choose_picture),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The dialog index is compared with the action constants, so item
                                // 0 of choose_picture starts the album pick and item 1 starts the
                                // camera.
                                if (i == ACTION_TYPE_ALBUM) {
                                    startImagePick();
                                } else if (i == ACTION_TYPE_PHOTO) {
                                    startTakePhoto();
                                }
                            }
                        }).show();
                break;
            case R.id.btn_push:
                push();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps curScreen and the scroll layout on the same screen; every screen change in this class
     * goes through here.
     */
    private void toScreen(int screen) {
        curScreen = screen;
        mScrollLayout.scrollToScreen(curScreen);
    }

    /**
     * Requires a contact name and an 11-digit mobile number that starts with 1 and has 3, 4, 5, 7
     * or 8 as its second digit; 12 followed by nine digits fails, as does any 10-digit number. The
     * first failing field gets the error and the focus.
     */
    private boolean checkContacts() {
        if (mEtInventoryLinkman.length() == 0) {
            mEtInventoryLinkman.setError("请输入联系人");
            mEtInventoryLinkman.requestFocus();
        } else if (!mEtInventoryTelephone.getText().toString().matches("^[1][34578][0-9]{9}$")) {
            mEtInventoryTelephone.setError("请核查您的手机号");
            mEtInventoryTelephone.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Requires a name and a quantity; brand, model, price and parameters may be empty.
     */
    private boolean checkEquipment() {
        if (mEtInventoryName.length() == 0) {
            mEtInventoryName.setError("请输入名称");
            mEtInventoryName.requestFocus();
        } else if (mEtInventoryNumber.length() == 0) {
            mEtInventoryNumber.setError("请输入数量");
            mEtInventoryNumber.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Builds the release from all three screens; the fields are not checked again here.
     */
    private void push() {
        InventoryReleaseVo vo = new InventoryReleaseVo();
        vo.setLinkman(mEtInventoryLinkman.getText().toString());
        vo.setTelephone(mEtInventoryTelephone.getText().toString());
        vo.setCompany(mEtInventoryCompany.getText().toString());
        vo.setName(mEtInventoryName.getText().toString());
        vo.setBrand(mEtInventoryBrand.getText().toString());
        vo.setModel(mEtInventoryModle.getText().toString());
        String price = mEtInventoryPrice.getText().toString();
        // An empty price is sent as 0; otherwise the text is parsed as a double, for example 12.5.
        vo.setPrice(StringUtils.isEmpty(price) ? 0 : Double.parseDouble(price));
        vo.setNumber(Integer.parseInt(mEtInventoryNumber.getText().toString()));
        vo.setParam(mEtInventoryParam.getText().toString());
        vo.setRemark(mEtInventoryRemark.getText().toString());
        // null when no picture was uploaded.
        vo.setImg(picture);
        LanvetoApi.addInventoryRelease(new Gson().toJson(vo), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The wait dialog opens when the request starts and is closed in onFinish.
                showWaitDialog("正在发布");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                ResponseMsg<InventoryReleaseVo> responseMsg = new Gson().fromJson(new String(responseBody),
                        new TypeToken<ResponseMsg<InventoryReleaseVo>>() {
                        }.getType());
                if (responseMsg.getFlag() == ResponseMsg.FLAG_CODE_SUCCESS) {
                    // Toasts use the application context, so they do not depend on the fragment
                    // still being attached.
                    Toast.makeText(BaseApplication.context(), "发布成功", Toast.LENGTH_SHORT).show();
                    // The activity is closed after a successful release; the check covers a reply
                    // that arrives after the fragment has left it.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    Toast.makeText(BaseApplication.context(), responseMsg.getMsg() + ",操作失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(BaseApplication.context(), "操作失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Request code 2 marks the album result, which onActivityResult passes on to the crop.
     */
    private void startImagePick() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
    }

    private void startTakePhoto() {
        // Needs mounted external storage, because the camera writes the photo under lanveto/Camera
        // there.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            AppContext.showToastShort("无法保存照片，请检查SD卡是否挂载");
            return;
        }
        File savedir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lanveto/Camera/");
        savedir.mkdirs();
        // File names carry a 14-digit stamp that runs from year to second.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        origUri = Uri.fromFile(new File(savedir, "lanveto_" + timestamp + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to origUri, which onActivityResult later passes to the
        // crop.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, origUri);
        startActivityForResult(intent, ACTION_TYPE_PHOTO);
    }

    /**
     * Has the crop activity cut the given image to a square of CROP pixels and write it to a new
     * file in FILE_SAVEPATH.
     */
    private void startActionCrop(Uri data) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            AppContext.showToast("无法保存上传的图片，请检查SD卡是否挂载");
            return;
        }
        new File(FILE_SAVEPATH).mkdirs();
        // The source path is needed only for its extension; the second helper is tried when the
        // first gives an empty path.
        String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(data);
        if (StringUtils.isEmpty(thePath)) {
            thePath = ImageUtils.getAbsoluteImagePath(getActivity(), data);
        }
        String ext = FileUtil.getFileFormat(thePath);
        // Without an extension the output is named as jpg; for example, a source ending in .png
        // gives lanveto_crop_ plus the stamp plus .png.
        ext = StringUtils.isEmpty(ext) ? "jpg" : ext;
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        protraitPath = FILE_SAVEPATH + "lanveto_crop_" + timeStamp + "." + ext;
        protraitFile = new File(protraitPath);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("output", Uri.fromFile(protraitFile));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP);
        intent.putExtra("outputY", CROP);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // The crop result comes back under request code 0, which triggers the upload.
        startActivityForResult(intent, ACTION_TYPE_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        // Cancelled or failed results are dropped, leaving picture and the shown image as they
        // were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The chain runs 2 (album) or 1 (camera) into the crop, then 0 (crop done) into the
            // upload.
            case ACTION_TYPE_ALBUM:
                uploadNewPhoto();
                break;
            case ACTION_TYPE_PHOTO:
                startActionCrop(origUri);
                break;
            case 2:
                startActionCrop(imageReturnIntent.getData());
                break;
            default:
                break;
        }
    }

    private void uploadNewPhoto() {
        protraitBitmap = null;
        // Proceeds only when a crop output path was set and its file exists, and loads a 200 by
        // 200 thumbnail of that file.
        if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {
            protraitBitmap = ImageUtils.loadImgThumbnail(protraitPath, 200, 200);
        }
        if (protraitBitmap == null) {
            AppContext.showToast("图像不存在，上传失败");
            return;
        }
        try {
            // The cropped file is sent, not the thumbnail; a missing file is reported through the
            // catch below.
            LanvetoApi.uploadInventoryPicture(protraitFile, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showWaitDialog("正在上传图片...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    ResponseMsg<String> responseMsg = new Gson().fromJson(new String(responseBody),
                            new TypeToken<ResponseMsg<String>>() {
                            }.getType());
                    if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                        AppContext.showToast("上传失败");
                        return;
                    }
                    // Only a success flag stores the returned value in picture and shows the
                    // thumbnail; a failure keeps any earlier picture.
                    picture = responseMsg.getData();
                    mImgInventoryPicture.setImageBitmap(protraitBitmap);
                    AppContext.showToast("上传成功");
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
        }
    }

    /**
     * 返回上一屏；在第一屏离开时删除已上传但未发布的图片
     */
    @Override
    public boolean onBackPressed() {
        // From screens 1 and 2, back steps one screen and consumes the event.
        if (curScreen > 0) {
            toScreen(curScreen - 1);
            return true;
        }
        // When picture holds a value, a delete request is sent and its reply is ignored; a
        // successful release closes the activity with finish rather than through this method.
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
}

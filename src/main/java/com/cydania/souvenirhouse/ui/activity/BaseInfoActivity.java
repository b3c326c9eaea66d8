/*
 * Lets the user edit a profile made of avatar, nickname and gender. On start it asks the presenter
 * for the current customer info, which arrives in GetCustomerInfoData and fills the form. Tapping
 * the avatar row checks permissions and opens a gallery picker with a square crop. The result in
 * onActivityResult previews the image and uploads it, and the upload response stores a server path
 * in imageString and a display url in url. Saving sends imageString, nickname and gender through
 * the presenter, and GetSaveCustomer then writes url to the locally stored user, broadcasts the
 * change and closes the screen.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.UploadImgData;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.contact.BaseInfoContract;
import com.cydania.souvenirhouse.http.MainApis;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.image.ImagePicker;
import com.cydania.souvenirhouse.image.cropper.CropImage;
import com.cydania.souvenirhouse.image.cropper.CropImageView;
import com.cydania.souvenirhouse.model.BaseInfoBean;
import com.cydania.souvenirhouse.presenter.BaseInfoPresenter;
import com.cydania.souvenirhouse.utils.GlideEngine;
import com.cydania.souvenirhouse.utils.ImageLoader;
import com.cydania.souvenirhouse.utils.LogUtil;
import com.cydania.souvenirhouse.utils.ToastUtil;
import com.cydania.souvenirhouse.widget.CircleImageView;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class BaseInfoActivity extends BaseActivity<BaseInfoPresenter> implements BaseInfoContract.View {
    @BindView(R.id.my_title)
    MyTitleView titleBar;
    @BindView(R.id.circle_img)
    CircleImageView circleImg;
    @BindView(R.id.head_img_layout)
    LinearLayout headImgLayout;
    @BindView(R.id.nick_name_tv)
    EditText nickNameTv;
    @BindView(R.id.radio_button1)
    RadioButton radioButton1;
    @BindView(R.id.radio_button2)
    RadioButton radioButton2;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Set up for cropping in initEventAndData and driven by startChooser.
     */
    private ImagePicker picker;

    /**
     * Avatar value sent on save: it starts as the head image from the loaded info and is replaced
     * by the src returned from an upload, so saving without picking a picture resends the current
     * one.
     */
    private String imageString;

    @Override
    protected int getLayout() {
        return R.layout.activity_base_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    /**
     * -1 until a value arrives; 0 and 1 correspond to radio_button1 and radio_button2, and
     * GetCustomerInfoData copies in the server's value.
     */
    private int gender = -1;

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        titleBar.setLeftView(R.drawable.ic_left_back);
        // The back arrow closes the screen without saving.
        titleBar.getLeftBtn().setOnClickListener(v -> {
            finish();
        });
        titleBar.setLeftView("基本信息");
        picker = new ImagePicker();
        picker.setCropImage(true);
        // The result arrives later in GetCustomerInfoData, or in onError on failure.
        mPresenter.CustomerInfo();
        // Any checked id other than radio_button1 counts as 1. Checking a button from
        // GetCustomerInfoData also fires this listener, which yields the same value the server
        // sent.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.radio_button1) {
                gender = 0;
            } else {
                gender = 1;
            }
        });


    }


    @OnClick({R.id.head_img_layout, R.id.save_btn})
    public void onViewClicked(View view) {

        // An avatar-row tap leads to the picker once permissions allow it; save submits the form.
        switch (view.getId()) {
            case R.id.head_img_layout:
                requestPermissions(permissionsList);
                break;
            case R.id.save_btn:

                save();
                break;
        }

    }


    /**
     * The set checked before opening the picker; when any of them is missing, the runtime request
     * below is started instead.
     */
    private String[] permissionsList = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private void requestPermissions(String[] permissionsList) {
        // Before Android 6.0 permissions are granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AndPermission.hasPermissions(this, permissionsList)) {

                Log.i(TAG, "hasPermission: ");
                selectPic();
            } else {
                // The rationale callback continues the request at once without showing an
                // explanation first.
                AndPermission.with(this)
                        .permission(
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).rationale((context, permissions, executor) -> executor.execute()).onGranted(permissions -> {
                    selectPic();
                }).onDenied(permissions -> {
                    // If the user chose never to be asked again, only the system settings screen
                    // can grant the permission, so that screen is opened; otherwise a toast
                    // explains that the feature needs it.
                    if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                        // 权限被禁止了，这组权限是必须要有权限的，默认跳转到设置的界面
                        AndPermission.permissionSetting(mContext).execute();
                    } else {
                        showToast("部分权限被禁止了，必须同意该权限，否则无法使用此功能");
                    }
                }).start();

                // Logged as soon as the request starts, before the user answers.
                Log.i(TAG, "No  hasPermission: ");
            }

        } else {
            Log.i(TAG, "SDK_INT: ");
            selectPic();
        }

    }

    /**
     * Request code for the gallery; onActivityResult matches it by the literal 100.
     */
    private final int requset_photo = 100;

    private void selectPic() {
        // Images only, at most one, cropped square and compressed, so onActivityResult receives at
        // most one item.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)//最大图片选择数量
                .enableCrop(true)//是否裁剪
                .withAspectRatio(1, 1)//裁剪比例
                .compress(true)//是否压缩
                .cropCompressQuality(90)// 裁剪压缩质量
                .forResult(requset_photo);
    }

    private void save() {
        // The dialog stays up until GetSaveCustomer, onError or onComplete dismisses it.
        showDialog("正在保存");
        String nickname = nickNameTv.getText().toString();

        // imageString may be null if no avatar was loaded or uploaded.
        mPresenter.SaveCustomer(imageString, nickname, gender);
    }

    /**
     * Alternate picker flow through ImagePicker: the cropped result is shown in the avatar view
     * only, with no upload, and the crop screen uses an oval 16:9 frame sized 960 by 540.
     */
    private void startChooser() {
        picker.startChooser(this, new ImagePicker.Callback() {
            @Override
            public void onCropImage(Uri uri) {
                Glide.with((Activity) mContext)
                        .load(uri).
                        into(circleImg);
            }

            @Override
            public void onPickImage(Uri imageUri) {

            }

            @Override
            public void cropConfig(CropImage.ActivityBuilder builder) {
                builder
                        .setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setCropShape(CropImageView.CropShape.OVAL)
                        .setRequestedSize(960, 540)
                        .setAspectRatio(16, 9);
            }

            @Override
            public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
                showToast("权限请求失败,请手动打开相关权限");
            }
        });
    }

    /**
     * Display url of the last uploaded avatar, written to the local user record on save; the local
     * named url inside upImage is the request, not this field.
     */
    String url;

    private void upImage(List<File> filesList) {
        // The upload needs the stored session, so with no saved user nothing is sent and
        // imageString keeps its old value.
        UserBean userBean1 = LitePal.findFirst(UserBean.class);
        if (userBean1 != null) {

            // Multipart post carrying the user's ids and token as form fields and every file under
            // the name files; tag(this) groups the request under this activity.
            PostRequest url = OkGo.post(MainApis.HOST + "PersonalApi/SaveFiles")
                    .tag(this)
                    .params("userNid", userBean1.getNid(), new boolean[0])
                    .params("customerType", userBean1.getCustomerType(), new boolean[0])
                    .params("businessNid", userBean1.getBusinessNid(), new boolean[0])
                    .params("token", userBean1.getToken(), new boolean[0])
                    .addFileParams("files", filesList);

            url.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The body is parsed twice: once into MainHttpResponse for the message, and
                    // once as raw JSON to read data.
                    MainHttpResponse httpResponse = new Gson().fromJson(response.body(), MainHttpResponse.class);

                    try {
                        JSONObject jsonObject = new JSONObject(response.body());

                        Gson gson = new Gson();


                        // getString throws if data is missing, which the catch below logs, and the
                        // toast after it still shows. Example: a data object holding url and src
                        // sets url to the first and imageString to the second.
                        String data1 = jsonObject.getString("data");
                        UploadImgData datas = gson.fromJson(data1, UploadImgData.class);
                        if (datas != null) {
                            BaseInfoActivity.this.url = datas.getUrl();
                            imageString = datas.getSrc();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ToastUtil.shortShow(httpResponse.getMessage());
                    LogUtil.i(httpResponse.toString());


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Shows the failure text; imageString keeps its earlier value, so a later save
                    // still sends the old avatar.
                    ToastUtil.shortShow(response.getException().getMessage());
                }
            });


        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is requset_photo from selectPic.
        if (requestCode == 100) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> paths = new ArrayList<>();
            List<File> filesList = new ArrayList<>();
            if (selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).isCompressed()) {//判断是否压缩
                        paths.add(selectList.get(i).getCompressPath());
                        filesList.add(new File(selectList.get(i).getCompressPath()));
                    } else {//没有压缩的图片
                        filesList.add(new File(selectList.get(i).getPath()));
                        paths.add(selectList.get(i).getPath());
                    }
                }

                Log.i(TAG, "onActivityResult: " + paths.toString());
                // The first path is previewed in the avatar view before the upload finishes.
                if (paths.size() > 0) {
                    Glide.with(mContext)
                            .load(paths.get(0))
                            .into(circleImg);
                }


                // The upload response fills imageString and url, which save and GetSaveCustomer
                // read later.
                upImage(filesList);

            }

        }
    }

    @Override
    public void GetCustomerInfoData(BaseInfoBean data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getHeadImg())) {
                ImageLoader.load(mContext, data.getHeadImg(), circleImg);
            }
            if (!TextUtils.isEmpty(data.getNickname())) {
                nickNameTv.setText(data.getNickname());
            }
            // Assigned even when empty, so a missing head image leaves imageString empty or null.
            imageString = data.getHeadImg();
            gender = data.getGender();
            // A gender other than 0 or 1 leaves both buttons unchecked, while the gender field
            // still keeps that value.
            if (data.getGender() == 0) {
                radioButton1.setChecked(true);
            } else if (1 == data.getGender()) {
                radioButton2.setChecked(true);
            }
        }

    }

    @Override
    public void GetSaveCustomer(String data) {
        disMissDialog();
        if (!TextUtils.isEmpty(data)) {
            showToast(data);
        }
        // Reads the local user again; its head image changes only when an upload in this session
        // returned a url.
        UserBean userBean = LitePal.findFirst(UserBean.class);
        if (!TextUtils.isEmpty(url)) {
            userBean.setHeadImg(url);
        }
        userBean.saveOrUpdate();
        // The broadcast with action com.headImage lets other screens reload the avatar, and
        // RESULT_OK tells the caller that a save happened.
        Intent intent = new Intent();
        //设置Action
        intent.setAction("com.headImage");
        sendBroadcast(intent);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onError(String msg) {
        // Dismissed here too, so a failed request does not leave the saving dialog open.
        super.onError(msg);
        disMissDialog();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        disMissDialog();
    }
}

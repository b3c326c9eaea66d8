/*
 * Collects a written problem report and up to nine pictures, then submits them. A grid tap first
 * passes a permission check. The last cell then opens the gallery picker for the free slots, or
 * opens the viewer when nine pictures are already shown; every other cell opens PlusImageActivity.
 * Each picked batch is shown at once and uploaded in one multipart request, and the returned src
 * is appended to imgStr. The submit button sends the text and imgStr through the presenter. When
 * the viewer returns, mPhotoList is replaced with its list, after RefundActivity.removeImgStr has
 * been given imgStr and the paths.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.FeedBackAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.UploadImgData;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.contact.FeedBackContract;
import com.cydania.souvenirhouse.http.MainApis;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.presenter.FeedBackPresenter;
import com.cydania.souvenirhouse.utils.GlideEngine;
import com.cydania.souvenirhouse.utils.LogUtil;
import com.cydania.souvenirhouse.utils.ToastUtil;
import com.cydania.souvenirhouse.widget.MyGridView;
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

/**
 * 问题反馈
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View {


    @BindView(R.id.my_title)
    MyTitleView titleBar;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.sure_tv)
    Button sureTv;


    /**
     * Local paths shown in the grid. The adapter holds this list, so it is always changed in place
     * and then notified.
     */
    private ArrayList<String> mPhotoList = new ArrayList<>();
    private FeedBackAdapter feedBackAdapter;
    /**
     * Storage and camera permissions; all are checked together before any grid tap is handled.
     */
    private String[] permissionsList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Request code for the gallery picker; the viewer uses 10.
     */
    private final int requset_photo = 100;
    /**
     * Each upload's returned src is appended as it arrives, comma-separated, and the whole text is
     * sent on submit.
     */
    private StringBuilder imgStr = new StringBuilder();
    /**
     * Paths of pictures whose upload returned a src, in the same order as the links in imgStr.
     */
    private List<String> uploadedPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();

        titleBar.setLeftView(R.drawable.ic_left_back);
        titleBar.getLeftBtn().setOnClickListener(v -> finish());
        titleBar.setTitleText("问题反馈");


        feedBackAdapter = new FeedBackAdapter(mPhotoList, mContext);
        gridView.setAdapter(feedBackAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {

            requestPermissions(permissionsList, parent, view, position, id);
        });

    }


    /**
     * From Android M onward, a missing permission starts a request, and a grant calls this method
     * again with the same tap. Below M no runtime check is made, and the tap rule is applied
     * directly.
     */
    private void requestPermissions(String[] permissions, AdapterView<?> parent, View view, int position, long id) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (AndPermission.hasPermissions(this, permissions)) {

                Log.i(TAG, "hasPermission: ");
                // The last grid child is treated as the add cell. For example, with 3 photos
                // selectPic(6) allows up to 6 more, keeping the total at 9. At 9 photos the tap
                // opens the viewer instead.
                if (position == parent.getChildCount() - 1) {


                    if (mPhotoList.size() == 9) {
                        viewPluImg(position, mPhotoList);
                    } else {
                        // 选择图片
                        selectPic(9 - mPhotoList.size());
                    }
                } else {

                    viewPluImg(position, mPhotoList);
                }

            } else {

                //没有权限在动态申请一下
                AndPermission.with(this)
                        .permission(permissions)
                        .rationale((context, data, executor) -> executor.execute())
                        // Once granted, the tap is handled as above.
                        .onGranted(data -> requestPermissions(permissions, parent, view, position, id))
                        .onDenied(data -> {
                            // 如果不同意权限
                            if (AndPermission.hasAlwaysDeniedPermission(mContext, data)) {
                                // 提示用户权限不足，需要手动打开
                                AndPermission.permissionSetting(mContext).execute();
                            } else {
                                showToast("部分权限被禁止了，必须同意该权限，否则无法使用此功能");
                            }
                        })
                        .start();
                Log.i(TAG, "No  hasPermission: ");
            }
        } else {

            Log.i(TAG, "SDK_INT: ");
            if (position == parent.getChildCount() - 1) {


                if (mPhotoList.size() == 9) {
                    viewPluImg(position, mPhotoList);
                } else {
                    // 选择图片
                    selectPic(9 - mPhotoList.size());
                }
            } else {

                viewPluImg(position, mPhotoList);
            }
        }
    }

    private void viewPluImg(int position, ArrayList<String> img_list) {
        // The viewer gets the full path list and the tapped position, and its result comes back
        // under request code 10.
        Intent intent = new Intent(FeedBackActivity.this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", img_list);
        intent.putExtra("position", position);
        intent.putExtra("type", 0);
        startActivityForResult(intent, 10);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }


    /**
     * 选取图片
     */
    private void selectPic(int Max) {
        // compress(true) gives picked images a compressed path, which onActivityResult prefers
        // over the original path.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(Max)// 最大图片选择数量
                .enableCrop(false)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例
                .compress(true)
                .cropCompressQuality(90)// 裁剪压缩质量
                .forResult(requset_photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request-10 branch reads "img_list" from data, so the viewer must return that list.
        if (requestCode == 10) {
            ArrayList<String> img_list = data.getStringArrayListExtra("img_list");
            // removeImgStr is called before uploadedPaths is trimmed, so it still sees the paths
            // that were removed in the viewer.
            RefundActivity.removeImgStr(imgStr, uploadedPaths, img_list);
            uploadedPaths.retainAll(img_list);
            mPhotoList.clear();
            mPhotoList.addAll(img_list);
            feedBackAdapter.notifyDataSetChanged();
        } else if (requestCode == requset_photo) {

            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

            List<String> cutList = new ArrayList<>();
            List<File> fileList = new ArrayList<>();
            // An empty pick adds nothing to the grid and uploads nothing.
            if (result.size() > 0) {

                for (int i = 0; i < result.size(); i++) {


                    // fileList and cutList are built in step, each using the compressed path when
                    // there is one.
                    if (result.get(i).isCompressed()) {

                        cutList.add(result.get(i).getCompressPath());
                        fileList.add(new File(result.get(i).getCompressPath()));


                    } else {

                        fileList.add(new File(result.get(i).getPath()));

                        cutList.add(result.get(i).getPath());
                    }

                }
                Log.i(TAG, "onActivityResult: " + cutList.toString());

                mPhotoList.addAll(cutList);
                feedBackAdapter.notifyDataSetChanged();

                // The whole batch goes in one request, and cutList is passed so the same paths can
                // be recorded on success.
                upLoadImag(fileList, cutList);


            }
        }


    }

    private void upLoadImag(List<File> chooseList, List<String> img_list) {


        // Reads the first stored user row; its ids and token are sent as form fields alongside the
        // files.
        UserBean userBean = LitePal.findFirst(UserBean.class);

        // 上传所选图片
        final PostRequest request = OkGo.<String>post(MainApis.HOST + "PersonalApi/SaveFiles")//
                .tag(this)//
                .params("userNid", userBean.getNid())
                .params("customerType", userBean.getCustomerType())
                .params("businessNid", userBean.getBusinessNid())
                .params("token", userBean.getToken());


        // Every file in the batch is sent under the same key, "files".
        request.addFileParams("files", chooseList);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {


                // The body is parsed twice: Gson reads the message for the toast, and JSONObject
                // reads the nested "data" object.
                MainHttpResponse mainHttpResponse = new Gson().fromJson(response.body(), MainHttpResponse.class);

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String fileStrArray = jsonObject.getString("data");

                    UploadImgData b = new Gson().fromJson(fileStrArray, UploadImgData.class);

                    // Appended only when "data" parses, after a comma when links are already
                    // there. A JSONException skips the append, but the toast below still shows.
                    imgStr.append(imgStr.length() > 0 ? "," : "").append(b.getSrc());
                    // Every path in the batch is recorded against the single src appended above.
                    uploadedPaths.addAll(img_list);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ToastUtil.shortShow(mainHttpResponse.getMessage());
                LogUtil.i(mainHttpResponse.toString());


            }

            @Override
            public void onError(Response<String> response) {

                super.onError(response);
                // On failure the exception message is shown as a toast and nothing is appended, so
                // those pictures stay in the grid with no link in imgStr.
                ToastUtil.shortShow(response.getException().getMessage());

            }
        });
    }

    @OnClick(R.id.sure_tv)
    public void onViewClicked() {

        String contentStr = contentEdit.getText().toString();

        // Only the text is required. imgStr may be empty, and it is read at tap time, so uploads
        // still running are not included.
        if (TextUtils.isEmpty(contentStr)){
            showToast("请填写意见或问题");
            return;
        }

        mPresenter.Feddback(contentStr,imgStr.toString());

    }

    @Override
    public void getFeddback(String msg) {

        // Any server message is shown as a toast, and the screen closes whether or not there is a
        // message.
        if (!TextUtils.isEmpty(msg))showToast(msg);
        finish();
    }
}

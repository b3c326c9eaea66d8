/*
 * Shows one review row for each ordered item passed in the intent and collects three shop-wide
 * star ratings, plus text, a score and pictures for each row, then submits them all through the
 * presenter. Each row's state lives in evaluationBeans at the same index as in myOrderDataList,
 * and the adapter's listeners write into those beans rather than reading views back later. Adding
 * pictures runs through choiceImage, selectPic and onActivityResult, which append the files to the
 * row and start an upload whose returned src is appended to that row's imageStr. Deleting a
 * picture, here or in the preview, must also remove its matching src. save turns the beans into
 * JSON, and getMakeEvaluation closes the screen with RESULT_OK.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.EvaluationBean;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.bean.evaluation.EvaluationData;
import com.cydania.souvenirhouse.bean.order.MyOrderData;
import com.cydania.souvenirhouse.bean.upLoadImg.UploadImgBean;
import com.cydania.souvenirhouse.contact.EvaluationContract;
import com.cydania.souvenirhouse.http.MainApis;
import com.cydania.souvenirhouse.presenter.EvaluationPresenter;
import com.cydania.souvenirhouse.utils.GlideEngine;
import com.cydania.souvenirhouse.utils.LogUtil;
import com.cydania.souvenirhouse.utils.ToastUtil;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.evaluation.EvaluationChoiceImageView;
import com.cydania.souvenirhouse.widget.evaluation.EvaluationView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.LitePal;

public class EvaluationActivity extends BaseActivity<EvaluationPresenter> implements EvaluationContract.View {

    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Ordered items read from the intent's "data" extra; this list is also the adapter's data, so
     * an index here matches the same index in evaluationBeans.
     */
    private List<MyOrderData> myOrderDataList;
    //评论对象
    private List<EvaluationBean> evaluationBeans;
    private BaseQuickAdapter<MyOrderData, BaseViewHolder> mBaseQuickAdapter;

    @BindView(R.id.rating_bar_des)
    RatingBar ratingBarDes;
    @BindView(R.id.rating_bar_service)
    RatingBar ratingBarService;
    @BindView(R.id.rating_bar_zhi_liang)
    RatingBar ratingBarZhiLiang;
    /**
     * Last values reported by the three rating bars; each starts at 0, and save refuses to submit
     * while any of them is still 0.
     */
    private float desRat, ServiceRat, zlRat;

    @BindView(R.id.sure_btn_)
    TextView sureBtn;
    /**
     * Read from the intent's "nid" extra; in this class it is only logged.
     */
    private String nid;

    @Override
    protected int getLayout() {
        return R.layout.activity_evaluation;
    }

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
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        // Unchecked cast; if the extra is missing the list stays null, and initDatas then builds
        // no rows and sets no adapter.
        myOrderDataList = (List<MyOrderData>) getIntent().getSerializableExtra("data");
        nid = getIntent().getStringExtra("nid");
        Log.e(TAG, "initEventAndData: " + nid);
        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(v -> {
            getFinish();
        });
        myTitle.setTitleText("评价");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each listener only records the rating; nothing is checked until save.
        ratingBarDes.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            Log.e("------------", "当前的描述评价等级：" + rating);
            desRat = rating;
        });
        ratingBarService.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            Log.e("------------", "当前的服务评价等级：" + rating);
            ServiceRat = rating;
        });
        ratingBarZhiLiang.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            Log.e("------------", "当前的质量评价等级：" + rating);
            zlRat = rating;
        });
        // Rows are built after the layout manager is set, because initDatas may attach the
        // adapter.
        initDatas();
    }

    /**
     * RESULT_OK is returned both when backing out and after a submit succeeds.
     */
    private void getFinish() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Creates one EvaluationBean per ordered item in the same order, so position i in the adapter
     * and in evaluationBeans is the same item; every row starts with score type 1 and the item's
     * nid. With a null order list the bean list stays empty and save would send an empty JSON
     * array.
     */
    private void initDatas() {
        if (null == evaluationBeans) {
            evaluationBeans = new ArrayList<>();
        }
        if (null == myOrderDataList) {
            return;
        }
        for (int i = 0; i < myOrderDataList.size(); i++) {
            EvaluationBean item = new EvaluationBean();
            item.setEvaluatinType(1);
            item.setNid(myOrderDataList.get(i).getNid());
            evaluationBeans.add(item);
        }
        initAdapter();
    }

    private void initAdapter() {
        mBaseQuickAdapter = new BaseQuickAdapter<MyOrderData, BaseViewHolder>(R.layout.item_regularevaluation, myOrderDataList) {
            @Override
            protected void convert(BaseViewHolder helper, MyOrderData item) {
                //当前的item的位置
                final int itemposition = mBaseQuickAdapter.getData().indexOf(item);
                // itemposition comes from indexOf on the adapter data, so it is the first matching
                // entry; every listener below captures it to address evaluationBeans.
                ImageView itemRegularevaluationImgOrderimg = helper.getView(R.id.item_regularevaluation_img_orderimg);
                EditText itemRegularevaluationEtContent = helper.getView(R.id.item_regularevaluation_et_content);
                EvaluationView itemRegularevaluationEvaluatinview = helper.getView(R.id.item_regularevaluation_evaluatinview);
                EvaluationChoiceImageView evaluationChoiceImageView = helper.getView(R.id.item_regularevaluation_evaluationchoiceimageview);

                Glide.with(mContext).load(item.getPic()).into(itemRegularevaluationImgOrderimg);

                // Views are recycled, so the watcher from an earlier bind is kept as a tag and
                // removed first; otherwise it would copy this row's text into another row's bean,
                // and the setText below would also fire it.
                Object oldWatcher = itemRegularevaluationEtContent.getTag(R.id.item_regularevaluation_et_content);
                if (oldWatcher instanceof TextWatcher) {
                    itemRegularevaluationEtContent.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // The saved text is restored before the new watcher is attached, so restoring does
                // not write back into the bean.
                itemRegularevaluationEtContent.setText(evaluationBeans.get(itemposition).getEvaluationContent());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    // The whole current text is copied into the bean on each change, so the bean
                    // always holds the latest content.
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //评论内容
                        evaluationBeans.get(itemposition).setEvaluationContent(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                itemRegularevaluationEtContent.addTextChangedListener(watcher);
                itemRegularevaluationEtContent.setTag(R.id.item_regularevaluation_et_content, watcher);
                // The score chosen in the row's EvaluationView replaces the default type 1.
                itemRegularevaluationEvaluatinview.setmEvaluationSelectListener(eValuationType
                        -> evaluationBeans.get(itemposition).setEvaluatinType(eValuationType));

                // The row and its picture view are remembered here because the picker result
                // reaches onActivityResult without any row information.
                evaluationChoiceImageView.setOnClickAddImageListener(() -> {
                    //点击了添加图片按钮
                    mTempEvaluationChoiceImageView = evaluationChoiceImageView;
                    mTempPosition = itemposition;
                    choiceImage();
                });
                // Deletes by the index the view reports, so the view's image order,
                // getEvaluationImages() and the uploaded srcs in imageStr must stay in the same
                // order.
                evaluationChoiceImageView.setOnClickDeleteImageListener(position -> {
                    //删除图片
                    File removeFile = evaluationBeans.get(itemposition).getEvaluationImages().remove(position);
                    removeImageStr(itemposition, position);
                });
                // Sends every picture path of the row, the tapped index and the row index; request
                // code 10 brings the list of kept paths back to onActivityResult.
                evaluationChoiceImageView.setOnClickImageListener(position -> {
                    //点击了图片预览
                    ArrayList<String> pathList = new ArrayList<>();
                    for (int i = 0; i < evaluationBeans.get(itemposition).getEvaluationImages().size(); i++) {
                        String path = evaluationBeans.get(itemposition).getEvaluationImages().get(i).getPath();
                        pathList.add(path);
                    }

                    Intent intent = new Intent(mContext, PlusImageActivity.class);
                    intent.putStringArrayListExtra("img_list", pathList);
                    intent.putExtra("position", position);
                    intent.putExtra("itemposition", itemposition);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 10);
                });
            }
        };
        recyclerView.setAdapter(mBaseQuickAdapter);
    }

    /**
     * Drops the uploaded src of the row's picture at position, so a deleted picture is not sent.
     */
    private void removeImageStr(int itemposition, int position) {
        String imageStr = evaluationBeans.get(itemposition).getImageStr();
        if (!TextUtils.isEmpty(imageStr)) {
            // Example: "a,b,c" with position 1 becomes "a,c". If the row has fewer srcs than
            // pictures, for example while an upload is still pending, a position past the end
            // leaves the string unchanged.
            List<String> srcList = new ArrayList<>(Arrays.asList(imageStr.split(",")));
            if (position < srcList.size()) {
                srcList.remove(position);
                evaluationBeans.get(itemposition).setImageStr(TextUtils.join(",", srcList));
            }
        }
    }

    /**
     * mTempPosition and mTempEvaluationChoiceImageView identify the row that last asked to add
     * pictures; the picker result and its upload are applied to that row.
     */
    private int mTempPosition;
    private EvaluationChoiceImageView mTempEvaluationChoiceImageView;
    private List<String> mTempDatas;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the preview started from a row's picture tap.
        if (requestCode == 10) {
            //评论中的图片预览
            ArrayList<String> img_list = data.getStringArrayListExtra("img_list");
            // -1 when the extra is missing; nothing is removed then.
            int itemposition = data.getIntExtra("itemposition", -1);
            if (itemposition != -1) {
                // Pictures deleted in the preview leave the row: the file, its uploaded src and its
                // tile, from the last one back so the indexes stay valid.
                List<File> images = evaluationBeans.get(itemposition).getEvaluationImages();
                // The holder is null when the row is off screen; then only the bean's files and
                // srcs are trimmed.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(itemposition);
                EvaluationChoiceImageView choiceImageView = holder == null ? null
                        : holder.itemView.findViewById(R.id.item_regularevaluation_evaluationchoiceimageview);
                // Example: with pictures [p0, p1, p2] and only p0 kept, index 2 is removed first,
                // then 1, so p1 is still at index 1 when the loop reaches it.
                for (int i = images.size() - 1; i >= 0; i--) {
                    if (!img_list.contains(images.get(i).getPath())) {
                        images.remove(i);
                        removeImageStr(itemposition, i);
                        if (choiceImageView != null) {
                            choiceImageView.removeViewAt(i);
                        }
                    }
                }
            }
        } else if (requestCode == requset_photo) {
            //评论的图像数组
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> imgList = new ArrayList<>();
            List<File> file = new ArrayList<>();
            // An empty selection adds nothing and starts no upload.
            if (selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    //是否压缩了
                    if (selectList.get(i).isCompressed()) {
                        imgList.add(selectList.get(i).getCompressPath());
                        file.add(new File(selectList.get(i).getCompressPath()));
                    } else {
                        file.add(new File(selectList.get(i).getPath()));
                        imgList.add(selectList.get(i).getPath());
                    }
                }
                Log.i(TAG, "onActivityResult: " + imgList.toString());
                // Files join the row's list in selection order, and addImage adds tiles in that
                // same order, which keeps the index used by delete valid.
                evaluationBeans.get(mTempPosition).getEvaluationImages().addAll(file);
                for (int i = 0; i < file.size(); i++) {
                    mTempEvaluationChoiceImageView.addImage(file.get(i).getPath());
                }

                //上传图片
                UploadImg(file);
            }
        }
    }

    //上传图片
    private void UploadImg(List<File> file) {
        // Credentials come from the first UserBean stored through LitePal.
        UserBean userBean = LitePal.findFirst(UserBean.class);
        // The row is copied now, because mTempPosition changes if another row picks pictures
        // before the response arrives.
        final int uploadPosition = mTempPosition;
        OkGo.<String>post(MainApis.HOST + "PersonalApi/SaveFilesBatch")
                .tag(this)
                .params("userNid", userBean.getNid()
                ).params("customerType", userBean.getCustomerType()
                ).params("businessNid", userBean.getBusinessNid()
                ).params("token",
                        userBean.getToken()
                ).addFileParams("files", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed as UploadImgBean; its data.src is the server path of
                        // the upload.
                        UploadImgBean bean = new Gson().fromJson(response.body(), UploadImgBean.class);
                        // The returned src is appended to the row's comma-separated image string.
                        // The first upload sets it without a leading comma, so "a" followed by "b"
                        // gives "a,b". The row is the one that was current when the upload
                        // started.
                        if (evaluationBeans.get(uploadPosition).getImageStr() != null && evaluationBeans.get(uploadPosition).getImageStr().length() != 0) {
                            // A response without data leaves imageStr unchanged and returns before
                            // the toast and before the dialog is dismissed.
                            if (bean.getData() == null) {
                                return;
                            } else {
                                String src = evaluationBeans.get(uploadPosition).getImageStr();
                                evaluationBeans.get(uploadPosition).setImageStr(src + "," + bean.getData().getSrc());
                            }
                        } else {
                            if (bean.getData() == null) {
                                return;
                            }
                            evaluationBeans.get(uploadPosition).setImageStr(bean.getData().getSrc());
                        }
                        ToastUtil.shortShow(bean.getMsg());
                        LogUtil.i(bean.toString());
                        disMissDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Shows the exception's message and closes the dialog; the row's imageStr
                        // is not changed.
                        ToastUtil.shortShow(response.getException().getMessage());
                        disMissDialog();
                    }
                });
    }


    /**
     * Request code for the picture picker, told apart from the preview's code 10 in
     * onActivityResult.
     */
    private final int requset_photo = 100;

    /**
     * All three permissions are checked together; the gallery opens only when every one is held.
     */
    private String[] permissionsList = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * On Android 6.0 (M) and later the runtime permissions must be granted before the gallery
     * opens; below that they are granted at install, so the picker opens straight away. Each path
     * that opens the gallery allows at most 5 pictures per pick.
     */
    private void choiceImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //表示是否已有全部权限
            boolean hasPermission = AndPermission.hasPermissions(this, permissionsList);
            if (hasPermission) {
                Log.i(TAG, "hasPermission: ");
                selectPic(5);
            } else {
                //请求授权
                AndPermission.with(this)
                        .permission(
                                "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                        .rationale((context, strings, executor) -> {
                            // The rationale step continues the request at once, without showing an
                            // explanation.
                            executor.execute();
                        })
                        .onGranted(data -> {
                            selectPic(5);
                        })
                        .onDenied(data -> {
                            // A permission denied with don't-ask-again can only be changed in
                            // system settings, so that page is opened; otherwise a toast asks the
                            // user to allow it.
                            if (AndPermission.hasAlwaysDeniedPermission(mContext, data)) {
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
            selectPic(5);
        }
    }

    /**
     * 选择图片
     *
     * @param count 图片个数
     */
    private void selectPic(int count) {
        // compress(true) is why onActivityResult checks isCompressed and prefers the compressed
        // path.
        PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(count)
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .compress(true)
                .cropCompressQuality(90)
                .forResult(requset_photo);
    }

    @OnClick(R.id.sure_btn_)
    public void onViewClicked(View view) {
        // Only the confirm button is bound to this handler.
        if (view.getId() == R.id.sure_btn_) {
            save();
        }
    }

    /**
     * The three shop ratings are checked in order and only the first one still at 0 is reported.
     * Each bean then becomes an EvaluationData with its nid, comma-separated srcs, text and score;
     * null or empty text is sent as "", while imageStr is passed as it is.
     */
    private void save() {
        if (0 == desRat) {
            showToast("宝贝描述给个五星好评吧！");
            return;
        } else if (0 == ServiceRat) {
            showToast("服务态度给个五星好评吧！");
            return;
        } else if (0 == zlRat) {
            showToast("物流服务给个五星好评吧！");
            return;
        }
        List<EvaluationData> evaluationDatas = new ArrayList<>();
        for (EvaluationBean evaluationBean : evaluationBeans) {
            Log.e("测试", evaluationBean.toString());
            if (TextUtils.isEmpty(evaluationBean.getEvaluationContent())) {
                evaluationBean.setEvaluationContent("");
            }
            EvaluationData evaluationData = new EvaluationData();
            evaluationData.setOrderDetailsNid(evaluationBean.getNid());
            evaluationData.setImgJson(evaluationBean.getImageStr());
            evaluationData.setMsg(evaluationBean.getEvaluationContent());
            evaluationData.setScore(evaluationBean.getEvaluatinType());
            evaluationDatas.add(evaluationData);
        }
        //提交
        showDialog("提交中...");
        // The progress dialog stays open until getMakeEvaluation dismisses it.
        mPresenter.MakeEvaluation(new Gson().toJson(evaluationDatas), desRat, ServiceRat, zlRat);
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

    /**
     * Success callback: shows the server message if there is one, closes the dialog and leaves
     * with RESULT_OK, the same as the back button.
     */
    @Override
    public void getMakeEvaluation(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        disMissDialog();

        getFinish();
    }
}

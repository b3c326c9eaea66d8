/*
 * Lets the user ask for a refund on one order. The order's nid comes from the launching Intent.
 * The presenter loads the refund data shown at the top of the screen. The user then picks a refund
 * type, can pick a courier and enter a tracking number, and attaches up to nine proof pictures.
 * Each batch of picked pictures is uploaded in one request, and the returned links are collected
 * in imgStr; uploadedPaths records which local files were sent, so pictures removed in the preview
 * can have their links dropped. Submitting checks the inputs and hands everything to the
 * presenter, whose save callback sets RESULT_OK and closes the screen.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.GridViewAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.bean.refund.Express;
import com.cydania.souvenirhouse.bean.refund.RefundData;
import com.cydania.souvenirhouse.bean.upLoadImg.UploadImgBean;
import com.cydania.souvenirhouse.contact.RefundContract;
import com.cydania.souvenirhouse.http.MainApis;
import com.cydania.souvenirhouse.presenter.RefundPresenter;
import com.cydania.souvenirhouse.utils.GlideEngine;
import com.cydania.souvenirhouse.utils.LogUtil;
import com.cydania.souvenirhouse.utils.ToastUtil;
import com.cydania.souvenirhouse.widget.MyGridView;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.selview.SelPickerDialogCreator;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.LitePal;

/**
 * 退款
 */
public class RefundActivity extends BaseActivity<RefundPresenter> implements RefundContract.View {

    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.kuai_di_layout)
    LinearLayout kuaiDiLayout;

    @BindView(R.id.kuai_di_company)
    TextView kuaiDiCompany;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.radio_button_1)
    RadioButton radioButton1;
    @BindView(R.id.radio_button_2)
    RadioButton radioButton2;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.explain_tv)
    TextView explainTv;

    @BindView(R.id.edit_text)
    EditText editText;

    @BindView(R.id.image_view_)
    ImageView imageView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.spec_tv)
    TextView specTv;
    @BindView(R.id.sumbit_btn)
    TextView sumbitBtn;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.express_edit)
    EditText expressEdit;


    /**
     * Set by GetRefundData. Until it arrives, the courier picker shows nothing and submit returns
     * without saving.
     */
    private RefundData refundData;
    /**
     * Holds "0" or "1" and follows the radio group. The value "1" makes courier and tracking
     * number required on submit.
     */
    private String refundType = "0";    //退款类型

    /**
     * Local paths shown in the grid. The list is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private GridViewAdapter gridViewAdapter;
    private List<String> permissionsList = new ArrayList<>();

    /**
     * Request code for the gallery picker. The preview screen uses request code 10.
     */
    private final int requset_photo = 100;
    private String orderNid;
    /**
     * Comma-joined links returned by the uploads. It must be non-empty for submit to go ahead.
     */
    private StringBuilder imgStr = new StringBuilder();
    /**
     * Paths of pictures whose upload returned a src, in the same order as the links in imgStr.
     */
    private List<String> uploadedPaths = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();

        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(v -> {
            finish();
        });
        myTitle.setTitleText("退款");

        // The same nid is used to load the refund data and again when saving.
        orderNid = getIntent().getStringExtra("nid");

        mPresenter.Refund(orderNid);

        initGridView();

        // Called before the change listener is attached, so the listener does not fire for it;
        // refundType already starts as "0".
        radioButton1.setChecked(true);

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_button_1) {
                refundType = "0";
            }
            if (checkedId == R.id.radio_button_2) {
                refundType = "1";
            }
        });

    }

    private Dialog dialog_saleJb;
    private SelPickerDialogCreator creatorSaleJb;

    /**
     * Stays empty until a courier is confirmed in the picker.
     */
    private String expressNid = "";

    private void initGridView() {
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.CAMERA);
        permissionsList.add(Manifest.permission.RECORD_AUDIO);


        gridViewAdapter = new GridViewAdapter(mContext, mPicList);
        gridView.setAdapter(gridViewAdapter);

        gridView.setOnItemClickListener((parent, view, position, id) -> {

            // The last cell opens the picker while fewer than nine pictures are held. For example,
            // with 3 pictures maxNum is 6, so the total can reach 9 but not pass it. Any other
            // cell, or the last one at nine pictures, opens the preview.
            if (position == parent.getChildCount() - 1) {
                if (mPicList.size() == 9) {
                    viewPluImg(position);
                } else {
                    selectPic(9 - mPicList.size());
                }
            } else {
                viewPluImg(position);
            }
        });

    }

    /**
     * Because compress(true) is set, the results carry a compressed path, which onActivityResult
     * prefers over the original path.
     */
    private void selectPic(int maxNum) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .compress(true)
                .cropCompressQuality(90)
                .forResult(requset_photo);
    }

    /**
     * Passes the full list and the tapped index. The preview returns the kept list under request
     * code 10.
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        intent.putExtra("type", 0);
        startActivityForResult(intent, 10);
    }


    /**
     * Drops from imgStr the uploaded link of each picture that is no longer in kept, so a picture
     * deleted in the preview is not sent. The links stand in the same order as uploaded.
     */
    static void removeImgStr(StringBuilder imgStr, List<String> uploaded, List<String> kept) {
        List<String> links = new ArrayList<>(Arrays.asList(imgStr.toString().split(",")));
        // Walks backwards, so removing index i never shifts the lower indices still to be checked.
        // Only the first min(uploaded, links) entries are compared, so any extra links are kept.
        for (int i = Math.min(uploaded.size(), links.size()) - 1; i >= 0; i--) {
            if (!kept.contains(uploaded.get(i))) {
                links.remove(i);
            }
        }
        // The builder is rewritten in place, so the caller's field sees the result without a new
        // object being assigned.
        imgStr.setLength(0);
        imgStr.append(TextUtils.join(",", links));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                // Leaving the preview without a result gives null data, and nothing is changed.
                if (data == null) {
                    return;
                }
                ArrayList<String> list = data.getStringArrayListExtra("img_list");
                // This must run before retainAll, because it needs the old uploadedPaths to find
                // the positions of the removed pictures.
                removeImgStr(imgStr, uploadedPaths, list);
                uploadedPaths.retainAll(list);
                mPicList.clear();
                mPicList.addAll(list);
                gridViewAdapter.notifyDataSetChanged();
                break;
            case requset_photo:
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                List<String> pathList = new ArrayList<>();
                List<File> fileList = new ArrayList<>();
                // If nothing was picked, there is no grid update, no dialog and no upload.
                if (localMedias.size() > 0) {
                    for (int I = 0; I < localMedias.size(); I++) {
                        if (localMedias.get(I).isCompressed()) {
                            pathList.add(localMedias.get(I).getCompressPath());
                            fileList.add(new File(localMedias.get(I).getCompressPath()));
                        } else {
                            fileList.add(new File(localMedias.get(I).getPath()));
                            pathList.add(localMedias.get(I).getPath());
                        }
                    }

                    Log.i(TAG, "onActivityResult: " + pathList.toString());

                    // The pictures appear in the grid before the upload completes.
                    mPicList.addAll(pathList);
                    gridViewAdapter.notifyDataSetChanged();

                    // The dialog is closed in either onSuccess or onError.
                    showDialog("正在上传凭证");

                    upLoadImag(fileList);

                }
                break;
        }
    }


    //上传文件
    private void upLoadImag(List<File> fileList) {
        // User id, customer type, business id and token come from the first stored UserBean.
        UserBean user = LitePal.findFirst(UserBean.class);
        // The paths are captured now, so the callback records exactly the files of this batch.
        List<String> paths = new ArrayList<>();
        for (File f : fileList) {
            paths.add(f.getPath());
        }
        PostRequest<String> request = OkGo.<String>post(MainApis.HOST + "PersonalApi/SaveFilesBatch")
                .tag(this)
                .params("userNid", user.getNid())
                .params("customerType", user.getCustomerType())
                .params("businessNid", user.getBusinessNid())
                .params("token", user.getToken())
                .addFileParams("files", fileList);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UploadImgBean uploadImgBean = new Gson().fromJson(response.body(), UploadImgBean.class);
                // Paths are recorded and a link is appended only when the response carries data. A
                // comma goes only between links: empty becomes "a", then "a" becomes "a,b".
                if (uploadImgBean.getData() != null) {
                    uploadedPaths.addAll(paths);
                    if (imgStr.length() == 0) {
                        imgStr.append(uploadImgBean.getData().getSrc());
                    } else {
                        imgStr.append(",").append(uploadImgBean.getData().getSrc());
                    }
                }
                Log.e(TAG, "onSuccess: " + imgStr.toString());

                ToastUtil.shortShow(uploadImgBean.getMsg());
                LogUtil.i(uploadImgBean.toString());

                disMissDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.shortShow(response.getException().getMessage());
                disMissDialog();
            }
        });
    }

    @Override
    public void GetRefundData(RefundData data) {
        // With null data the views keep their layout defaults.
        if (data != null) {
            this.refundData = data;

            priceTv.setText("￥" + data.getPrice());
            explainTv.setText(data.getExplain());

            if (!TextUtils.isEmpty(data.getPic())) {
                Glide.with(mContext).load(data.getPic()).into(imageView);
            }
            if (!TextUtils.isEmpty(data.getCommodityName())) {
                nameTv.setText(data.getCommodityName());
            }
            // For example, number 2 with spec name "Red" shows "2(Red)".
            specTv.setText(data.getNumber() + "(" + data.getSpecName() + ")");
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    /**
     * 保存退款返回值
     */
    @Override
    public void GetSaveRefundData(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // RESULT_OK tells the caller the refund was saved.
        this.setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds the courier names from the loaded express list and shows a picker. The dialog is
     * created once, on the first open. Later opens refresh its data and preselect the last
     * confirmed position.
     */
    private void selectCan() {
        ArrayList<String> stringArrayList = new ArrayList<>();
        if (refundData != null && refundData.getExpress() != null) {
            for (Express e : refundData.getExpress()) {
                stringArrayList.add(e.getSjzdName());
            }
            if (creatorSaleJb == null) {
                creatorSaleJb = new SelPickerDialogCreator();
                creatorSaleJb.setOnEnsureListener((position, value) -> {
                    Sel_saleJb_Pos = position;
                    kuaiDiCompany.setText(value);

                    // Checks the bounds before reading the courier nid at the confirmed position.
                    if (refundData != null && refundData.getExpress() != null
                            && refundData.getExpress().size() > position) {
                        expressNid = refundData.getExpress().get(position).getNid();
                    }
                });
                dialog_saleJb = creatorSaleJb.createDialog(mContext);
            }
            creatorSaleJb.setPickerData(stringArrayList, Sel_saleJb_Pos);
            dialog_saleJb.show();
        }

    }

    /**
     * Last confirmed courier position. It starts at 0 and is passed back to the picker as the
     * preselected entry.
     */
    private int Sel_saleJb_Pos;


    @OnClick({R.id.kuai_di_layout, R.id.sumbit_btn})
    public void onViewClicked(View view) {
        // Both views are routed here by the click binding.
        switch (view.getId()) {
            case R.id.kuai_di_layout:
                selectCan();
                break;
            case R.id.sumbit_btn:
                sumbit();
                break;
        }
    }

    /**
     * 提交
     */
    private void sumbit() {
        String explain = editText.getText().toString();
        String expNumber = expressEdit.getText().toString();

        // Courier and tracking number are required only for refundType "1". For "0", expressNid
        // stays empty unless a courier was picked.
        if (TextUtils.isEmpty(expressNid) && "1".equals(refundType)) {
            showToast("请选择快递公司");
            return;
        }
        if (TextUtils.isEmpty(expNumber) && "1".equals(refundType)) {
            showToast("请填写快递单号");
            return;
        }

        // Proof pictures are required for both refund types.
        if (TextUtils.isEmpty(imgStr)) {
            showToast("请添加上传凭证");
            return;
        }

        // If the refund data has not arrived yet, nothing is sent.
        if (refundData == null) {
            return;
        }

        // The price comes from the loaded refund data, not from user input.
        mPresenter.SaveRefund(refundData.getNid(), orderNid, refundType, expressNid, expNumber, explain,
                imgStr.toString(), refundData.getPrice());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_refund;
    }
}

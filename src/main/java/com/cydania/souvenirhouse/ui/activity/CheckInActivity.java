/*
 * Runs a store entry form. On start it asks the presenter for any existing entry and loads a
 * province/city/area tree from a bundled asset. When the details arrive it fills the form, and
 * locks it if the entry has an audit state. The user picks a category from the server's type list,
 * a region from a three-level picker, and two images; each image is cropped, uploaded at once, and
 * the returned path is kept. Submit checks every field, splits the region text into three parts
 * and passes everything to the presenter, which reports back through the view callbacks.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.UploadImgData;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.bean.citybean.JsonBean;
import com.cydania.souvenirhouse.bean.store.StoreEnterDetail;
import com.cydania.souvenirhouse.bean.store.StoreEnterTypeList;
import com.cydania.souvenirhouse.contact.CheckInContract;
import com.cydania.souvenirhouse.http.MainApis;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.presenter.CheckInPresenter;
import com.cydania.souvenirhouse.utils.GlideEngine;
import com.cydania.souvenirhouse.utils.LogUtil;
import com.cydania.souvenirhouse.utils.ToastUtil;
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
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class CheckInActivity extends BaseActivity<CheckInPresenter> implements CheckInContract.View {


    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.logo_img)
    ImageView logoImg;
    @BindView(R.id.logo_tv)
    TextView logoTv;
    @BindView(R.id.logo_layout)
    ConstraintLayout logoLayout;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.address_edit)
    EditText addressEdit;
    @BindView(R.id.zhi_zhao_img)
    ImageView zhiZhaoImg;
    @BindView(R.id.zhi_zhao_tv)
    TextView zhiZhaoTv;
    @BindView(R.id.zhi_zhao_layout)
    ConstraintLayout zhiZhaoLayout;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    /**
     * Created on the first category pick and reused together with dialog_saleJb, so later opens
     * keep the same dialog.
     */
    private SelPickerDialogCreator creatorSaleJb;
    private Dialog dialog_saleJb;// 类别
    /**
     * Index of the last confirmed category, passed back as the initial selection when the picker
     * is reopened.
     */
    private int Sel_saleJb_Pos;

    /**
     * Latest result from the presenter; supplies the category list. It is null until
     * getStoreEnterDetail runs, and while it is null the category picker does not open.
     */
    private StoreEnterDetail storeEnterDetail;
    /**
     * Server id of the chosen category, set from the existing entry or from a picker confirmation;
     * save refuses to submit while it is empty.
     */
    private String typeNid;

    // LOGO
    private String logoImage;
    // 营业执照
    private String zhiZhaoImage;

    /**
     * Id of the existing entry. It stays null when the detail has no model and is passed unchanged
     * to SaveStore.
     */
    private String storeNid;


    /**
     * The three lists are index-aligned: options2Items.get(p) holds the city names of province p,
     * and options3Items.get(p).get(c) holds the area names of city c in province p.
     */
    private List<JsonBean> options1Items = new ArrayList<>();  // 省列表
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();  // 城市列表
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();  // 地区列表

    /**
     * Audit state of the existing entry. Any non-zero value makes onViewClicked ignore the
     * pickers; the default 0 leaves the form editable.
     */
    private int isAudit;


    /**
     * Request code shared by selectPic and onActivityResult so the picker result is recognised.
     */
    private final int requset_photo = 100;
    /**
     * Only checked here; if any of these is missing, a permission request is started.
     */
    private String[] permissionsList = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set before picking and read again when the upload finishes, so it decides which preview and
     * which stored path receive the result.
     */
    private int imageType;            // 0:  logo  1：  执照

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_check_in;
    }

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
        myTitle.getLeftBtn().setOnClickListener(v -> finish());
        myTitle.setTitleText("我要入驻");


        // The progress dialog stays open until getStoreEnterDetail or onError closes it.
        showDialog();
        mPresenter.StoreEnterDetail();


        // Region data is loaded synchronously from the asset, so the picker does not depend on the
        // server reply.
        initJsonData();
    }


    @OnClick({R.id.type_tv, R.id.logo_layout, R.id.logo_tv, R.id.zhi_zhao_layout, R.id.zhi_zhao_tv, R.id.area_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type_tv:
                // Each picker branch returns early once the entry has a non-zero audit state. In
                // that state the submit button is hidden instead.
                if (isAudit != 0) {
                    return;
                }
                selectCan();
                break;
            case R.id.logo_tv:
            case R.id.logo_layout:
                if (isAudit != 0) {
                    return;
                }
                imageType = 0;
                requestPermissions(permissionsList);
                break;
            case R.id.zhi_zhao_layout:
            case R.id.zhi_zhao_tv:
                if (isAudit != 0) {
                    return;
                }
                imageType = 1;
                requestPermissions(permissionsList);
                break;
            case R.id.area_tv:
                if (isAudit != 0) {
                    return;
                }
                showPickerView();
                break;
            case R.id.sure_tv:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Checks fields in screen order, shows a toast for the first missing one and stops. The images
     * are checked through their uploaded paths, not the previews, so an upload that failed or is
     * still running blocks submission.
     */
    private void save() {
        String name = editName.getText().toString();
        String phone = editPhone.getText().toString();
        String address = addressEdit.getText().toString();

        String sheng = areaTv.getText().toString();

        if (TextUtils.isEmpty(name)) {
            showToast("请输入商家姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(typeNid)) {
            showToast("请选择所属类型");
            return;
        }
        if (TextUtils.isEmpty(logoImage)) {
            showToast("请上传店铺LOGO");
            return;
        }

        if (TextUtils.isEmpty(sheng)) {
            showToast("请选择所属区域");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }

        if (TextUtils.isEmpty(zhiZhaoImage)) {
            showToast("请上传营业执照");
            return;
        }

        // 保留空的省/市/区段，避免下标越界
        String[] strings = sheng.split("/", -1);
        Log.e(TAG, "save: " +  Arrays.toString(strings) );
        showDialog("正在提交...");
        // The region text is built with two slashes by the picker or by getStoreEnterDetail, so
        // the split gives three parts. For example, "A/B/" becomes ["A","B",""] because limit -1
        // keeps the trailing empty part.
        mPresenter.SaveStore(storeNid, name, phone, typeNid,
                logoImage, strings[0], strings[1], strings[2], address, zhiZhaoImage);
    }


    /**
     * 请求权限
     */
    private void requestPermissions(String[] permission) {
        //先判断有没有权限 ，没有就在这里进行权限的申请
        if (Build.VERSION.SDK_INT >= 23) {
            // Runtime permissions exist only from API 23. Below that they are granted at install,
            // so the picker opens directly.
            if (AndPermission.hasPermissions(this, permission)) {
                Log.i(TAG, "hasPermission: ");
                selectPic();
            } else {
                // The rationale callback continues the request at once. When denied, a permanently
                // refused permission sends the user to the app settings page; otherwise a toast
                // explains that the permission is required.
                AndPermission.with(this)
                        .permission(Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale((context, permissions1, executor) -> executor.execute())
                        .onGranted(permissions1 -> {
                            selectPic();
                        })
                        .onDenied(perm -> {
                            if (AndPermission.hasAlwaysDeniedPermission(mContext, perm)) {
                                AndPermission.permissionSetting(mContext).execute();
                                return;
                            }
                            showToast("部分权限被禁止了，必须同意该权限，否则无法使用此功能");
                        })
                        .start();
                Log.i(TAG, "No  hasPermission: ");
            }
        } else {
            Log.i(TAG, "SDK_INT: ");
            selectPic();
        }

    }

    private void selectPic() {
        // One image, cropped to a square and compressed. It comes back through onActivityResult
        // with requset_photo.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大选择数量
                .enableCrop(true)
                .withAspectRatio(1, 1)// 1:1固定比例裁剪
                .compress(true) // 开启压缩
                .cropCompressQuality(90)// 图片压缩后输出质量 0~ 100
                .forResult(requset_photo);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For each picked item, builds a path list for the preview and a file list for the upload,
        // preferring the compressed output when there is one.
        List<String> lubanPathList = new ArrayList<>();//压缩后
        List<File> fileList = new ArrayList<>();
        if (requestCode == requset_photo) {
            List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
            if (picList.size() > 0) {
                for (int i = 0; i < picList.size(); i++) {
                    if (picList.get(i).isCompressed()) {
                        lubanPathList.add(picList.get(i).getCompressPath());
                        fileList.add(new File(picList.get(i).getCompressPath()));
                    } else {
                        fileList.add(new File(picList.get(i).getPath()));
                        lubanPathList.add(picList.get(i).getPath());
                    }
                }

                Log.i(TAG, "onActivityResult: " + lubanPathList.toString());
                if (lubanPathList.size() > 0) {
                    // The preview is shown at once from the local file. The server path is stored
                    // only when the upload succeeds.
                    if (imageType == 0) {
                        Glide.with(mContext).load(lubanPathList.get(0)).into(logoImg);
                    } else {
                        Glide.with(mContext).load(lubanPathList.get(0)).into(zhiZhaoImg);
                    }
                }
                // Closed by the upImage callbacks.
                showDialog();
                upImage(fileList);
            }
        }
    }

    /**
     * 上传图片
     */
    private void upImage(List<File> file) {
        // Credentials come from the first locally stored UserBean row; when there is none, nothing
        // is uploaded.
        UserBean userBean = LitePal.findFirst(UserBean.class);
        if (userBean != null) {
            OkGo.<String>post(MainApis.HOST + "PersonalApi/SaveFiles")
                    .tag(this)
                    .params("userNid", userBean.getNid())
                    .params("customerType", userBean.getCustomerType())
                    .params("businessNid", userBean.getBusinessNid())
                    .params("token", userBean.getToken())
                    .addFileParams("files", file)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The body is read twice: into MainHttpResponse for the message, and
                            // as raw JSON whose "data" field becomes UploadImgData, whose src is
                            // stored as the image path.
                            MainHttpResponse mainHttpResponse = new Gson().fromJson(response.body(), MainHttpResponse.class);
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String data = jsonObject.getString("data");
                                UploadImgData uploadImgData = new Gson().fromJson(data, UploadImgData.class);
                                if (imageType == 0) {
                                    logoImage = uploadImgData.getSrc();
                                } else {
                                    zhiZhaoImage = uploadImgData.getSrc();
                                }
                            } catch (JSONException e) {
                                // If the response has no readable "data", the stored path is left
                                // unchanged, while the message toast and dialog close still
                                // follow.
                                e.printStackTrace();
                            }

                            ToastUtil.shortShow(mainHttpResponse.getMessage());
                            LogUtil.i(mainHttpResponse.toString());
                            disMissDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // The stored path keeps its previous value, so save still sees
                            // whatever was uploaded before, or nothing.
                            ToastUtil.shortShow(response.getException().getMessage());
                            disMissDialog();
                        }
                    });
        }
    }

    // 选择类别
    private void selectCan() {
        // Names are added in type-list order, so a picker position indexes the type list directly.
        ArrayList<String> list = new ArrayList<>();
        if (storeEnterDetail != null && storeEnterDetail.getTypeList() != null) {
            for (StoreEnterTypeList typeBean : storeEnterDetail.getTypeList()) {
                list.add(typeBean.getSjzdName());
            }
            if (creatorSaleJb == null) {
                creatorSaleJb = new SelPickerDialogCreator();
                creatorSaleJb.setOnEnsureListener((position, text) -> {
                    //确定
                    Sel_saleJb_Pos = position;
                    typeTv.setText(text);

                    // 类别
                    if (storeEnterDetail != null && storeEnterDetail.getTypeList() != null) {
                        // The listener reads storeEnterDetail at confirmation time; the size check
                        // skips positions past the end of the list.
                        if (storeEnterDetail.getTypeList().size() > position) {
                            typeNid = storeEnterDetail.getTypeList().get(position).getNid();
                        }

                    }


                });
                dialog_saleJb = creatorSaleJb.createDialog(mContext);
            }
            // Data is refreshed on each open and the selection is restored to the last confirmed
            // index.
            creatorSaleJb.setPickerData(list, Sel_saleJb_Pos);
            dialog_saleJb.show();
        }

    }

    //弹出省市区选择器

    private void showPickerView() {// 弹出选择器
        // The callback receives the three selected indexes; a level with no data becomes "". The
        // text always has two slashes, e.g. indexes 0,1,2 give "P0/C1/A2" in the name form that
        // save splits.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = (options1Items.size() > 0 ?
                    options1Items.get(options1).getPickerViewText() : "") +
                    "/" + (options2Items.size() > 0 && options2Items.get(options1).size() > 0
                    ? options2Items.get(options1).get(options2) : "") +
                    "/" + (options2Items.size() > 0
                    && options3Items.get(options1).size() > 0
                    && options3Items.get(options1).get(options2).size() > 0
                    ? options3Items.get(options1).get(options2).get(options3) : "");


            areaTv.setText(tx);

        }).setTitleText("城市选择")
                .setDividerColor(mContext.getResources().getColor(R.color.grey_bg))
                .setCancelColor(mContext.getResources().getColor(R.color.red))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // A new picker is built on every call, filled with the three aligned lists.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        // Reads province.json from assets through the helper nested in AddressActivity.
        String JsonData = new AddressActivity.GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /*
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province, collects its city names and a copy of each city's area list, keeping
        // the indexes aligned with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());//添加该城市所有地区数据

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }


    }

    /**
     * Turns each element of a JSON array into a JsonBean. Any parse failure is logged and the
     * entries parsed so far are returned, so empty or invalid input yields an empty or partial
     * list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return detail;
    }


    @Override
    public void getStoreEnterDetail(StoreEnterDetail storeEnterDetail) {
        this.storeEnterDetail = storeEnterDetail;
        if (storeEnterDetail != null) {
            if (storeEnterDetail.getModel() != null) {
                storeNid = storeEnterDetail.getModel().getNid();
                isAudit = storeEnterDetail.getModel().getIsAudit();
                if (storeEnterDetail.getModel().getIsAudit() != 0) {
                    sureTv.setVisibility(View.GONE);
                    editName.setEnabled(false);
                    editPhone.setEnabled(false);
                    addressEdit.setEnabled(false);
                }
                editName.setText(storeEnterDetail.getModel().getName());
                editPhone.setText(storeEnterDetail.getModel().getPhone());

                typeTv.setText(storeEnterDetail.getModel().getTypeName());
                // Keeps the existing type id so resubmitting without repicking passes validation.
                // logoImage and zhiZhaoImage are not filled here, so both images need a fresh
                // upload before save passes.
                typeNid = storeEnterDetail.getModel().getTypeNid();
                logoTv.setHint("");
                Glide.with(mContext)
                        .load(storeEnterDetail.getModel().getLogo())
                        .into(logoImg);
                // The region is shown only when all three parts exist, so the text keeps the
                // three-part form that save splits.
                if (!TextUtils.isEmpty(storeEnterDetail.getModel().getProvince())
                        && !TextUtils.isEmpty(storeEnterDetail.getModel().getCity())
                        && !TextUtils.isEmpty(storeEnterDetail.getModel().getArea())) {
                    areaTv.setText(storeEnterDetail.getModel().getProvince() + "/" +
                            storeEnterDetail.getModel().getCity() + "/"
                            + storeEnterDetail.getModel().getArea());
                }
                addressEdit.setText(storeEnterDetail.getModel().getAddress());
                zhiZhaoTv.setHint("");
                Glide.with(mContext)
                        .load(storeEnterDetail.getModel().getLicenseImg())
                        .into(zhiZhaoImg);
            }


        }

        // Closes the dialog opened in initEventAndData, also when the detail is null.
        disMissDialog();
    }

    @Override
    public void onError(String error) {
        // Closes whichever progress dialog is open when the presenter reports an error.
        super.onError(error);
        disMissDialog();
    }


    @Override
    public void getSaveStore(String msg) {
        disMissDialog();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        finish();
    }

}

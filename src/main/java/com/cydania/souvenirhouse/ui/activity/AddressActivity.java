/*
 * Shows a form for adding or editing a delivery address, with a three-level region picker built
 * from the bundled province.json asset, and passes the form to the presenter. On start,
 * initEventAndData reads the intent extras, builds the picker lists and then asks the presenter
 * for the address keyed by nid. The presenter answers through getEditAddres, which fills the form
 * and stores saveNid. Picking a region writes "province/city/area" into areaTv, and save splits
 * that same text on "/", so the two depend on one shared format. When getSaveAddres arrives, the
 * screen returns RESULT_OK and closes.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.citybean.JsonBean;
import com.cydania.souvenirhouse.contact.AddressContract;
import com.cydania.souvenirhouse.model.mine.EditAddressBean;
import com.cydania.souvenirhouse.presenter.AddressPresenter;
import com.cydania.souvenirhouse.utils.SoftKeyboardUtil;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * 编辑地址信息的activity
 */
public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.my_title)
    MyTitleView titleBar;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.address_edit)
    EditText addressEdit;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.sure_tv)
    TextView sureTv;


    /**
     * nid comes from the launching intent and goes to both presenter calls. saveNid is taken from
     * the loaded address in getEditAddres and passed as the last argument of SaveAddres. A
     * non-empty title switches the screen to edit wording.
     */
    private String nid, saveNid, title;

    private EditAddressBean editAddressBean;
    /**
     * These picker lists run in parallel: options1Items[i] is a province, options2Items[i] holds
     * its city names, and options3Items[i][c] holds the area names of city c in that province.
     * initJsonData fills all three together so the indices line up.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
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

        title = getIntent().getStringExtra("title");

        titleBar.setLeftView(R.drawable.ic_left_back);
        titleBar.getLeftBtn().setOnClickListener((View v) -> {
            SoftKeyboardUtil.hideSoftKeyboard(mContext);
            finish();
        });
        // With no "title" extra the screen reads as adding an address. With one, that title is
        // shown and the confirm button is relabelled for editing.
        if (TextUtils.isEmpty(title)) {
            titleBar.setTitleText("添加地址");
        } else {
            titleBar.setTitleText(title);
            sureTv.setText("确认修改");
        }

        nid = getIntent().getStringExtra("nid");
        // The picker lists are built before the address request goes out, so they are ready before
        // any tap on areaTv.
        initJsonData();
        mPresenter.EditAddres(nid);
    }


    @OnClick({R.id.area_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_tv:
                //弹出省份Picker
                SoftKeyboardUtil.hideSoftKeyboard(mContext);
                showPickerView();

                break;
            case R.id.sure_tv:
                //保存修改
                save();
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast: name present, phone
     * present, phone at least 11 characters, region present, detail present, detail at least 6
     * characters. For example, phone "1380013" has 7 characters and fails the length check. After
     * that, the region text is split into province, city and area and sent with the default box as
     * 1 or 0.
     */
    private void save() {
        String name = editName.getText().toString();
        String phone = editPhone.getText().toString();
        String areaStr = areaTv.getText().toString();
        String addressStr = addressEdit.getText().toString();

        if (TextUtils.isEmpty(name)) {
            showToast("请填写收件人姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showToast("请填写联系方式");
            return;
        }
        if (phone.length() < 11) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(areaStr)) {
            showToast("请填写所在区域");
            return;
        }
        if (TextUtils.isEmpty(addressStr)) {
            showToast("请填写详细的收货地址");
            return;
        }
        if (addressStr.length() < 6) {
            showToast("详细地址内容太少了");
            return;
        }

        // The -1 limit keeps trailing empty pieces, so "A/B/" yields ["A", "B", ""]. That gives
        // the three slots the picker always writes.
        String[] strArr = areaStr.split("/", -1);
        Log.e(TAG, "save: " + Arrays.toString(strArr));

        mPresenter.SaveAddres(nid, name, phone, strArr[0], strArr[1], strArr[2], addressStr, checkBox.isChecked() ? 1 : 0, saveNid);
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Builds "province/city/area" from the three selected indices, using an empty string
            // for any level whose list is empty, so the text always has two slashes. For example,
            // indices 0, 1, 2 give the name of options1Items[0], then options2Items[0][1], then
            // options3Items[0][1][2], joined by "/".
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0
                        ? options1Items.get(options1).getPickerViewText() : "";

                tx = tx + "/" + (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2) : "");

                tx = tx + "/" + (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0
                        ? options3Items.get(options1).get(option2).get(options3) : "");
                areaTv.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(mContext.getResources().getColor(R.color.grey_bg))
                .setCancelColor(mContext.getResources().getColor(R.color.red))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Passing the three parallel lists makes the columns cascade: the second column shows the
        // chosen province's cities and the third shows the chosen city's areas.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Reads the asset text and parses it into provinces. For each province i, it appends one list
     * of city names to options2Items and one list of per-city area lists to options3Items, so
     * province index i and city index c address the same entry in every list. If the asset can't
     * be read, the text is empty, parsing yields an empty list and the picker has no entries.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the area names into a new list for this city.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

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
     * Parses the text as a JSON array and converts each element to a JsonBean with Gson. Any
     * exception is printed and the entities converted so far are returned, so empty or malformed
     * input gives an empty or partial list rather than an error.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    public void getEditAddres(EditAddressBean editAddressBean) {
        this.editAddressBean = editAddressBean;
        saveNid = editAddressBean.getNid();
        if (!TextUtils.isEmpty(editAddressBean.getName())) {
            editName.setText(editAddressBean.getName());
        }
        if (!TextUtils.isEmpty(editAddressBean.getPhone())) {
            editPhone.setText(editAddressBean.getPhone());
        }
        if (!TextUtils.isEmpty(editAddressBean.getDetailedAddress())) {
            addressEdit.setText(editAddressBean.getDetailedAddress());
        }
        if (!TextUtils.isEmpty(editAddressBean.getProvince()) && !TextUtils.isEmpty(editAddressBean.getCity()) && !TextUtils.isEmpty(editAddressBean.getArea())) {
            String areaStr = editAddressBean.getProvince() + "/" + editAddressBean.getCity() + "/" + editAddressBean.getArea();
            areaTv.setText(areaStr);
        }
        checkBox.setChecked(editAddressBean.getIsDefault() == 1);
    }

    @Override
    public void getSaveAddres(String msg) {

        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        setResult(RESULT_OK);
        SoftKeyboardUtil.hideSoftKeyboard(mContext);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SoftKeyboardUtil.hideSoftKeyboard(mContext);
    }


    /**
     * Reads a text asset line by line and joins the lines with no separator; this is enough for
     * JSON, where line breaks between tokens are only whitespace. On IOException it prints the
     * trace and returns whatever was read, possibly an empty string.
     */
    public static class GetJsonDataUtil {

        String getJson(Context context, String fileName) {

            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                        assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stringBuilder.toString();
        }
    }
}

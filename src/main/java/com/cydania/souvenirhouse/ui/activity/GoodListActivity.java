/*
 * Shows a searchable, sortable, paged list of products and opens a product's detail page or its
 * store when one is tapped. initEventAndData reads the keyword and typeNid extras, wires up the
 * search box, the sort radio group, load-more and the list clicks, and then sends a first request
 * through getData. Every request goes through mPresenter.GetProductList with page, keyWord,
 * typeNid, credit, sales and price, all held in fields. The result comes back to
 * getProductListData. There, the page field decides whether the reply replaces the list or extends
 * it, so a new search or sort must reset it to 1 before requesting.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.GoodListAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.GoodListBean;
import com.cydania.souvenirhouse.contact.GoodListContract;
import com.cydania.souvenirhouse.presenter.GoodListPresenter;
import com.cydania.souvenirhouse.utils.SoftKeyboardUtil;
import com.cydania.souvenirhouse.widget.soft.SoftRadioButton;
import com.cydania.souvenirhouse.widget.soft.SoftRadioGroup;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class GoodListActivity extends BaseActivity<GoodListPresenter> implements GoodListContract.View,SoftRadioGroup.OnCheckedChangeListener {

    @BindView(R.id.titleBar_location_lay)
    LinearLayout titleBarLocationLay;
    @BindView(R.id.titleBar_search_ll)
    LinearLayout titleBarSearchLl;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.radio_btn_all)
    SoftRadioButton radioBtnAll;
    @BindView(R.id.softradiobutton0)
    SoftRadioButton softradiobutton0;
    @BindView(R.id.softradiobutton1)
    SoftRadioButton softradiobutton1;
    @BindView(R.id.softradiobutton2)
    SoftRadioButton softradiobutton2;
    @BindView(R.id.check_layout)
    LinearLayout checkLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.radiogroup)
    SoftRadioGroup radiogroup;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edit_search)
    EditText editSearch;

    private MaterialHeader mMaterialHeader;
    private GoodListAdapter goodListAdapter;

    /**
     * Page of the last product request: a new search or sort starts again at 1, load-more asks for
     * the next one.
     */
    private int page = 1;
    /**
     * These are the filters sent with every page request. keyWord and typeNid come from the intent
     * extras. credit, sales and price are set by onCheckedChanged, so that after a matched case at
     * most one of them is "1" or "2" and the other two are empty. All three stay null until the
     * first sort change, and null is what the first getData call sends.
     */
    private String keyWord, typeNid,sales,price,credit;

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
        keyWord=getIntent().getStringExtra("keyword");
        typeNid=getIntent().getStringExtra("typeNid");
        radiogroup.setOnCheckedChangeListener(this);
        // The header is taken from the refresh layout and tinted only when there is one.
        // Pull-to-refresh is then switched off, so load-more is the only gesture that pages.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        if (mMaterialHeader != null) {
            mMaterialHeader.setColorSchemeResources(R.color.colorPrimary);
        }
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        // The first request goes out as soon as the filters are read, and its reply reaches
        // getProductListData.
        getData();

        refreshLayout.setOnRefreshListener(refreshLayout -> {

        });

        // ++page asks for the page after the last one shown.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.GetProductList(++page, keyWord, typeNid,credit,sales,price));
        // Prefills the box with the keyword that was passed in, so the shown text matches what the
        // first request searched for.
        if (!TextUtils.isEmpty(keyWord)){
            editSearch.setText(keyWord);
        }
        // The search uses the trimmed text and starts again at page 1 (getData).
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = editSearch.getText().toString().trim();
                SoftKeyboardUtil.hideSoftKeyboard(mContext);
                getData();
            }
            // Returning false lets the editor still run its default handling for the action.
            return false;
        });

        goodListAdapter=new GoodListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(goodListAdapter);
        // Tapping a row opens the product detail page with the row's nid. A null item is ignored.
        goodListAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodListBean bean = goodListAdapter.getItem(position);
            if (bean == null) {
                return;
            }
           startActivity(new Intent(mContext,GoodDetailActivity.class).putExtra("nid",bean.getNid()));
        });
        goodListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodListBean bean = goodListAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                Intent intent = null;
                // Only the image and the address text react. The image opens the product detail by
                // nid, and the address opens StoreActivity by storeNid. Any other child id leaves
                // intent null, so nothing starts.
                switch (view.getId()){
                    case R.id.cat_image:
                        intent = new Intent(mContext, GoodDetailActivity.class);
                        intent.putExtra("nid", bean.getNid());
                        break;
                    case R.id.address_tv:
                        intent = new Intent(mContext, StoreActivity.class);
                        intent.putExtra("storeNid", bean.getStoreNid());
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        radioBtnAll.setChecked(true,false);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Resetting to page 1 is what makes getProductListData replace the shown list instead of
        // appending to it.
        page = 1;
        mPresenter.GetProductList(page, keyWord, typeNid,credit,sales,price);
    }


    @OnClick(R.id.titleBar_location_lay)
    public void onViewClicked(View view) {
        // Only titleBar_location_lay is bound to this method, so every click that reaches it
        // finishes the activity.
        switch (view.getId()) {
            case R.id.titleBar_location_lay:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(SoftRadioGroup radioGroup, int checkedId, boolean isChecked) {
        // The switch key is the checked button's text plus 上 when isChecked is true, or 下 when it
        // is false. For example, the 价格 button with isChecked true gives 价格上, which sets price to
        // "1" and clears credit and sales. A key that matches no case keeps the previous filters,
        // but the request is still sent.
        SoftRadioButton radioButton = (SoftRadioButton) radiogroup.findViewById(checkedId);
        Log.e(TAG, "onCheckedChanged: " + radioButton.getText() + (isChecked ? "上" : "下") );
        switch (radioButton.getText()+(isChecked ? "上" : "下")){
            case "信用上":
                credit="1";
                sales="";
                price="";
                break;
            case "信用下":
                credit="2";
                sales="";
                price="";
                break;
            case "价格上":
                price="1";
                credit="";
                sales="";
                break;
            case "价格下":
                price="2";
                credit="";
                sales="";
                break;
            case "销量上":
                sales="1";
                credit="";
                price="";
                break;
            case "销量下":
                sales="2";
                credit="";
                price="";
                break;
            case "全部上": case "全部下":
                credit="";
                sales="";
                price="";
                break;
        }
        // Every change sends a new request for page 1 with the current keyword.
        getData();
        // Shows the same key string that chose the case, after the request has already gone out.
        Toast.makeText(mContext, radioButton.getText() + (isChecked ? "上" : "下"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getProductListData(List<GoodListBean> beanList) {
        // Both finish calls run on every reply, so whichever indicator is active stops. A null
        // list stops them but leaves the shown items as they were.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (beanList!=null){
            // Page 1 replaces the shown list; a later page is appended to it.
            if (page == 1) {
                goodListAdapter.setNewData(beanList);
            } else {
                goodListAdapter.addData(beanList);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_good_list;
    }


}

/*
 * Lists the user's orders under six tabs, loads them page by page through the presenter and acts
 * on each row's buttons. Selecting a tab sets itype and resets page, and autoRefresh then fires
 * the refresh listener, which calls OrderListJson(itype, page); load more raises page before
 * calling it. The presenter answers through getOrderListData or onError, and both end in
 * finishData, which clears the isRefresh and isLoadMore flags that block row clicks while a
 * request is pending. Row actions pass the row index to the presenter, and the cancel, receipt and
 * delete callbacks use that index to patch or remove the entry in myOrderRootList, the list the
 * adapter shows.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.MyOrderListAdapter;
import com.cydania.souvenirhouse.adapter.SectionsPagerAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.order.ChangeStatusOrderBean;
import com.cydania.souvenirhouse.bean.order.MyOrderData;
import com.cydania.souvenirhouse.bean.order.MyOrderRoot;
import com.cydania.souvenirhouse.contact.MyOrderContract;
import com.cydania.souvenirhouse.presenter.MyOrderPresenter;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.dialog.MyAlertDialog;
import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContract.View {
    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<String> tabsName;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private MaterialHeader mMaterialHeader;
    /**
     * Order type sent with every list request and compared with the type echoed back in
     * getOrderListData. After a tab is selected it equals the tab index, 0 to 5.
     */
    private int itype = 0;
    /**
     * One-based page number. It is reset to 1 on tab selection and on every refresh, raised by load
     * more, and stepped back when a later page comes back empty.
     */
    private int page = 1;
    /**
     * Tab index taken from the "position" intent extra, 0 when the extra is absent. It sets the
     * starting page of the pager.
     */
    private int position;
    private MyOrderListAdapter myOrderListAdapter;
    /**
     * Accumulates the rows of every loaded page for the current type. The adapter is handed this
     * same list, and the row callbacks edit it by index.
     */
    private List<MyOrderRoot> myOrderRootList = new ArrayList<>();
    /**
     * These stay true from the moment a refresh or load-more request starts until finishData.
     * While either is set, row clicks are ignored.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private MyAlertDialog myAlertDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_order;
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
        ImmersionBar.with(mContext)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        position = getIntent().getIntExtra("position",0);
        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(v ->{
            finish();
        });
        myTitle.setTitleText("我的订单");
        myAlertDialog = new MyAlertDialog(this).builder();
        // Gives itype a starting value from the requested tab. Positions 1 to 3 map to the same
        // type, and any other position leaves 0 until a tab selection sets it.
        switch (position){
            case 1:
                itype = 1;
                break;
            case 2:
                itype = 2;
                break;
            case 3:
                itype = 3;
                break;
            default:
                break;
        }


        tabsName = new ArrayList<>();
        tabsName.add("全部");
        tabsName.add("待付款");
        tabsName.add("待发货");
        tabsName.add("待收货");
        tabsName.add("待评价");
        tabsName.add("售后");
        // The tab names are also handed to the pager adapter, and its pages are what move the tab
        // strip.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(),tabsName,0);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mSectionsPagerAdapter);

        // Each tab gets a custom view inflated from study_tab_layout, and its tv_txt label is
        // filled from tabsName at the same index.
        for (int i = 0; i < tabsName.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.study_tab_layout);
                TextView tvTxt = tab.getCustomView().findViewById(R.id.tv_txt);
                tvTxt.setText(tabsName.get(i));
            }
        }
        //用于触发TabSelect
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // The switch below overwrites this for tab indexes 0 to 5, so with six tabs the
                // type always equals the tab index, for example tab 3 gives itype 3.
                itype = position;
                View view = tab.getCustomView();
                // The colour change only applies when the custom view's root is itself a TextView.
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                }
                switch (tab.getPosition()){
                    case 0:
                        itype = 0;
                        break;
                    case 1:
                        itype = 1;
                        break;
                    case 2:
                        itype = 2;
                        break;
                    case 3:
                        itype = 3;
                        break;
                    case 4:
                        itype = 4;
                        break;
                    case 5:
                        itype = 5;
                        break;
                    default:
                        break;
                }
                // A new tab starts again from the first page. The autoRefresh that follows reaches
                // the refresh listener, which issues the request with the new itype.
                page = 1;
                Log.e(TAG, "onTabSelected: " + tab.getPosition()+" itype:"+itype);
                refreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(ContextCompat.getColor(mContext,R.color.black));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The page-change listener registered above turns this into a tab selection, so a nonzero
        // starting position runs onTabSelected and loads that tab's orders.
        viewPager.setCurrentItem(position);


        //设置 Material Header 的颜色
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        if (mMaterialHeader != null) {
            mMaterialHeader.setColorSchemeResources(R.color.colorPrimary);
        }
        //设置 列表布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myOrderListAdapter = new MyOrderListAdapter();
        // Attaches the adapter to the RecyclerView, which both the click listeners and setNewData
        // rely on.
        myOrderListAdapter.bindToRecyclerView(recyclerView);

        refreshLayout.autoRefresh();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // A refresh always restarts at page 1, and getOrderListData clears the old rows when page
        // is 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            page = 1;
            mPresenter.OrderListJson(itype,page);
        });
        // page is raised before the request, so the request asks for the next page, for example 2
        // becomes 3. An empty reply or an error steps it back.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            isLoadMore = true;
            mPresenter.OrderListJson(itype,page);
        });

        // Child-view clicks are dispatched by view id and then by getIsBtn. The same button means
        // different actions depending on that value.
        myOrderListAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            if (isRefresh || isLoadMore){
                return;
            }
            MyOrderRoot myOrderRoot = myOrderListAdapter.getItem(position1);
            if (myOrderRoot == null){
                return;
            }
            switch (view.getId()){
                //跳转详情页
                case R.id.content_layout:
                    Log.e(TAG, "initEventAndData: "+myOrderRoot );
                    Intent orderDetail = new Intent(mContext, OrderDetailActivity.class);
                    orderDetail.putExtra("nid",myOrderRoot.getNid());
                    if (myOrderRoot.getData() != null && myOrderRoot.getData().size()  > 0){
                        // The row's item list is attached only when it is non-empty, and the cast
                        // needs the runtime list to be Serializable.
                        orderDetail.putExtra("data",(Serializable) myOrderRoot.getData());
                    }
                    startActivity(orderDetail);
                    break;
                case R.id.sure_tv:
                    // sure_tv actions: 0 opens the order detail, 1 sends a remind request, 2 asks
                    // to confirm receipt, and 3 opens the evaluation screen.
                    if (myOrderRoot.getIsBtn() == 0 ){
                        Intent intent = new Intent(mContext,OrderDetailActivity.class);
                        intent.putExtra("nid",myOrderRoot.getNid());
                        startActivity(intent);
                    }
                    if (myOrderRoot.getIsBtn() == 1 ){
                        mPresenter.RemindOrder(myOrderRoot.getNid());
                    }
                    if (myOrderRoot.getIsBtn() == 2 ){
                        myAlertDialog
                                .setGone()
                                .setTitle("请确定已经收到商品！")
                                .setMsg("")
                                .setColorMsg(getResources().getColor(R.color.AAAAAA))
                                .setNegativeButton("取消",R.color.black, v -> {

                                })
                                .setPositiveButton("确认收货", R.color.white,R.drawable.confirm_green_bg,v -> {
                                    // The row index travels with the request so
                                    // getReceiptOrderData can update the same row.
                                    mPresenter.ReceiptOrder(myOrderRoot.getNid(),position1);
                                })
                                .show();
                    }
                    if (myOrderRoot.getIsBtn() == 3 ){
                        Intent intent = new Intent(mContext,EvaluationActivity.class);
                        Bundle bundle = new Bundle();
                        List<MyOrderData> myOrderDataList = myOrderRoot.getData();
                        if (myOrderDataList != null && myOrderDataList.size()  > 0){
                            bundle.putSerializable("data",(Serializable) myOrderDataList);
                        }
                        intent.putExtras(bundle);
                        // Request code 10086 is matched in onActivityResult, where an OK result
                        // reloads the list.
                        startActivityForResult(intent,10086);
                    }
                    break;
                case R.id.wu_liu_tv:
                    // wu_liu_tv actions: 0 asks to cancel, 1 opens the detail, 2 opens logistics,
                    // and 3 or 4 ask to delete.
                    if (myOrderRoot.getIsBtn() == 0 ){
                        myAlertDialog
                                .setGone()
                                .setTitle("确定要取消订单吗？")
                                .setMsg("")
                                .setColorMsg(getResources().getColor(R.color.AAAAAA))
                                .setNegativeButton("取消",R.color.black, v -> {

                                })
                                .setPositiveButton("确认", R.color.white,R.drawable.confirm_green_bg,v -> {
                                    mPresenter.CancelOrder(myOrderRoot.getNid(),position1);
                                })
                                .show();
                    }
                    if (myOrderRoot.getIsBtn() == 1 ){
                        Intent intent = new Intent(mContext,OrderDetailActivity.class);
                        intent.putExtra("nid",myOrderRoot.getNid());
                        startActivity(intent);
                    }
                    if (myOrderRoot.getIsBtn() == 2 ){
                        Intent intent = new Intent(mContext,LogisticsActivity.class);
                        intent.putExtra("nid",myOrderRoot.getNid());
                        startActivity(intent);
                    }
                    if (myOrderRoot.getIsBtn() == 3 || myOrderRoot.getIsBtn() == 4){
                        myAlertDialog
                                .setGone()
                                .setTitle("确认要删除该订单吗？")
                                .setMsg("")
                                .setColorMsg(getResources().getColor(R.color.AAAAAA))
                                .setNegativeButton("取消",R.color.black, v -> {

                                })
                                .setPositiveButton("确认", R.color.white,R.drawable.confirm_green_bg,v -> {
                                    mPresenter.DelOrder(myOrderRoot.getNid(),position1);
                                })
                                .show();
                    }
                    break;
            }


        });
        // Opens the order detail with the same nid and item-list extras as the content_layout
        // click, guarded in the same way.
        myOrderListAdapter.setmListener((adapter, view, position12) -> {
            if (isRefresh || isLoadMore){
                return;
            }
            MyOrderRoot myOrderRoot = myOrderListAdapter.getItem(position12);
            if (myOrderRoot == null){
                return;
            }
            Log.e(TAG, "initEventAndData: "+myOrderRoot );
            Intent intent = new Intent(mContext,OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            if (myOrderRoot.getData() != null && myOrderRoot.getData().size()  > 0){
                bundle.putSerializable("data",(Serializable) myOrderRoot.getData());
            }
            intent.putExtras(bundle);
            intent.putExtra("nid",myOrderRoot.getNid());
            startActivity(intent);
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start, so the list reloads
        // after any screen opened from a row.
        refreshLayout.autoRefresh();
    }

    @Override
    public void getOrderListData(List<MyOrderRoot> myOrderRootList1,int type) {
        // For the current type, a reply on page 1 replaces the rows and a reply on a later page
        // appends them. An empty later page steps page back, so after page 3 comes back empty the
        // next load-more asks for 3 again.
        if (itype == type){
            if (myOrderRootList1 != null && myOrderRootList1.size() > 0){
                if (page == 1){
                    myOrderRootList.clear();
                }
                myOrderRootList.addAll(myOrderRootList1);
            }else {
                if (page == 1){
                    myOrderRootList.clear();
                }
                if (page > 1){ page--;}

            }
        }else {
            // A reply for a type other than the selected one belongs to an earlier tab and is
            // ignored, so rows of two types never mix and the selected tab stays loading.
            return;
        }
        // The adapter gets the same accumulated list each time, then finishData stops the spinner
        // and re-enables clicks.
        myOrderListAdapter.setNewData(myOrderRootList);
        finishData();
    }

    @Override
    public void getCancelOrderData(String msg, ChangeStatusOrderBean changeStatusOrderBean, int position) {
        if (!TextUtils.isEmpty(msg)){showToast(msg);}
        // The index is checked against the list size before use. The row is patched in place from
        // the returned state, and the row object is passed as the change payload.
        if (myOrderRootList.size() > position){
            MyOrderRoot myOrderRoot = myOrderRootList.get(position);
            if (changeStatusOrderBean != null ){
                myOrderRoot.setOrderState(changeStatusOrderBean.getOrderState());
                myOrderRoot.setOrderStateName(changeStatusOrderBean.getOrderStateName());
                myOrderRoot.setIsBtn(changeStatusOrderBean.getIsBtn());
            }
            myOrderListAdapter.notifyItemChanged(position,myOrderRoot);
        }
    }

    @Override
    public void getRemindOrderData(String msg) {
        if (!TextUtils.isEmpty(msg)){showToast(msg);}
    }

    @Override
    public void getDelOrderData(String msg, int position) {
        if (!TextUtils.isEmpty(msg)){showToast(msg);}
        // A full notify is used because every row after the removed one shifts down by one index.
        if (myOrderRootList.size() > position){
            myOrderRootList.remove(position);
            myOrderListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getReceiptOrderData(String msg, int position,ChangeStatusOrderBean changeStatusOrderBean) {
        if (!TextUtils.isEmpty(msg)){showToast(msg);}
        if (myOrderRootList.size() > position){
            MyOrderRoot myOrderRoot = myOrderRootList.get(position);
            if (changeStatusOrderBean != null ){
                myOrderRoot.setOrderState(changeStatusOrderBean.getOrderState());
                myOrderRoot.setOrderStateName(changeStatusOrderBean.getOrderStateName());
                myOrderRoot.setIsBtn(changeStatusOrderBean.getIsBtn());
            }
            myOrderListAdapter.notifyItemChanged(position,myOrderRoot);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog still on screen so it does not outlive the activity's window.
        if (myAlertDialog != null && myAlertDialog.isShowing()){
            myAlertDialog.dismiss();
        }

    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        if (!TextUtils.isEmpty(msg)){showToast(msg);}
        // A failed load-more steps the page back, so the next one asks for that page again.
        if (isLoadMore){ page--;}
        finishData();
    }

    /**
     * Ends both the refresh and load-more animations whichever one was running, and clears both
     * flags so row clicks work again.
     */
    private void finishData() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        isRefresh = false;
        isLoadMore = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }
}

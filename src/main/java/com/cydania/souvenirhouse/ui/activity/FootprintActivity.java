/*
 * Shows a paged list of footprint items and opens the goods detail screen for a tapped item. The
 * intent extra "type" picks the mode. Mode 0 sets one title, asks the presenter for page 0 and
 * turns on load-more. Mode 1 only sets another title. Each load-more raises page and asks the
 * presenter again. The presenter answers through getBrowseHistoryData or onError. Both stop the
 * spinners and adjust page so the next request follows on from what is shown.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.FootprintAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.foot.FootPrintBean;
import com.cydania.souvenirhouse.contact.FootprintContract;
import com.cydania.souvenirhouse.presenter.FootprintPresenter;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FootprintActivity extends BaseActivity<FootprintPresenter> implements FootprintContract.View {
    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MaterialHeader mMaterialHeader;
    /**
     * The mode read from the intent in initEventAndData. Only 0 loads data or allows load-more.
     */
    private int type;
   private FootprintAdapter adapter;
    /**
     * Index of the last page asked for, starting at 0. Page 0 replaces the list and higher pages
     * are appended to it.
     */
    private int page = 0;
    @Override
    protected int getLayout() {
        return R.layout.activity_footprint;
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
        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(view -> finish());
        // A missing extra gives 0, the data-loading mode.
        type = getIntent().getIntExtra("type",0);
        switch (type){
            case 0:
                myTitle.setTitleText("我的足迹");
                mPresenter.BrowseHistory(page);
                break;
            case 1:
                myTitle.setTitleText("关注店铺");
                break;
        }
        adapter = new FootprintAdapter();
        //布局管理器 线性的
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            FootPrintBean item = (FootPrintBean) adapter.getItem(i);
            if (item == null) {
                return;
            }
            // The item's nid is passed as the "nid" extra of the detail screen's intent.
            startActivity(new Intent(mContext,GoodDetailActivity.class).putExtra("nid",item.getNid()));
        });
        // This is null when the layout has no refresh header, and then the tint is skipped.
        mMaterialHeader = ((MaterialHeader) refreshLayout.getRefreshHeader());
        if (mMaterialHeader != null) {
            mMaterialHeader.setColorSchemeResources(R.color.colorPrimary);
        }

        // Pull-to-refresh is off in both modes. Only load-more is used, and only for type 0.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(type == 0);
        refreshLayout.setOnRefreshListener(refreshLayout -> {

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the call, so the first load-more from page 0 asks for page 1.
            if (type==0)
            mPresenter.BrowseHistory(++page);

        });
    }

    @Override
    public void getBrowseHistoryData(List<FootPrintBean> footPrintBeans) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, page 0 with 5 items replaces the list and page 2 with 5 items appends them.
        // An empty or null page 2 steps page back to 1, so the next load-more asks for page 2
        // again.
        if (footPrintBeans != null && footPrintBeans.size()>0) {
            if (page==0)
                adapter.setNewData(footPrintBeans);
            else
                adapter.addData(footPrintBeans);
        }
        else
            --page;
    }

    /**
     * Stops both spinners so another load-more can start; a raised page is stepped back so the
     * failed page is asked for again.
     */
    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        if (page > 0)
            --page;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}

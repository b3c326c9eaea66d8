/*
 * Shows a paged list of distribution records for the id passed in the launching Intent as "nid",
 * fetched through the injected presenter. initEventAndData sets up the status bar, title bar,
 * refresh layout and list, then requests page 1; each load-more increments page and requests
 * again. The presenter answers through getCustomreOrderData, onError or onComplete, and each of
 * these ends the refresh and load-more animations and dismisses the dialog that getData shows. The
 * page field is shared between requests and callbacks, so it decides whether results replace or
 * extend the list.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.DistributionAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.DistributionData;
import com.cydania.souvenirhouse.contact.DistributionCashContract;
import com.cydania.souvenirhouse.presenter.DistributionPresenter;
import com.cydania.souvenirhouse.utils.ViewUtil;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class DistributionActivity extends BaseActivity<DistributionPresenter> implements DistributionCashContract.View{


    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.my_title)
    MyTitleView titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DistributionAdapter distributionAdapter;
    private MaterialHeader mMaterialHeader;
    private int page = 1;
    /**
     * Both come from Intent extras: title only labels the bar, and nid is sent with every page
     * request.
     */
    private String title, nid;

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
        title = getIntent().getStringExtra("title");
        nid = getIntent().getStringExtra("nid");
        titleBar.setLeftView(R.drawable.ic_left_back);

        titleBar.getLeftBtn().setOnClickListener(v -> finish());
        // With no "title" extra, or an empty one, a fixed default heading is shown instead.
        if (TextUtils.isEmpty(title)) {
            titleBar.setTitleText("分销详情");
        } else {
            titleBar.setTitleText(title);
        }

        // The cast expects the layout's refresh header to be a MaterialHeader; the null check
        // covers a layout with no header set.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        if (mMaterialHeader!=null){
            mMaterialHeader.setColorSchemeResources(R.color.colorPrimary);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        distributionAdapter = new DistributionAdapter();
        distributionAdapter.bindToRecyclerView(recyclerView);
        // The empty layout is attached before the first request, so the adapter has it to display
        // if no rows arrive.
        ViewUtil.addEmptyView(mContext,distributionAdapter,recyclerView,R.layout.empty_layout);
        // The first request goes out with page still 1, before the refresh and load-more listeners
        // are attached.
        getData();

        // Pull-to-refresh is turned off, so only the load-more gesture starts further requests;
        // the refresh listener is registered but stays idle while refresh is disabled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
    }

    /**
     * Shows the loading dialog and sends the current page with nid; every presenter callback below
     * dismisses that dialog again.
     */
    private void getData() {
        showDialog();
        mPresenter.CustomreOrder(page,nid);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_distribution;
    }

    @Override
    public void getCustomreOrderData(List<DistributionData> data) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // On page 1 the rows replace the adapter's list; on a later page they are appended, so
        // after a load-more moves page to 3, ten returned rows go after those already shown.
        if (data != null && data.size()>0) {
            if (page == 1) {
                distributionAdapter.setNewData(data);
            } else {
                distributionAdapter.addData(data);
            }
        }else {
            // nothing returned for this page, step back so the next load retries it
            page--;
        }
        disMissDialog();
    }
    @Override
    public void onError(String msg) {
        // The base class handles the message first; this override then ends the animations and
        // adjusts the page.
        super.onError(msg);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // the request failed, step back so the next load retries this page
        page--;
        disMissDialog();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        disMissDialog();
    }
}

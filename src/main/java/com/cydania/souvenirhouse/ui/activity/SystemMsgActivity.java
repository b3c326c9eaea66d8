/*
 * Shows a paged list of system messages in a pull-to-refresh list and opens a tapped message in
 * WebViewActivity. Refresh and load-more both set the shared page counter and then call getData,
 * which asks the presenter for that page. Each page's list arrives through the View callback
 * getSysMsglistData, which merges it into systemBeanList and ends both refresh animations. Coming
 * back from an opened message reloads from page 1, and leaving this screen sets RESULT_OK for the
 * caller.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.SystemMsgAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.SystemBean;
import com.cydania.souvenirhouse.contact.SystemMsgContract;
import com.cydania.souvenirhouse.presenter.SystemMsgPresenter;
import com.cydania.souvenirhouse.utils.ViewUtil;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends BaseActivity<SystemMsgPresenter> implements SystemMsgContract.View {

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
     * One-based page number shared by the refresh, load-more and reload paths; getSysMsglistData
     * rolls it back when a later page brings nothing.
     */
    private int page = 1;
    private SystemMsgAdapter systemMsgAdapter;
    private int position = -1;
    /**
     * Items gathered across pages; the adapter is given this same list after each load that brings
     * items.
     */
    private List<SystemBean> systemBeanList = new ArrayList<>();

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
        // The back arrow reports RESULT_OK before closing, as onBackPressed does for the system
        // back key.
        myTitle.getLeftBtn().setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
        myTitle.setTitleText("系统消息");
        // The cast expects the layout's refresh header to be a MaterialHeader; the null check
        // covers a layout with no header.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        if (mMaterialHeader != null) {
            mMaterialHeader.setColorSchemeResources(R.color.colorPrimary);
        }

        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Refresh starts again from page 1, which replaces the list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request so getData asks for the next page; an empty answer undoes
            // it.
            page++;
            getData();
        });
        systemMsgAdapter = new SystemMsgAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        systemMsgAdapter.bindToRecyclerView(recyclerView);
        ViewUtil.addEmptyView(mContext, systemMsgAdapter, recyclerView, R.layout.empty_layout);
        systemMsgAdapter.setOnItemClickListener((adapter, view, position1) -> {
            position = position1;
            SystemBean systemBean = systemMsgAdapter.getItem(position1);
            if (null == systemBean) return;
            // Type 1 makes WebViewActivity show its message-detail title and return RESULT_OK from
            // its back arrow.
            Intent aboutIntent = new Intent(mContext, WebViewActivity.class);
            aboutIntent.putExtra("aboutUrl", systemBean.getUrl());
            aboutIntent.putExtra("type", 1);
            // This request code must match the one checked in onActivityResult, or coming back
            // would not reload the list.
            startActivityForResult(aboutIntent, 10086);

        });
    }

    private void getData() {
        mPresenter.SysMsglist(page);
    }


    @Override
    public void getSysMsglistData(List<SystemBean> list) {
        if (list != null) {
            if (list.size() > 0) {
                if (page == 1) {
                    systemBeanList.clear();
                }
                systemBeanList.addAll(list);
                systemMsgAdapter.setNewData(systemBeanList);
            } else {
                if (page > 1) {
                    page--;
                }
            }
        } else {
            if (page > 1) {
                page--;
            }
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode is not checked, so any return from this request reloads from page 1.
        if (requestCode == 10086) {
            page = 1;
            getData();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_system_msg;
    }
}

/*
 * Shows the delivery trace for one order. It reads the order id from the "nid" extra, sets a
 * back-button title, binds the RecyclerView to traceList and asks the presenter for express data.
 * getExpressData then refreshes the trace list in place and builds a fresh ListView adapter from
 * the express entries.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.StringListViewAdapter;
import com.cydania.souvenirhouse.adapter.TraceListAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.logistics.ExpressRootData;
import com.cydania.souvenirhouse.bean.logistics.LogisticsData;
import com.cydania.souvenirhouse.contact.LogisticsContract;
import com.cydania.souvenirhouse.presenter.LogisticsPresenter;
import com.cydania.souvenirhouse.widget.CircleImageView;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity<LogisticsPresenter> implements
        LogisticsContract.View {
    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.image_view)
    CircleImageView imageView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.list_view)
    ListView listView;

    private String orderNid;

    private TraceListAdapter adapter;
    /**
     * The adapter is given this same list, so updates must clear and refill it rather than replace
     * it.
     */
    private List<ExpressRootData> traceList = new ArrayList<>();
    private StringListViewAdapter listViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).
                statusBarDarkFont(true).init();
        // Null when the extra is missing; it is passed to the presenter unchanged.
        orderNid = getIntent().getStringExtra("nid");
        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(view -> {
            finish();
        });
        myTitle.setTitleText("物流详情");

        adapter = new TraceListAdapter(this, traceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        mPresenter.GetExpress(orderNid);
    }

    @Override
    public void getExpressData(LogisticsData logisticsData) {
        // A null result, or a null part of it, leaves the earlier contents on screen.
        if (logisticsData != null) {
            if (logisticsData.getData() != null) {
                traceList.clear();
                traceList.addAll(logisticsData.getData());
                adapter.notifyDataSetChanged();
            }
            if (logisticsData.getExpress() != null) {
                // A new adapter is created on every call rather than updating the previous one.
                listViewAdapter = new StringListViewAdapter(mContext,
                        logisticsData.getExpress(),R.layout.list_view_string_item);
                listView.setAdapter(listViewAdapter);
            }
        }
    }
}

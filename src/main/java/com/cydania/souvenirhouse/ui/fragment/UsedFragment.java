/*
 * Shows a coupon list, built with an UnusedAdapter in mode 1, and refetches it on pull-to-refresh.
 * Each refresh asks the presenter for page 1 with status 1. Results come back through
 * GetMyCouponsData and failures through onError. Both end the refresh, and only a non-null list
 * reaches the adapter.
 */
package com.cydania.souvenirhouse.ui.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.UnusedAdapter;
import com.cydania.souvenirhouse.base.BaseFragment;
import com.cydania.souvenirhouse.ui.fragment.contact.UnusedContract;
import com.cydania.souvenirhouse.ui.fragment.model.CouponData;
import com.cydania.souvenirhouse.ui.fragment.presenter.UnusedPresenter;
import com.cydania.souvenirhouse.utils.ToastUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class UsedFragment extends BaseFragment<UnusedPresenter> implements UnusedContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView_diet_list)
    RecyclerView recyclerView;
    private UnusedAdapter unusedAdapter;
    private MaterialHeader mMaterialHeader;
    /**
     * No code here changes it, so every request is for page 1.
     */
    private int page = 1;

    @Override
    protected void initInject() {
        // Sets mPresenter from the fragment component; the refresh listener depends on it being
        // non-null.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Code 1 here matches the status 1 in the GetMyCoupons call below.
        unusedAdapter = new UnusedAdapter(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(unusedAdapter);
        // The cast requires a MaterialHeader in the layout; a missing header just skips the colour
        // setup.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        if (mMaterialHeader != null) {
            mMaterialHeader.setColorSchemeResources(R.color.colorPrimary);
        }
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(layout -> mPresenter.GetMyCoupons(page, 1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unused;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onLoad() {

    }

    /**
     * A failed load stops the spinner and shows the message.
     */
    @Override
    public void onError(String s) {
        refreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(s)) {
            showToast(s);
        }
    }

    @Override
    public void showToast(String s) {
        ToastUtil.shortShow(s);
    }

    @Override
    public void GetMyCouponsData(List<CouponData> list) {
        // Stopping the refresh before the null check keeps the spinner from running on when the
        // list is null; the old items stay in that case.
        refreshLayout.finishRefresh();
        if (list != null) {
            unusedAdapter.setNewData(list);
        }
    }
}

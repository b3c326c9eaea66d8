/*
 * Shows the user's saved addresses in a paged, pull-to-refresh list. The user can edit, delete or
 * mark an address as default, and when the screen is opened with extra type 1 can pick an address
 * and return it to the caller. Refresh and load-more listeners call the injected presenter's
 * GetAddres with the page counter. The presenter answers through getAddresData, getDelAddresData,
 * getDefaultAddres or onError. getAddresData and onError stop both refresh indicators and roll
 * back page after a load-more that returns nothing or fails.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.MyAddressAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.contact.MyAddressContract;
import com.cydania.souvenirhouse.model.mine.Address;
import com.cydania.souvenirhouse.presenter.MyAddressPresenter;
import com.cydania.souvenirhouse.utils.ViewUtil;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.dialog.MyAlertDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity<MyAddressPresenter> implements MyAddressContract.View {

    @BindView(R.id.my_title)
    MyTitleView titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.add_address_img)
    ImageView addAddressImg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    MaterialHeader header;
    private MyAddressAdapter myAddressAdapter;
    /**
     * Page of the most recent request: 1 is a fresh list and higher values are load-more pages.
     * Load-more increments it first, and it is decremented again when that page returns empty,
     * null or an error.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void
    initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        // A value of 1 means the screen was opened to choose an address; with the default 0, a tap
        // on the row area does nothing.
        type = getIntent().getIntExtra("type", 0);
        titleBar.setLeftView(R.drawable.ic_left_back);
        titleBar.getLeftBtn().setOnClickListener(v -> finish());
        titleBar.setTitleText("我的地址");

        myAlertDialog = new MyAlertDialog(this).builder();

        myAddressAdapter = new MyAddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myAddressAdapter.bindToRecyclerView(recyclerView);
        ViewUtil.addEmptyView(mContext, myAddressAdapter, recyclerView, R.layout.address_empty_layout);
        addressList = new ArrayList<>();
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        if (mMaterialHeader != null) {
            mMaterialHeader.setColorSchemeResources(R.color.colorPrimary);
        }
        refreshLayout.autoRefresh();
        // Refresh starts again from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout ->
                mPresenter.GetAddres(page = 1));

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page is advanced before the request, so getAddresData can tell a load-more reply
            // (page > 1) from a refresh.
            page++;
            mPresenter.GetAddres(page);
        });

        myAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final Address data = myAddressAdapter.getItem(position);
            if (data == null) return;
            switch (view.getId()) {
                case R.id.edit_address_im:
                    Intent intent = new Intent(mContext, AddressActivity.class);
                    intent.putExtra("nid", data.getNid());
                    intent.putExtra("title", "编辑地址");
                    startActivity(intent);
                    break;
                case R.id.check_box:
                    // The change is made locally before the server is told: every loaded row is
                    // set to 0, the tapped row is set to 1 and the list is redrawn. A tap on a row
                    // that is already 1 sends nothing.
                    if (data.getIsDefault() != 1) {
                        for (Address datum : myAddressAdapter.getData()) {
                            datum.setIsDefault(0);
                        }
                        data.setIsDefault(1);
                        myAddressAdapter.notifyDataSetChanged();
                        mPresenter.DefaultAddres(data.getNid());
                    }
                    break;
                case R.id.address_layout:
                    if (type == 1) {
                        Intent intent1 = new Intent();
                        // The whole Address goes into the result intent under the key address, so
                        // Address must be Parcelable or Serializable for putExtra to accept it.
                        intent1.putExtra("address", data);
                        MyAddressActivity.this.setResult(RESULT_OK, intent1);
                        finish();
                    }
                    break;
                case R.id.delete_address_im:
                    myAlertDialog
                            .setGone()
                            .setTitle("删除确认")
                            .setMsg("确定删除此地址？")
                            .setColorMsg(getResources().getColor(R.color.AAAAAA))
                            .setNegativeButton("取消", R.color.colorPrimary, view1 -> {
                            })
                            .setPositiveButton("删除", R.color.white, R.drawable.confirm_red_bg, view12 -> {
                                // The adapter position is sent along with the id, so
                                // getDelAddresData can remove that same row once the call
                                // succeeds.
                                mPresenter.DelAddres(data.getNid(), position);
                            })
                            .show();
                    break;
            }
        });
    }

    private List<Address> addressList;
    private MaterialHeader mMaterialHeader;
    private MyAlertDialog myAlertDialog;
    private int type;

    @OnClick(R.id.add_address_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address_img:
                // The new address shows up because onResume refreshes the list; onActivityResult
                // does not check this request code.
                startActivityForResult(new Intent(mContext, AddressActivity.class), 10086);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, which resets page to 1, so the list reloads each
        // time the screen becomes visible, for example after returning from the edit or add
        // screen.
        refreshLayout.autoRefresh();
    }

    @Override
    public void getAddresData(List<Address> addresses) {
        // For page 1 the list is emptied before the reply is checked, so a refresh that returns
        // null or no rows leaves an empty list rather than the old rows.
        if (page == 1) {
            addressList.clear();
            myAddressAdapter.setNewData(addressList);
        }
        if (addresses != null) {
            if (addresses.size() > 0) {
                if (page == 1) {
                    addressList.clear();
                }
                addressList.addAll(addresses);
                // addressList accumulates across pages, so a later page is appended to the rows.
                myAddressAdapter.setNewData(addressList);
            } else {
                // Example: load-more moves page from 2 to 3, and an empty reply brings it back to
                // 2, so the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
            }
        } else {
            if (page > 1) {
                page--;
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getDelAddresData(String success, int position) {
        if (!TextUtils.isEmpty(success)) {
            showToast(success);
        }
        // The row is removed even when success is empty; only the toast depends on it.
        myAddressAdapter.remove(position);
    }

    @Override
    public void getDefaultAddres(String success) {
        if (!TextUtils.isEmpty(success)) {
            showToast(success);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // On error both indicators stop, and a failed load-more steps page back.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}

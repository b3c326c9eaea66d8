/*
 * Shows either a distribution-income customer list or the account balance with its records, chosen
 * by the "type" extra. Pull-to-refresh calls getData, which asks the presenter for customer page 1
 * or for the balance. The replies arrive in getMyCustomerData and getBalanceData, which stop the
 * spinners, fill the header texts and update whichever adapter the mode created. The page counter
 * is shared between load-more and the customer callback. A successful return from the withdrawal
 * screen triggers another refresh.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.BalanceSaleAdapter;
import com.cydania.souvenirhouse.adapter.FenXiaoAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.balance.BalanceData;
import com.cydania.souvenirhouse.bean.customer.MyCustomer;
import com.cydania.souvenirhouse.bean.customer.MyCustomerData;
import com.cydania.souvenirhouse.contact.BalanceSaleContract;
import com.cydania.souvenirhouse.presenter.BalanceSalePresenter;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 余额和分销合起来的activity
 */
public class BalanceSaleActivity extends BaseActivity<BalanceSalePresenter> implements BalanceSaleContract.View {

    @BindView(R.id.head_layout)
    ConstraintLayout headLayout;
    @BindView(R.id.my_title)
    MyTitleView titleBar;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.text_3)
    TextView text3;
    @BindView(R.id.extract_cash_tv)
    TextView extractCashTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MaterialHeader mMaterialHeader;
    private FenXiaoAdapter fenXiaoAdapter;
    /**
     * Set once from the intent: 0 is customer mode and 1 is balance mode. Any other value creates
     * neither adapter and loads nothing.
     */
    private int type;
    /**
     * This is the customer page last requested. Load-more increments it before requesting, and
     * getMyCustomerData decrements it when that page comes back empty, so the next load-more asks
     * for the same number again.
     */
    private int page = 1;
    private BalanceSaleAdapter balanceSaleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_balance_sale;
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

        type = getIntent().getIntExtra("type", -1);
        titleBar.setLeftView(R.drawable.ic_left_back);
        titleBar.getLeftBtn().setOnClickListener(v -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerView.setNestedScrollingEnabled(false);

        if (type == 0) {
            titleBar.setTitleText("我的分销");
            text1.setText("总收入（元）");
            text3.setText("收入金额自动存入-余额，请在余额中查看");
            fenXiaoAdapter = new FenXiaoAdapter();
            fenXiaoAdapter.bindToRecyclerView(recyclerView);
            // Tapping a customer opens DistributionActivity with the customer's name as the title
            // and its nid; if the tapped position has no item, the tap is ignored.
            fenXiaoAdapter.setOnItemClickListener((adapter, view, position) -> {

                MyCustomerData customerData = fenXiaoAdapter.getItem(position);
                if (customerData == null){
                    return;
                }

                Intent intent=new Intent(mContext,DistributionActivity.class);
                intent.putExtra("title",customerData.getCustomerName());
                intent.putExtra("nid",customerData.getNid());
                startActivity(intent);
            });
        }
        if (1 == type) {
            titleBar.setTitleText("余额");
            text1.setText("当前余额（元）");
            text3.setText("可提现余额：");
            balanceSaleAdapter = new BalanceSaleAdapter();
            balanceSaleAdapter.bindToRecyclerView(recyclerView);
        }

        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();

        // The null check covers a layout that has no refresh header.
        if (mMaterialHeader != null) {
            mMaterialHeader.setColorSchemeResources(R.color.colorPrimary);
        }
        // The first load comes from this automatic refresh, which ends up in the refresh listener
        // set on the next line.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        // Only customer mode pages: load-more requests the next page. Balance mode has no paging,
        // so load-more just stops the spinner.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            switch (type) {
                case 0:
                    page++;
                    mPresenter.MyCustomer(page);
                    break;
                case 1:
                    refreshLayout.finishLoadMore();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Shows the loading dialog and starts the request for the current mode. Customer mode resets
     * page to 1, so a refresh replaces the list instead of appending to it.
     */
    private void getData() {
        showDialog();

        switch (type) {
            case 0:
                // 刷新时从第一页重新加载
                page = 1;
                mPresenter.MyCustomer(page);
                //加载List数据
                break;
            case 1:
                mPresenter.Balance();
                //加载余额
                break;
            default:
                break;
        }
    }



    @OnClick(R.id.extract_cash_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.extract_cash_tv:
                // Passes the balance text currently shown in text2 to the withdrawal screen under
                // "ExtractCash". Request code 10086 is matched again in onActivityResult.
                startActivityForResult(new Intent(mContext, ExtractCashActivity.class).putExtra("ExtractCash", text2.getText().toString()),
                        10086);
                break;
        }
    }

    @Override
    public void getBalanceData(BalanceData balanceData) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (balanceData != null && 1 == type) {
            if (balanceData.getIsBtn() == 0){
                extractCashTv.setVisibility(View.VISIBLE);
            }else if (1 == balanceData.getIsBtn()){
                extractCashTv.setVisibility(View.GONE);
            }
            text2.setText(String.valueOf(balanceData.getBalance()));
            text3.setText("可提现余额："+ String.valueOf(balanceData.getBalance2()));

            if (balanceData.getBalanceList()!=null){
                balanceSaleAdapter.setNewData(balanceData.getBalanceList());
            }
        }

        disMissDialog();
    }

    @Override
    public void getMyCustomerData(MyCustomer myCustomer) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (myCustomer!=null && type == 0){
            text2.setText(String.valueOf(myCustomer.getTotalPrice()));
            if (myCustomer.getData()!=null && myCustomer.getData().size()>0){
                if (page == 1){
                    fenXiaoAdapter.setNewData(myCustomer.getData());
                }else {
                    fenXiaoAdapter.addData(myCustomer.getData());
                }
            }else if (page == 1){
                fenXiaoAdapter.setNewData(null);
            }else {
                page--;
            }
        }
        Log.e(TAG, "getMyCustomerData: "+page );
        disMissDialog();

    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        disMissDialog();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        disMissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the current mode only when the request started with code 10086 comes back with
        // RESULT_OK.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }
}

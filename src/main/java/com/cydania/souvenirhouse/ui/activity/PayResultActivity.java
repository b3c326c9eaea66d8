/*
 * Shows the payment-success screen. initEventAndData styles the status bar, sets the title and
 * back arrow, asks the presenter for products and prepares a two-column grid. The presenter
 * answers through getProductListData, which fills the grid and makes each item open its product
 * detail page. Both the back arrow and the button start MainActivity and close this screen.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.HomeContextAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.contact.PayResultContract;
import com.cydania.souvenirhouse.model.main.GoodBean;
import com.cydania.souvenirhouse.presenter.PayResultPresenter;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

public class PayResultActivity extends BaseActivity<PayResultPresenter> implements PayResultContract.View {


    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.success_tv)
    TextView successTv;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private HomeContextAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initInject() {
        // The presenter must be injected here before initEventAndData uses mPresenter.
        getActivityComponent().inject(this);

    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        myTitle.setLeftView(R.drawable.ic_left_back);
        // Back starts MainActivity and finishes, rather than returning to whatever opened this
        // screen.
        myTitle.getLeftBtn().setOnClickListener(view -> {
            startActivity(new Intent(mContext,MainActivity.class));
            finish();
        });
        myTitle.setTitleText("支付成功");
        // The products arrive later through getProductListData; until then the grid has a layout
        // manager but no adapter.
        mPresenter.ProductList();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Nested scrolling is turned off so the grid moves with its scrolling parent instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        startActivity(new Intent(mContext,MainActivity.class));
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_result;
    }


    @Override
    public void getProductListData(List<GoodBean> bean) {
        // A null list leaves the grid without an adapter, so it shows nothing. An empty list still
        // gets an adapter.
        if (bean!=null){
            adapter=new HomeContextAdapter(bean);
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // The item is read through the adapter field. A null item is skipped, so no detail
                // page opens without an nid.
                GoodBean goodBean = this.adapter.getItem(position);
                if (goodBean==null){
                    return;
                }
                //商品详情页
                startActivity(new Intent(mContext, GoodDetailActivity.class).putExtra("nid",goodBean.getNid()));
            });
        }
    }
}

/*
 * Shows one refund's details and lets the user cancel it. The nid from the launching Intent is
 * sent to the presenter, and getRefundDetailsData fills the title, product, list and remark views.
 * It also shows the remaining time as days, hours, minutes and seconds. The comma-separated image
 * links go into a three-column grid. Tapping the cancel view asks for confirmation, then shows a
 * progress dialog and calls the presenter's cancel. A successful cancel sets RESULT_OK and
 * finishes, while an error only closes the progress dialog.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.ImageAdapter;
import com.cydania.souvenirhouse.adapter.ListViewAdapterThree;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.refund.RefundDetailRoot;
import com.cydania.souvenirhouse.contact.RefundDetailContract;
import com.cydania.souvenirhouse.presenter.RefundDetailPresenter;
import com.cydania.souvenirhouse.widget.ListViewForScrollView;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.dialog.MyAlertDialog;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 退款详情
 */
public class RefundDetailActivity extends BaseActivity<RefundDetailPresenter> implements RefundDetailContract.View {


    @BindView(R.id.my_title)
    MyTitleView titleBar;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.top_layout)
    ConstraintLayout topLayout;
    @BindView(R.id.image_view_pic)
    ImageView imageViewPic;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.height_tv)
    TextView heightTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.old_price_tv)
    TextView oldPriceTv;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.list_view)
    ListViewForScrollView listView;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.can_refund)
    TextView canRefund;

    @BindView(R.id.recycler_view_bottom)
    RecyclerView recyclerViewBottom;


    private ListViewAdapterThree listViewAdapterThree;
    private ImageAdapter imageAdapter;

    /**
     * Refund nid from the Intent, used both to load the details and to cancel.
     */
    private String nid;

    /**
     * Built once and reused each time the cancel view is tapped.
     */
    private MyAlertDialog alertDialog;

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

        titleBar.setLeftView(R.drawable.ic_left_back);
        titleBar.getLeftBtn().setOnClickListener(v -> {
            finish();
        });
        titleBar.setTitleText("退款详情");

        nid = getIntent().getStringExtra("nid");
        // getRefundDetailsData never fills these three views, so they stay hidden.
        priceTv.setVisibility(View.GONE);
        oldPriceTv.setVisibility(View.GONE);
        numberTv.setVisibility(View.GONE);

        alertDialog = new MyAlertDialog(this).builder();

        mPresenter.RefundDetails(nid);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        imageAdapter = new ImageAdapter();
        recyclerViewBottom.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter attaches itself to the bottom grid; later setNewData calls refresh the grid.
        imageAdapter.bindToRecyclerView(recyclerViewBottom);
    }

    @Override
    public void getRefundDetailsData(RefundDetailRoot data) {
        if (data != null) {

            // The remaining seconds from the response are shown in the unit breakdown of
            // formatDateTime.
            countTv.setText("还剩" + formatDateTime(data.getTimes()));

            if (!TextUtils.isEmpty(data.getBannerImg())) {
                Glide.with(mContext).load(data.getBannerImg()).into(imageViewPic);
            }

            if (!TextUtils.isEmpty(data.getName())) {
                nameTv.setText(data.getName());
            }

            if (!TextUtils.isEmpty(data.getModelName())) {
                heightTv.setText(data.getModelName());
            }

            // The list adapter is replaced with a new one on every response that carries data.
            if (data.getData() != null) {
                listViewAdapterThree = new ListViewAdapterThree(mContext, data.getData(), R.layout.list_view_item);
                listView.setAdapter(listViewAdapterThree);
            }

            if (!TextUtils.isEmpty(data.getRemarks())) {
                remarkTv.setText(data.getRemarks());
            }

            // Arrays.asList gives a fixed-size list, so it is copied into a resizable ArrayList
            // before being handed to the adapter.
            String[] list = data.getImg().split(",");
            List<String> imgList = new ArrayList<>(Arrays.asList(list));

            imageAdapter.setNewData(imgList);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Closes the progress dialog that the cancel confirmation may have opened.
        disMissDialog();
    }

    @Override
    public void getCancelRefundData(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // The dialog is closed before finishing, and RESULT_OK is set only on this success path.
        disMissDialog();

        // RESULT_OK tells the caller the refund was cancelled.
        this.setResult(RESULT_OK);
        finish();
    }

    /**
     * 将秒转换成天，时，分，秒
     */
    private static String formatDateTime(long second) {
        long days = second / 86400;     //转换天数
        second = second % 86400;        //剩余秒数
        long hours = second / 3600;     //转换小时
        second = second % 3600;         //剩余秒数
        long minutes = second / 60;     //转换分钟
        second = second % 60;           //剩余秒数
        // The largest non-zero unit picks the branch, so leading zero units are dropped.
        if (days > 0) {
            return days + "天" + hours + "小时" + minutes + "分钟" + second + "秒";
        } else if (hours > 0) {
            return hours + "小时" + minutes + "分钟" + second + "秒";
        } else if (minutes > 0) {
            return minutes + "分钟" + second + "秒";
        } else {
            return second + "秒";
        }
    }

    @OnClick({R.id.can_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.can_refund:
                alertDialog.setGone()
                        .setTitle("提示")
                        .setMsg("确定要取消退款吗？")
                        .setNegativeButton("取消", R.color.colorPrimary, v -> {
                        })
                        .setPositiveButton("确定", R.color.white, -1, v -> {
                            // The progress dialog opened here is closed by getCancelRefundData or
                            // onError.
                            showDialog("取消退款中...");
                            mPresenter.CancelRefund(nid);
                        }).show();

                break;

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_refund_detail;
    }
}

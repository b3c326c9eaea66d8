/*
 * Binds orders into a quick-adapter list; each row holds an order number, a status, a total, two
 * action buttons and a nested list of the order's goods. The isBtn code sets the buttons' text and
 * visibility, after orderState 0 has first set the pay label. Taps on a goods row inside the
 * nested list go to an outer listener along with the order's position. Taps on the content area
 * and on both buttons go through the quick adapter's child click handling. convertPayloads repeats
 * the full binding and, when payloads are present, applies the status and button rules once more.
 */
package com.cydania.souvenirhouse.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.order.MyOrderRoot;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderRoot, BaseViewHolder> {

    /**
     * Receives taps on nested goods rows; it is called without a null check, so it must be set
     * through setmListener before any goods row can be tapped.
     */
    private MyOnItemClickListener mListener;

    public void setmListener(MyOnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public MyOrderListAdapter() {
        super(R.layout.order_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderRoot item) {
        TextView orderNumberTv = helper.getView(R.id.order_number_tv);
        TextView statusTv = helper.getView(R.id.status_tv);
        TextView countTv = helper.getView(R.id.count_tv);
        TextView wuliuTv = helper.getView(R.id.wu_liu_tv);
        TextView sureTv = helper.getView(R.id.sure_tv);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and a new nested adapter are created on every bind, and the order's
        // goods list replaces the nested data.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OrderDetailAdapterTwo orderDetailAdapter = new OrderDetailAdapterTwo();
        orderDetailAdapter.bindToRecyclerView(recyclerView);
        orderDetailAdapter.setNewData(item.getData());
        orderDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The outer position is read from the holder at tap time, so the listener gets the
            // order row's current position; the position of the goods row inside the nested list
            // is not passed on.
            mListener.onItemClick(adapter, view, helper.getAdapterPosition());
        });
        if (!TextUtils.isEmpty(item.getOrderNumber())) {
            // An empty order number leaves the previous text, while status and total below are
            // cleared to "" when they are empty.
            orderNumberTv.setText(item.getOrderNumber());
        }
        if (!TextUtils.isEmpty(item.getOrderStateName())) {
            statusTv.setText(item.getOrderStateName());
        } else {
            statusTv.setText("");
        }
        if (!TextUtils.isEmpty(item.getTotalPrice())) {
            countTv.setText(item.getTotalPrice());
        } else {
            countTv.setText("");
        }
        // This label is set before the switch, so any isBtn case that sets sureTv overrides it;
        // for example, orderState 0 with isBtn 2 ends up showing "确认收货".
        if (item.getOrderState() == 0) {
            sureTv.setText("去付款");
        }
        // Codes 0 to 4 each set both buttons; code 1 hides wu_liu_tv and code 4 hides sure_tv. Any
        // other code matches no case, so the buttons keep the text and visibility from the view's
        // previous bind, apart from the orderState 0 label.
        switch (item.getIsBtn()) {
            case 0:
                wuliuTv.setText("取消订单");
                sureTv.setText("去付款");
                wuliuTv.setVisibility(View.VISIBLE);
                sureTv.setVisibility(View.VISIBLE);
                break;
            case 1:
                wuliuTv.setText("查看订单");
                sureTv.setText("提醒发货");
                sureTv.setVisibility(View.VISIBLE);
                wuliuTv.setVisibility(View.GONE);
                break;
            case 2:
                wuliuTv.setText("查看物流");
                sureTv.setText("确认收货");
                wuliuTv.setVisibility(View.VISIBLE);
                sureTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                wuliuTv.setText("删除订单");
                sureTv.setText("去评价");
                wuliuTv.setVisibility(View.VISIBLE);
                sureTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                wuliuTv.setText("删除订单");
                wuliuTv.setVisibility(View.VISIBLE);
                sureTv.setVisibility(View.GONE);
                break;
        }
        helper.addOnClickListener(R.id.content_layout);
        helper.addOnClickListener(R.id.wu_liu_tv);
        helper.addOnClickListener(R.id.sure_tv);
    }

    public interface MyOnItemClickListener {
        /**
         * adapter is the nested goods adapter and view is the tapped goods view, while position is
         * the order row's adapter position.
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, MyOrderRoot item, List<Object> payloads) {
        // Everything down to the first switch is a full rebind that runs whether or not payloads
        // are present, except that an empty status or total is left as it was instead of being
        // cleared.
        super.convertPayloads(helper, item, payloads);
        TextView orderNumberTv = helper.getView(R.id.order_number_tv);
        TextView statusTv = helper.getView(R.id.status_tv);
        TextView countTv = helper.getView(R.id.count_tv);
        TextView wuliuTv = helper.getView(R.id.wu_liu_tv);
        TextView sureTv = helper.getView(R.id.sure_tv);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OrderDetailAdapterTwo orderDetailAdapter = new OrderDetailAdapterTwo();
        orderDetailAdapter.bindToRecyclerView(recyclerView);
        orderDetailAdapter.setNewData(item.getData());
        orderDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            mListener.onItemClick(adapter, view, helper.getAdapterPosition());
        });
        if (!TextUtils.isEmpty(item.getOrderNumber())) {
            orderNumberTv.setText(item.getOrderNumber());
        }
        if (!TextUtils.isEmpty(item.getOrderStateName())) {
            statusTv.setText(item.getOrderStateName());
        }
        if (!TextUtils.isEmpty(item.getTotalPrice())) {
            countTv.setText(item.getTotalPrice());
        }
        if (item.getOrderState() == 0) {
            sureTv.setText("去付款");
        }
        switch (item.getIsBtn()) {
            case 0:
                wuliuTv.setText("取消订单");
                sureTv.setText("去付款");
                wuliuTv.setVisibility(View.VISIBLE);
                sureTv.setVisibility(View.VISIBLE);
                break;
            case 1:
                wuliuTv.setText("查看订单");
                sureTv.setText("提醒发货");
                sureTv.setVisibility(View.VISIBLE);
                wuliuTv.setVisibility(View.GONE);
                break;
            case 2:
                wuliuTv.setText("查看物流");
                sureTv.setText("确认收货");
                wuliuTv.setVisibility(View.VISIBLE);
                sureTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                wuliuTv.setText("删除订单");
                sureTv.setText("去评价");
                wuliuTv.setVisibility(View.VISIBLE);
                sureTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                wuliuTv.setText("删除订单");
                wuliuTv.setVisibility(View.VISIBLE);
                sureTv.setVisibility(View.GONE);
                break;
        }
        // With payloads present, the status and buttons are set again from the same fields, which
        // gives the same result as the switch above.
        if (payloads.size() > 0) {
            if (!TextUtils.isEmpty(item.getOrderStateName())) {
                statusTv.setText(item.getOrderStateName());
            }
            switch (item.getIsBtn()) {
                case 0:
                    wuliuTv.setText("取消订单");
                    sureTv.setText("去付款");
                    wuliuTv.setVisibility(View.VISIBLE);
                    sureTv.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    wuliuTv.setText("查看订单");
                    sureTv.setText("提醒发货");
                    sureTv.setVisibility(View.VISIBLE);
                    wuliuTv.setVisibility(View.GONE);
                    break;
                case 2:
                    wuliuTv.setText("查看物流");
                    sureTv.setText("确认收货");
                    wuliuTv.setVisibility(View.VISIBLE);
                    sureTv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    wuliuTv.setText("删除订单");
                    sureTv.setText("去评价");
                    wuliuTv.setVisibility(View.VISIBLE);
                    sureTv.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    wuliuTv.setText("删除订单");
                    wuliuTv.setVisibility(View.VISIBLE);
                    sureTv.setVisibility(View.GONE);
                    break;
            }
        }
    }
}

/*
 * Fills one row per distribution order with its number, creation time, total price and commission,
 * taking each value from DistributionData as it is.
 */
package com.cydania.souvenirhouse.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.DistributionData;

/**
 * @program: souvenirhouse
 * @description: 分销订单
 */
public class DistributionAdapter extends BaseQuickAdapter<DistributionData,BaseViewHolder> {


    public DistributionAdapter() {
        super(R.layout.distribution_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionData item) {

        TextView orderNumTv= helper.getView(R.id.order_number_tv);
        TextView timeTv=helper.getView(R.id.time_tv);
        TextView moneyTv= helper.getView(R.id.money_tv);
        TextView tcTv = helper.getView(R.id.tc_money_tv);
        orderNumTv.setText(item.getOrderNumber());
        timeTv.setText(item.getCreateTime());
        moneyTv.setText(item.getTotalPrice());
        // Only the commission gets the "￥" prefix, so a price of 12.5 shows as "￥12.5"; the total
        // is shown exactly as returned.
        tcTv.setText("￥"+item.getPrice());

    }
}

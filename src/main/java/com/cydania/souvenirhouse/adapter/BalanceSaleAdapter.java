/*
 * Binds each BalanceList record to a row showing its type text, creation time and price. The price
 * is coloured from the record's colour string and falls back to the layout's own text colours when
 * that string is empty.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.balance.BalanceList;

/**
 * 余额明细（销售记录）
 */
public class BalanceSaleAdapter extends BaseQuickAdapter<BalanceList, BaseViewHolder> {

    public BalanceSaleAdapter() {
        super(R.layout.balance_sale_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceList item) {

        TextView  text_1= helper.getView(R.id.text_1);
        TextView  text_date= helper.getView(R.id.text_date);
        TextView  price_tv= helper.getView(R.id.price_tv);

        // The layout's original price colours are saved once per view, in a tag keyed by
        // R.id.price_tv, before any record colour overwrites them.
        if (price_tv.getTag(R.id.price_tv) == null) {
            price_tv.setTag(R.id.price_tv, price_tv.getTextColors());
        }

        // Each field is set when non-empty and cleared otherwise, so a recycled view does not
        // keep the previous row's value.
        if (!TextUtils.isEmpty(item.getItypeTxt())){
            text_1.setText(item.getItypeTxt());
        } else {
            text_1.setText("");
        }

        if (!TextUtils.isEmpty(item.getCreateTime())){
            text_date.setText(item.getCreateTime());
        } else {
            text_date.setText("");
        }

        if (!TextUtils.isEmpty(item.getPrice())){
            price_tv.setText(item.getPrice());
        } else {
            price_tv.setText("");
        }

        if (!TextUtils.isEmpty(item.getColor())){
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse.
            price_tv.setTextColor(Color.parseColor(item.getColor()));
        } else {
            price_tv.setTextColor((ColorStateList) price_tv.getTag(R.id.price_tv));
        }

    }
}

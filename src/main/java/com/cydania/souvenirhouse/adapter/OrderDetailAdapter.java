/*
 * Binds one goods line of an order into the order_detail_item row layout of a BaseQuickAdapter
 * list. The library calls convert for each bound position and passes a holder for a new or
 * recycled row. The method looks up six child views and fills them from the GoodsData getters.
 */
package com.cydania.souvenirhouse.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.order.GoodsData;

public class OrderDetailAdapter extends BaseQuickAdapter<GoodsData, BaseViewHolder> {
    public OrderDetailAdapter() {
        super(R.layout.order_detail_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsData item) {
        ImageView imageViewPic = helper.getView(R.id.image_view_pic);
        TextView tvName = helper.getView(R.id.name_tv);
        TextView priceTv = helper.getView(R.id.price_tv);
        TextView oldPriceTv = helper.getView(R.id.old_price_tv);
        TextView heightTv = helper.getView(R.id.height_tv);
        TextView numberTv = helper.getView(R.id.number_tv);
        // Each text or image is written only when its value is non-empty. An empty value leaves
        // that view as it already is.
        if (!TextUtils.isEmpty(item.getPic())) {
            Glide.with(mContext).load(item.getPic()).into(imageViewPic);
        }
        if (!TextUtils.isEmpty(item.getName())) {
            tvName.setText(item.getName());
        }
        if (!TextUtils.isEmpty(item.getSalePrice())) {
            priceTv.setText("￥" + item.getSalePrice());
        }
        if (!TextUtils.isEmpty(item.getTagPrice())) {
            oldPriceTv.setText(item.getTagPrice());
            // setFlags replaces the paint's whole flag set, so the tag price is drawn struck
            // through and anti-aliased, and any flags set before are dropped.
            oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }
        if (!TextUtils.isEmpty(item.getSpecName())) {
            heightTv.setText(item.getSpecName());
        }
        // The count is written with no emptiness check; a sale number of 3 shows as x3.
        numberTv.setText("x" + item.getSaleNumber());
    }
}

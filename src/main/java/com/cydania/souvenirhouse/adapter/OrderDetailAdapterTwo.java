/*
 * Fills the same order_detail_item row as the GoodsData adapter, but from MyOrderData items in a
 * BaseQuickAdapter list. convert runs for each bound row and copies the picture, name, price, spec
 * and count into the row's child views.
 */
package com.cydania.souvenirhouse.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.order.MyOrderData;

public class OrderDetailAdapterTwo extends BaseQuickAdapter<MyOrderData, BaseViewHolder> {
    public OrderDetailAdapterTwo() {
        super(R.layout.order_detail_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyOrderData item) {
        ImageView imageViewPic = helper.getView(R.id.image_view_pic);
        TextView tvName = helper.getView(R.id.name_tv);
        TextView priceTv = helper.getView(R.id.price_tv);
        TextView oldPriceTv = helper.getView(R.id.old_price_tv);
        TextView heightTv = helper.getView(R.id.height_tv);
        TextView numberTv = helper.getView(R.id.number_tv);
        // The image is loaded only for a non-empty value, as are the text fields below. Empty data
        // leaves the view unchanged.
        if (!TextUtils.isEmpty(item.getPic())) {
            Glide.with(mContext).load(item.getPic()).into(imageViewPic);
        }
        if (!TextUtils.isEmpty(item.getCommondityName())) {
            tvName.setText(item.getCommondityName());
        }
        if (!TextUtils.isEmpty(item.getPrice())) {
            priceTv.setText("￥" + item.getPrice());
        }

        if (!TextUtils.isEmpty(item.getSpecName())) {
            heightTv.setText(item.getSpecName());
        }
        // Unlike the other fields, the count is always written; a number of 2 shows as x2.
        numberTv.setText("x" + item.getNumber());
    }
}

/*
 * Binds store orders into a quick-adapter list. Each row shows a store picture and name, the name
 * of the chosen discount, a nested list of the store's goods and a subtotal line rendered from
 * HTML. The subtotal is summed in BigDecimal from each goods entry's sale price and quantity. The
 * discount row's layout is registered for child clicks, so the host can react when it is tapped.
 */
package com.cydania.souvenirhouse.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.order.DiscountData;
import com.cydania.souvenirhouse.bean.order.GoodsData;
import com.cydania.souvenirhouse.bean.order.OrderData;

import java.math.BigDecimal;

public class OrderAdapter extends BaseQuickAdapter<OrderData, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderData item) {
        ImageView storePicIv = helper.getView(R.id.store_pic);
        TextView storeNameTv = helper.getView(R.id.store_name);
        TextView discountNameTv = helper.getView(R.id.discount_tv);
        TextView sendTypeNameTv = helper.getView(R.id.send_type_tv);
        TextView countTypeTv = helper.getView(R.id.count_tv);
        RecyclerView secondRecyclerView = helper.getView(R.id.recycler_view_2);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh nested adapter is bound on every bind, and the store's goods list replaces its
        // data.
        OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter();
        orderDetailAdapter.bindToRecyclerView(secondRecyclerView);
        orderDetailAdapter.setNewData(item.getGoodsData());
        // Shows the name of a checked discount; if several are checked, the last one wins. If none
        // is checked, or the list is null or empty, it shows "不使用优惠".
        if (item.getDiscountData() != null && item.getDiscountData().size() > 0) {
            discountNameTv.setText("不使用优惠");
            for (DiscountData data : item.getDiscountData()) {
                if (data.isCheck()) {
                    discountNameTv.setText(data.getName());
                }
            }
        } else {
            discountNameTv.setText("不使用优惠");
        }
        if (!TextUtils.isEmpty(item.getPic())) {
            Glide.with(mContext).load(item.getPic()).into(storePicIv);
        }
        if (!TextUtils.isEmpty(item.getName())) {
            storeNameTv.setText(item.getName());
        }
        // Each entry adds its salePrice, parsed as a double, times its saleNumber; for example,
        // prices "12.5" × 2 and "3" × 1 give 28. A null goods list leaves the sum at zero.
        BigDecimal countPrice = BigDecimal.ZERO;
        if (item.getGoodsData() != null) {
            for (GoodsData data : item.getGoodsData()) {
                countPrice = countPrice.add(BigDecimal.valueOf(Double.parseDouble(data.getSalePrice())).multiply(BigDecimal.valueOf(data.getSaleNumber())));
            }
        }
        // The count is the number of goods entries, not the sum of their quantities, so the
        // example above shows 共2件.
        int goodsCount = item.getGoodsData() == null ? 0 : item.getGoodsData().size();
        // toPlainString prints the sum without exponent notation, and fromHtml renders the font
        // tag so the amount appears in the given color.
        countTypeTv.setText(Html.fromHtml("共" + goodsCount + "件商品 \t\t小计：<font color=\"#88C440\">￥" + countPrice.toPlainString() + "</font>"));
        helper.addOnClickListener(R.id.discount_layout);
    }
}

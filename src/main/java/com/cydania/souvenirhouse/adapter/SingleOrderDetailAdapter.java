/*
 * Binds each order detail line to its row: picture, name, spec text, total price, quantity and the
 * refund text view. The refund view is registered as a child click target, so the screen's item
 * child click handler receives taps on it. Its text and visibility follow isRefund.
 */
package com.cydania.souvenirhouse.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.order.OrderDetailData;

/**
 * Goods lines of the order detail. number_tv is the line's refund action: "申请退款" while a
 * refund may be applied for (isRefund 1), the refund's state text once one exists (isRefund 2),
 * hidden otherwise. Taps on it go to the OnItemChildClickListener.
 */
public class SingleOrderDetailAdapter extends BaseQuickAdapter<OrderDetailData, BaseViewHolder> {

    public SingleOrderDetailAdapter() {
        super(R.layout.single_order_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailData item) {
        ImageView imageViewPic = helper.getView(R.id.image_view_pic);
        TextView refundTv = helper.getView(R.id.number_tv);
        if (!TextUtils.isEmpty(item.getPic())) {
            Glide.with(mContext).load(item.getPic()).into(imageViewPic);
        }
        // 规格和型号，有哪个显示哪个
        StringBuilder spec = new StringBuilder();
        if (!TextUtils.isEmpty(item.getSpecName())) {
            spec.append(item.getSpecName());
        }
        // Example: spec "Red" and model "L" give "Red L". A model alone gives "L" with no leading
        // space, and neither gives empty text.
        if (!TextUtils.isEmpty(item.getModelName())) {
            spec.append(spec.length() > 0 ? " " : "").append(item.getModelName());
        }
        // The price shown is the line total as returned, and the count gets an x prefix, as in x2.
        helper.setText(R.id.name_tv, item.getCommondityName())
                .setText(R.id.spec_tv, spec)
                .setText(R.id.price_tv, "￥" + item.getTotal())
                .setText(R.id.count_tv, "x" + item.getNumber())
                .addOnClickListener(R.id.number_tv);
        // Visibility is set in every branch, because a recycled row carries the previous line's
        // state. Any value other than 1 or 2, including 0, hides the view.
        switch (item.getIsRefund()) {
            case 1:
                refundTv.setText(R.string.single_order_refund);
                refundTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                refundTv.setText(item.getRefundText());
                refundTv.setVisibility(View.VISIBLE);
                break;
            default:
                refundTv.setVisibility(View.GONE);
                break;
        }
    }
}

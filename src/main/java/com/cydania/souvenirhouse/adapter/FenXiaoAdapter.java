/*
 * Lists distribution members with their avatar, name, join time and amount, loading the avatar
 * through Glide with an error drawable.
 */
package com.cydania.souvenirhouse.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.customer.MyCustomerData;
import com.cydania.souvenirhouse.widget.CircleImageView;

/**
 * @program: souvenirhouse
 * @description:分销会员
 */
public class FenXiaoAdapter extends BaseQuickAdapter<MyCustomerData,BaseViewHolder> {

    public FenXiaoAdapter() {
        super(R.layout.balance_fx_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCustomerData item) {

        CircleImageView headImage=(CircleImageView) helper.getView(R.id.head_img);
        TextView nameTv=helper.getView(R.id.text_1);
        TextView timeTv= helper.getView(R.id.text_date);
        TextView priceTv = (TextView)helper.getView(R.id.price_tv);

        // Name and time are set only when present; when they are empty the views keep whatever
        // text they already hold.
        if (!TextUtils.isEmpty(item.getCustomerName())){
            nameTv.setText(item.getCustomerName());
        }
        if (!TextUtils.isEmpty(item.getCreateTime())){
            timeTv.setText(item.getCreateTime());
        }
        // The amount is appended to the currency sign as is, so 8.8 shows as "￥8.8".
        priceTv.setText("￥"+ item.getPrice());
        // If the avatar load fails, the iv_error_bg drawable is shown in its place.
        Glide.with(mContext).load(item.getHeadImg()).error(R.drawable.iv_error_bg).into(headImage);

    }
}

/*
 * Renders browsing-history rows: product picture, name, price, discount text and visit time, each
 * taken from a FootPrintBean.
 */
package com.cydania.souvenirhouse.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.foot.FootPrintBean;

/**
 * @program: souvenirhouse
 * @description: 足迹
 */
public class FootprintAdapter extends BaseQuickAdapter<FootPrintBean,BaseViewHolder> {

    public FootprintAdapter() {
        super(R.layout.foot_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootPrintBean item) {

        ImageView iv=helper.getView(R.id.image);
        TextView nameTv= (TextView)helper.getView(R.id.name_tv);
        TextView priceTv= (TextView)helper.getView(R.id.price_tv);
        // The view id suggests an old price, but the view is filled with getDiscount below.
        TextView ashPriceTv =(TextView)helper.getView(R.id.old_rice_tv);
        TextView dateTv = (TextView)helper.getView(R.id.date_tv);

        // An empty or null pic clears the image view.
        if (!TextUtils.isEmpty(item.getPic())){
            Glide.with(mContext).load(item.getPic()).into(iv);
        } else {
            Glide.with(mContext).load((String) null).into(iv);
        }
        // These text fields are set on every bind, empty or not, so no value is carried over from
        // a recycled row.
        nameTv.setText(item.getName());
        priceTv.setText(item.getPrice());
        ashPriceTv.setText(item.getDiscount());
        dateTv.setText(item.getCreateTime());
    }
}

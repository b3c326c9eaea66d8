/*
 * Lays out home-page goods cards from a list passed in at construction. Each card shows the name,
 * price, a discount badge when present, a struck-through old price and the picture loaded through
 * ImageLoader.
 */
package com.cydania.souvenirhouse.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.model.main.GoodBean;
import com.cydania.souvenirhouse.utils.ImageLoader;

import java.util.List;

/**
 * @program: souvenirhouse
 * @description: 首页商品列表
 */
public class HomeContextAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {
    public HomeContextAdapter(List<GoodBean> goodBeans) {
        super(R.layout.home_reycler_item,goodBeans);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        TextView name= helper.getView(R.id.image_title);
        name.setText(item.getName());
        helper.setText(R.id.price_tv,"￥"+item.getPrice());

        TextView discount_tv= helper.getView(R.id.discout_tv);
        // A discount limits the name to one line so the badge fits; in rows without one, INVISIBLE
        // keeps the badge's space.
        if (!TextUtils.isEmpty(item.getDiscount())){
            discount_tv.setVisibility(View.VISIBLE);
            discount_tv.setText(item.getDiscount());
            name.setMaxLines(1);
            name.setEllipsize(TextUtils.TruncateAt.END);
        }else {
            discount_tv.setVisibility(View.INVISIBLE);
        }

        ImageView imageView = (ImageView)helper.getView(R.id.image_view);
        TextView oldPrice=helper.getView(R.id.old_price);
        // setFlags replaces the paint's flags with exactly these two, which adds the strike line
        // and keeps the text anti-aliased.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);//中划线
        oldPrice.setText(item.getAshPrice());

        ImageLoader.load(mContext,item.getPic(),imageView);
    }
}

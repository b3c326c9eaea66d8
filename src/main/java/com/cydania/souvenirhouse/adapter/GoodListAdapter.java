/*
 * Binds product cards for a goods list: picture, name, price, old price, buyer count, store name
 * and an optional discount badge. Taps on the address view and the cart image are registered as
 * child clicks. BaseQuickAdapter delivers these to its item child click listener together with the
 * row position.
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
import com.cydania.souvenirhouse.bean.GoodListBean;

/**
 * @program: souvenirhouse
 * @description: 商品展示
 */
public class GoodListAdapter extends BaseQuickAdapter<GoodListBean,BaseViewHolder> {
    public GoodListAdapter() {
        super(R.layout.good_list_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodListBean item) {

        ImageView img=helper.getView(R.id.image_view);

        TextView text_name = helper.getView(R.id.text_name);
        TextView text_price = helper.getView(R.id.text_price);
        TextView old_price = helper.getView(R.id.old_price);
        TextView text_people_number = helper.getView(R.id.text_people_number);
        TextView store_tv = helper.getView(R.id.store_tv);
        TextView address_tv = helper.getView(R.id.address_tv);


        TextView discountTv= (TextView) helper.getView(R.id.discout_tv);
        // With a badge, the name is cut to one line with an ellipsis to leave room for it.
        if (!TextUtils.isEmpty(item.getDiscount())){
            discountTv.setVisibility(View.VISIBLE);
            discountTv.setText(item.getDiscount());
            text_name.setMaxLines(1);
            text_name.setEllipsize(TextUtils.TruncateAt.END);
        }else {
            // INVISIBLE rather than GONE keeps the badge's space, so card heights stay the same
            // with or without a discount.
            discountTv.setVisibility(View.INVISIBLE);
            // Back to the layout's two lines, in case the row showed a discount before.
            text_name.setMaxLines(2);
            text_name.setEllipsize(null);
        }
        // An empty pic leaves the image view as it was.
        if (!TextUtils.isEmpty(item.getPic())){
            Glide.with(mContext).load(item.getPic()).into(img);
        }

        text_name.setText(item.getName());
        // A price of 39 shows as "￥39"; the old price and buyer count are shown without a prefix.
        text_price.setText("￥"+item.getPrice());
        old_price.setText(item.getAshPrice());

        text_people_number.setText(item.getPayNumber());
        if (!TextUtils.isEmpty(item.getStoreName())){
            store_tv.setText(item.getStoreName());
        }
        // The caller tells these two taps apart by the view id passed to the child click listener.
        helper.addOnClickListener(R.id.address_tv);
        helper.addOnClickListener(R.id.cat_image);
    }


}

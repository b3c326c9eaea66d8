/*
 * Binds CouponData items into item_coupon rows through BaseQuickAdapter's convert callback. Each
 * row gets the coupon name, a validity line and the discount. The type passed to the constructor
 * then picks a grey card with a stamp image: 1 shows the used stamp, 2 shows the expired stamp,
 * and any other value leaves the card background and the image view untouched.
 */
package com.cydania.souvenirhouse.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.ui.fragment.model.CouponData;
import com.cydania.souvenirhouse.utils.DateUtils;

public class UnusedAdapter extends BaseQuickAdapter<CouponData, BaseViewHolder> {
    /**
     * Display mode, fixed at construction and applied to every row.
     */
    private int type;

    public UnusedAdapter(int type) {
        super(R.layout.item_coupon);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponData item) {

        // The name is set only when it is non-empty; otherwise the view keeps whatever text it
        // already shows.
        if (!TextUtils.isEmpty(item.getCouponsName())) {
            helper.setText(R.id.text_msg, item.getCouponsName());
        }

        // day stays 0 unless both times are present. With an empty start time, for example, the
        // line reads "还有0天过期, 有效期至：" followed by the end time.
        long day = 0;
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            day = DateUtils.twotimeToday(item.getStartTime(), item.getEndTime());
        }
        helper.setText(R.id.time_tv, "还有" + day + "天过期, 有效期至：" + item.getEndTime());
        helper.setText(R.id.text_price, item.getDiscount());


        ImageView imageView = helper.getView(R.id.image_view);
        FrameLayout linearLayout = helper.getView(R.id.item_layout);
        // The two branches differ only in the stamp drawable.
        if (type == 1) {
            linearLayout.setBackgroundResource(R.drawable.ic_coupon_grey);
            imageView.setVisibility(View.VISIBLE);
            // Context.getDrawable(int) exists from API 21, so older devices take the
            // setBackgroundResource path to get the same drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.setBackground(mContext.getDrawable(R.drawable.ic_be_used));
            } else {
                imageView.setBackgroundResource(R.drawable.ic_be_used);
            }
        }

        if (type == 2) {

            linearLayout.setBackgroundResource(R.drawable.ic_coupon_grey);
            imageView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.setBackground(mContext.getDrawable(R.drawable.ic_over_time));
            } else {
                imageView.setBackgroundResource(R.drawable.ic_over_time);
            }
        }
    }
}

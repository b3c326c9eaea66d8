/*
 * Adapter over BaseRecyclerViewAdapter that fills each collect_recycler_item row with a
 * CollectionBean's picture, name and price. Each row's delete view reports the row's position to
 * the OnDeleteClickLister registered through setOnDeleteClickListener.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.base.BaseRecyclerViewAdapter;
import com.cydania.souvenirhouse.adapter.base.RecyclerViewHolder;
import com.cydania.souvenirhouse.bean.CollectionBean;

import java.util.List;

public class CollectAdapter extends BaseRecyclerViewAdapter<CollectionBean> {

    private Context context;
    private OnDeleteClickLister mDeleteClickListener;

    public CollectAdapter(Context context, List<CollectionBean> list) {
        super(context, list, R.layout.collect_recycler_item);
        this.context = context;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, CollectionBean data, int position) {
        View view_ = holder.getView(R.id.tv_delete);
        // The tag is refreshed on every bind, while the listener is attached only once per view,
        // so a click reports the row's current position; for example, a view first bound at 2 and
        // later rebound at 5 reports 5.
        view_.setTag(position);
        if (!view_.hasOnClickListeners()){
            view_.setOnClickListener(view1 -> {
                if (null != mDeleteClickListener){
                    mDeleteClickListener.onDeleteClick(view1, (Integer) view1.getTag());
                }
            });
        }

        ImageView iv_goods = holder.getView(R.id.image);
        TextView tv_goods_name = holder.getView(R.id.name_tv);
        TextView tv_goods_money = holder.getView(R.id.price_tv);
        TextView old_rice_tv = holder.getView(R.id.old_rice_tv);
        TextView date_tv = holder.getView(R.id.date_tv);

        // Loaded only for a non-empty URL; otherwise the recycled view's picture is cleared.
        if (!TextUtils.isEmpty(data.getPic())){
            Glide.with(context).load(data.getPic()).into(iv_goods);
        } else {
            // Loading null clears the image left by the previous item.
            Glide.with(context).load((String) null).into(iv_goods);
        }

        tv_goods_name.setText(data.getName());
        // Prefixes the price with ￥; for example, 12.5 shows as ￥12.5.
        tv_goods_money.setText("￥"+data.getPrice());

    }



    public interface OnDeleteClickLister{
        void onDeleteClick(View view, int position);
    }

    /**
     * Only one listener is held: a later call replaces it, and null makes delete clicks do
     * nothing.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister listener){
        this.mDeleteClickListener = listener;
    }
}

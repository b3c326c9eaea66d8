/*
 * Binds collected-store rows: each row shows the store logo, name, a count of new items and a
 * horizontal strip of banner images, and reports taps on its delete view to a listener the caller
 * sets. The bind method reads a CollectionStoreBean and fills the row's views. It then hands the
 * comma-separated banner image list to a nested InnerAdapter, which loads each URL with Glide.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.base.BaseRecyclerViewAdapter;
import com.cydania.souvenirhouse.adapter.base.RecyclerViewHolder;
import com.cydania.souvenirhouse.bean.store.CollectionStoreBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @program: souvenirhouse
 * @description: 收藏的商店
 */
public class CollectionStoreAdapter extends BaseRecyclerViewAdapter<CollectionStoreBean> {
    /**
     * Kept for Glide and for the inner list's layout manager, which is built on each bind.
     */
    private Context context;

    public CollectionStoreAdapter(Context context, List<CollectionStoreBean> list) {
        super(context,list,R.layout.collect_store_item);
        this.context=context;
    }


    @Override
    protected void onBindData(RecyclerViewHolder holder, CollectionStoreBean model, int position) {

        View tv_delete= holder.getView(R.id.tv_delete);
        LinearLayout ll = (LinearLayout) holder.getView(R.id.linear_layout);

        // The position lives in the tag and is read at click time, so a recycled view reports the
        // row it shows now rather than the one it was first bound to.
        tv_delete.setTag(position);
        // The listener is attached only once per view; later binds just update the tag.
        if (!tv_delete.hasOnClickListeners()){
            tv_delete.setOnClickListener(v -> {
                if(mDeleteClickListener != null){
                    mDeleteClickListener.onDeleteClick(v,(Integer)v.getTag());
                }
            });
        }

        ImageView image=(ImageView)holder.getView(R.id.image);
        TextView nameTv=(TextView)holder.getView(R.id.name_tv);
        TextView shangXinTv=(TextView)holder.getView(R.id.shang_xin_tv);
        ImageView rightImage= (ImageView) holder.getView(R.id.right_image);

        RecyclerView recyclerView=(RecyclerView)holder.getView(R.id.recycler_view);
        // A new layout manager and inner adapter are created on every bind, so the strip never
        // carries images over from a row this view showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        InnerAdapter innerAdapter = new InnerAdapter();
        innerAdapter.bindToRecyclerView(recyclerView);
        if (!TextUtils.isEmpty(model.getLogo())){
            Glide.with(context).load(model.getLogo()).into(image);
        } else {
            // Loading null clears an image left from an earlier row.
            Glide.with(context).load((String) null).into(image);
        }
        if (!TextUtils.isEmpty(model.getName())){
            nameTv.setText(model.getName());
        } else {
            nameTv.setText("");
        }

        String bannerImg = model.getBannerImg();
        // For example "a.jpg,b.jpg,c.jpg" gives three entries and the text "3件上新", while a null or
        // empty value gives zero entries instead of one blank one. Trailing empty parts are
        // dropped by split, so "a.jpg," counts as one.
        String[] strings = TextUtils.isEmpty(bannerImg) ? new String[0] : bannerImg.split(",");
        //商店图片
        shangXinTv.setText(strings.length + "件上新");
        innerAdapter.setNewData(new ArrayList<>(Arrays.asList(strings)));
    }


    /**
     * Receives the tapped view and the bound position; while it is null, delete taps are ignored.
     */
    private OnDeleteClickLister mDeleteClickListener;
    public interface OnDeleteClickLister{
        void onDeleteClick(View view, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister onDeleteClickListener) {
        mDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Loads each banner URL string into the image_item layout, one image per entry.
     */
    class InnerAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

        public InnerAdapter() {
            super(R.layout.image_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.image_view);
            Glide.with(mContext).load(item).into(imageView);

        }
    }

}

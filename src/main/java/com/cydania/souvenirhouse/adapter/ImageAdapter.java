/*
 * Shows a list of image URLs in rounded image views and reports each tap, with the tapped image's
 * position, to an optional listener.
 */
package com.cydania.souvenirhouse.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.RoundImageView;

/**
 * @program: souvenirhouse
 * @description: 图片显示
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.shape_image_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        RoundImageView roundImageView = helper.getView(R.id.custom_round_image);
        // An empty URL is not loaded, so the view keeps any image it already shows.
        if (!TextUtils.isEmpty(item)) {
            Glide.with(mContext).load(item).into(roundImageView);
        }
        // Each bind replaces the previous click listener, and the position is read at tap time so
        // it follows any moves in the list.
        roundImageView.setOnClickListener(v -> {
            if (onImageAdapterMyClick != null) {
                onImageAdapterMyClick.onClick(v, helper.getAdapterPosition());
            }
        });
    }

    public interface OnImageAdapterMyClick {
        void onClick(View view, int position);
    }

    private OnImageAdapterMyClick onImageAdapterMyClick;

    public void setOnImageAdapterMyClick(OnImageAdapterMyClick onImageAdapterMyClick) {
        this.onImageAdapterMyClick = onImageAdapterMyClick;
    }
}

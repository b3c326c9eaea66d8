/*
 * Shows shop reviews: avatar, reviewer name, date, message and a three-column grid of review
 * images. Each row builds a new ImageAdapter for its grid and forwards image taps to the OnMyClick
 * listener with both the review's position and the image's position. This lets the caller know
 * which review and which picture were tapped.
 */
package com.cydania.souvenirhouse.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.evaluation.ShopEvaluation;
import com.cydania.souvenirhouse.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @program: souvenirhouse
 * @description: 展示评论的适配器
 */
public class FragmentEvAdapter extends BaseQuickAdapter<ShopEvaluation,BaseViewHolder> {
    public FragmentEvAdapter() {
        super(R.layout.fragment_evaluation_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopEvaluation item) {

        CircleImageView img= (CircleImageView)helper.getView(R.id.circle_image);
        TextView title=(TextView)helper.getView(R.id.title_name);
        TextView dateTv= (TextView)helper.getView(R.id.date_tv);
        TextView contentTv= (TextView)helper.getView(R.id.content_tv);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        ImageAdapter imageAdapter= new ImageAdapter();
        imageAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        // The review position is read when the tap happens, through getAdapterPosition, so it
        // stays correct after rows move.
        imageAdapter.setOnImageAdapterMyClick((v, position) -> {
            if (onMyClick!=null){
                onMyClick.onClick(v,helper.getAdapterPosition(),position);
            }
        });
        // "a.jpg,b.jpg" yields two images, and an empty string yields one empty entry, which
        // ImageAdapter does not load and whose grid is hidden below. Only a string made of commas
        // alone, such as ",", splits to zero parts and takes the else branch.
        String[] split = item.getImgJson().split(",");
        List<String> imgList;
        if (split.length>0){
            imgList = new ArrayList<>(Arrays.asList(split)) ;
        }else {
            imgList = new ArrayList<>() ;
            imgList.add(item.getImgJson());
        }
        imageAdapter.setNewData(imgList);
        // Visibility is decided from the raw string rather than the list size, because an empty
        // value still produces one entry.
        if (TextUtils.isEmpty(item.getImgJson())){
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The remaining fields are set only when present, so empty values leave the previous text
        // or image in place.
        if (!TextUtils.isEmpty(item.getHeadImg())){
            Glide.with(mContext).load(item.getHeadImg()).into(img);
        }
        if (!TextUtils.isEmpty(item.getCustomerName())){
            title.setText(item.getCustomerName());
        }
        if (!TextUtils.isEmpty(item.getCreateTime())){
            dateTv.setText(item.getCreateTime());
        }
        if (!TextUtils.isEmpty(item.getMsg())){
            contentTv.setText(item.getMsg());
        }

    }

    public interface OnMyClick{
        void onClick(View view , int brotherPosition,int position);
    }
    /**
     * While this is null, image taps are ignored.
     */
    private OnMyClick onMyClick;
    public void  setOnMyClick( OnMyClick onMyClick){
        this.onMyClick=onMyClick;
    }
}

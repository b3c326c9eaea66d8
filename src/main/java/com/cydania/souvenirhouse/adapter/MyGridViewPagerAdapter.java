/*
 * Pages through a list of image paths, inflating one photo view per page, loading its image with
 * Glide and passing taps and long presses to an optional listener. instantiateItem adds each page
 * to the container and destroyItem removes it. The inflated view itself is the page key that
 * isViewFromObject compares.
 */
package com.cydania.souvenirhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

import javax.annotation.Nullable;

public class MyGridViewPagerAdapter extends PagerAdapter {
    private List<String> imgList;
    private Context context;
    /**
     * Optional; while it is null, taps do nothing and long presses are not consumed.
     */
    private OnMyClickListener onMyClickListener;

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }

    public MyGridViewPagerAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;

    }

    @Override
    public int getCount() {
        // One page per path in the list the constructor received.
        return imgList.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View view = getItemView(R.layout.view_pager_img);
        PhotoView imageView = view.findViewById(R.id.img_iv);
        Glide.with(context).load(imgList.get(position)).into(imageView);
        container.addView(view);
        //点击触发的事件
        imageView.setOnClickListener(v -> {
            if (onMyClickListener != null) {
                onMyClickListener.onMyClickListener(v);
            }
        });
        // The long press is consumed when a listener is set, so the tap listener does not also
        // fire when the finger is lifted.
        imageView.setOnLongClickListener(v -> {
            if (onMyClickListener != null) {
                // The path is read from the list at press time, using the position captured when
                // the page was created.
                onMyClickListener.onMyLongClickListener(v,imgList.get(position));
            }
            return onMyClickListener != null;
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View getItemView(int resID) {
        return LayoutInflater.from(context).inflate(resID, null, false);
    }

    /**
     * 重写此方法为处理ViewPager显示内容的刷新
     */
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager treat every existing page as gone after
        // notifyDataSetChanged, so all pages are rebuilt with fresh images.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@Nullable View view, @Nullable Object object) {
        // These match because instantiateItem returns the inflated page view as its key.
        return view == object;
    }

    public interface OnMyClickListener {
        void onMyClickListener(View view);
        void onMyLongClickListener(View view,String imagePath);
    }
}

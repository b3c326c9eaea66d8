/*
 * Builds the home page from a list of typed items: a top banner, a category grid, a rounded center
 * banner and a two-column goods grid. The constructor maps item types 1 to 4 to their layouts, and
 * convert fills each row from the item's model. Clicks from the category grid and from the nested
 * goods adapter both go to one OnMyItemClickListener.
 */
package com.cydania.souvenirhouse.adapter;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.MyHomeMultipleItem;
import com.cydania.souvenirhouse.utils.GlideImageLoader;
import com.cydania.souvenirhouse.utils.GlideRoundImageLoader;
import com.cydania.souvenirhouse.widget.MyGridView;
import com.youth.banner.Banner;

import java.util.List;

/**
 * @program: souvenirhouse
 * @description: 首页多类型列表
 */
public class HomeRecyclerAdapterTwo extends BaseMultiItemQuickAdapter<MyHomeMultipleItem, BaseViewHolder> {
    public HomeRecyclerAdapterTwo(List<MyHomeMultipleItem> list) {
        super(list);
        // Each MyHomeMultipleItem must report one of these four types; the switch in convert
        // handles exactly these values.
        addItemType(1, R.layout.home_head_page);
        addItemType(2, R.layout.item_gridview);
        addItemType(3, R.layout.center_banner_layout);
        addItemType(4, R.layout.home_context_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHomeMultipleItem item) {

        switch (helper.getItemViewType()) {
            case 1:
                Banner head_banner = helper.getView(R.id.banner);
                // The banner rotates every 3000 ms and loads each image with Glide.
                head_banner.setImageLoader(new GlideImageLoader());
                head_banner.setImages(item.getModel().getTopBannerBean());
                head_banner.setDelayTime(3000);
                head_banner.start();
                break;
            case 2:
                MyGridView gridView = helper.getView(R.id.grid_view);
                gridView.setAdapter(new HomeGridAdapter(item.getModel().getChildrenList(), mContext));
                // Category taps pass the AdapterView, the tapped view and the position in the
                // grid.
                gridView.setOnItemClickListener((parent, view, position, id) -> {
                    if (listener != null) {
                        listener.onClick(parent, view, position);
                    }
                });
                break;
            case 3:
                Banner center_banner = helper.getView(R.id.banner);
                // The loader rounds each image with radius 10, and the outline below clips the
                // banner view itself to the same radius.
                center_banner.setImageLoader(new GlideRoundImageLoader(10.0F));
                // This runs only on API levels above LOLLIPOP, that is 22 and up; older devices
                // rely on the loader's rounding alone.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    center_banner.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10.0F);
                        }
                    });
                    center_banner.setClipToOutline(true);
                }
                center_banner.setImages(item.getModel().getCenterBanner());
                center_banner.setDelayTime(3000);
                center_banner.start();
                break;
            case 4:
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                // Turned off so the nested goods grid does not scroll on its own and the outer
                // list takes the gestures.
                recyclerView.setNestedScrollingEnabled(false);
                HomeContextAdapter contextAdapter = new HomeContextAdapter(item.getModel().getGoodBeanList());
                recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
                contextAdapter.bindToRecyclerView(recyclerView);
                // Goods taps arrive through the BaseQuickAdapter overload, with the position
                // inside the goods list.
                contextAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (listener != null) {
                        listener.onClick(adapter, view, position);
                    }
                });
                break;
        }

    }
    //监听事件
    public interface OnMyItemClickListener {
        /**
         * The AdapterView overload fires for category grid taps and the BaseQuickAdapter one for
         * goods grid taps; with two abstract methods, this interface cannot be implemented by a
         * lambda.
         */
        void onClick(AdapterView<?> parent, View view, int position);

        void onClick(BaseQuickAdapter adapter, View view, int position);
    }
    /**
     * While this is null, both kinds of taps are ignored.
     */
    private OnMyItemClickListener listener;
    public void setOnItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }
}

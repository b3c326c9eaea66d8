/*
 * Stand-in for ConvenientBanner 2.1, which Maven Central does not serve.
 * A horizontal RecyclerView that snaps one page at a time (each page inflated from the creator's
 * layout and filled by its Holder), with a row of indicator dots below it (the two drawables of
 * setPageIndicator: not selected, selected). The pages end at the last one (the app only turns
 * looping off, so setCanLoop does nothing).
 * The OnPageChangeListener hears the scrolling and each page that settles in view.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        /**
         * The library's enum also has ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT, which this stub
         * leaves out.
         */
        CENTER_HORIZONTAL
    }

    private final RecyclerView pages;
    private final LinearLayoutManager layoutManager;
    private final LinearLayout indicator;
    private List<T> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private int[] indicatorIds;
    private int selected = -1;
    private OnPageChangeListener onPageChangeListener;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pages.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pages);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrollStateChanged(recyclerView, newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        creator = holderCreator;
        data = datas == null ? new ArrayList<T>() : datas;
        pages.setAdapter(new PageAdapter());
        selected = -1;
        buildIndicator();
        settle();
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        buildIndicator();
        return this;
    }

    /**
     * This stub ignores the align argument and always puts the dots at bottom center, unlike the
     * library, which places them left, right or center as asked.
     */
    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicator.requestLayout();
        return this;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
        return this;
    }

    /** The data index of the page in view, or -1. */
    private int currentIndex() {
        if (data.isEmpty()) {
            return -1;
        }
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        if (position == RecyclerView.NO_POSITION) {
            return selected >= 0 ? selected : 0;
        }
        return position;
    }

    private void settle() {
        int index = currentIndex();
        if (index == selected || index < 0) {
            return;
        }
        selected = index;
        for (int i = 0; i < indicator.getChildCount() && indicatorIds != null; i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == index ? 1 : 0]);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(index);
        }
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            dot.setImageResource(indicatorIds[i == Math.max(selected, 0) ? 1 : 0]);
            indicator.addView(dot);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return creator.createHolder(page);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.updateUI(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}

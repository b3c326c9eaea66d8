package com.cydania.souvenirhouse.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that does not preload: the adapter is asked only for the page being shown. The
 * neighbours that ViewPager keeps ready are empty stand-in views until the pager settles on them,
 * and then the adapter's real page takes their place.
 */
public class NoPreloadViewPager extends ViewPager {

    /**
     * 页面切换监听，同 ViewPager 的
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    private NoPreloadAdapter noPreloadAdapter;

    public NoPreloadViewPager(Context context) {
        this(context, null);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    loadCurrentPage();
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        noPreloadAdapter = adapter == null ? null : new NoPreloadAdapter(adapter);
        super.setAdapter(noPreloadAdapter);
    }

    /**
     * A page chosen in code is made at once; when it was a stand-in, the pager jumps to it instead of
     * sliding.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        loadCurrentPage();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
        loadCurrentPage();
    }

    /**
     * When the current page is a stand-in, the adapter refresh drops it and the real page is made.
     */
    private void loadCurrentPage() {
        if (noPreloadAdapter != null && noPreloadAdapter.isStandIn(getCurrentItem())) {
            noPreloadAdapter.notifyDataSetChanged();
        }
    }

    private static class StandIn extends View {
        final int position;

        StandIn(Context context, int position) {
            super(context);
            this.position = position;
        }
    }

    private class NoPreloadAdapter extends PagerAdapter {
        private final PagerAdapter adapter;

        NoPreloadAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    NoPreloadAdapter.this.notifyDataSetChanged();
                }
            });
        }

        boolean isStandIn(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof StandIn && ((StandIn) child).position == position) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (position != getCurrentItem()) {
                StandIn standIn = new StandIn(container.getContext(), position);
                container.addView(standIn);
                return standIn;
            }
            return adapter.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof StandIn) {
                container.removeView((View) object);
            } else {
                adapter.destroyItem(container, position, object);
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return object instanceof StandIn ? view == object : adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return object instanceof StandIn ? POSITION_NONE : adapter.getItemPosition(object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (!(object instanceof StandIn)) {
                adapter.setPrimaryItem(container, position, object);
            }
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            adapter.finishUpdate(container);
        }
    }
}

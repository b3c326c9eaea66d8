/*
 * Stand-in for SmartRefreshLayout 1.x, which Maven Central does not serve.
 * Wraps its content child (and an optional RefreshHeader child such as MaterialHeader, shown over
 * the top of the content). Pulling down while the content is at its top starts a refresh, pulling
 * up while it is at its end (or scrolling a RecyclerView to its end) starts a load-more; each
 * calls its listener once and shows its spinner until finishRefresh / finishLoadMore. autoRefresh
 * starts a refresh just after the current work on the main thread, so a listener set right after
 * it is the one called. A start with no listener set finishes at once.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final ProgressBar footer;
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 while pulling down for a refresh, -1 while pulling up for a load-more, else 0. */
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 70 * getResources().getDisplayMetrics().density;
        footer = new ProgressBar(context);
        footer.setIndeterminate(true);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = size / 4;
        footer.setVisibility(GONE);
        addView(footer, lp);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View header = (View) getRefreshHeader();
        if (header != null) {
            ((LayoutParams) header.getLayoutParams()).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            header.bringToFront();
        }
        footer.bringToFront();
        RecyclerView list = findList(getContent());
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && enableLoadMore && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != footer && !(child instanceof RefreshHeader)) {
                return child;
            }
        }
        return null;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view, or a shown view inside it, can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int pullFor(float dy) {
        if (refreshing || loading) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && !canScroll(getContent(), -1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && !canScroll(getContent(), 1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullFor(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullFor(dy);
                }
                showPull(dy);
                return true;
            case MotionEvent.ACTION_UP:
                if (pull == 1 && dy >= triggerDistance) {
                    startRefresh();
                } else if (pull == -1 && -dy >= triggerDistance) {
                    startLoadMore();
                }
                pull = 0;
                showPull(0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                pull = 0;
                showPull(0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void showPull(float dy) {
        RefreshHeader header = getRefreshHeader();
        if (header != null && !refreshing) {
            header.onPulling(pull == 1 ? dy / triggerDistance : 0);
        }
        if (!loading) {
            footer.setVisibility(pull == -1 ? VISIBLE : GONE);
            footer.setAlpha(Math.min(1f, -dy / triggerDistance));
        }
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        RefreshHeader header = getRefreshHeader();
        if (header != null) {
            header.onRefreshing(true);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        if (loading || refreshing) {
            return;
        }
        loading = true;
        footer.setAlpha(1f);
        footer.setVisibility(VISIBLE);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        post(() -> {
            if (enableRefresh) {
                startRefresh();
            }
        });
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        // The state and the header reset at once here. SmartRefreshLayout's finishRefresh() waits
        // briefly and lets the header play its closing animation before the layout goes back to
        // None.
        refreshing = false;
        RefreshHeader header = getRefreshHeader();
        if (header != null) {
            header.onRefreshing(false);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
        return this;
    }

    /** Loading from the start of a load-more until finishLoadMore, else None. */
    public RefreshState getState() {
        // Only load-more is reported: during a refresh, or while pulling, this stub returns None.
        // SmartRefreshLayout instead reports states such as RefreshState.Refreshing and the
        // pulling states.
        return loading ? RefreshState.Loading : RefreshState.None;
    }

    public RefreshHeader getRefreshHeader() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                return (RefreshHeader) getChildAt(i);
            }
        }
        return null;
    }
}

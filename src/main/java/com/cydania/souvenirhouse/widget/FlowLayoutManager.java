package com.cydania.souvenirhouse.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right in their own widths and starts a new line when the next one
 * does not fit. All items are laid out at once (for short option lists); the RecyclerView wraps
 * its height around them.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int right = getWidth() - getPaddingRight();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // 放不下就换行
            if (left + width > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}

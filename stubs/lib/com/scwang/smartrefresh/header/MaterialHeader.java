/*
 * Stand-in for SmartRefreshLayout 1.x (its MaterialHeader), which Maven Central does not serve.
 * A round spinner drawn over the top of the list: it grows in while the list is pulled down and
 * spins while the refresh runs. Built in code; no resources.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar progress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        int pad = (int) (8 * density);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setPadding(pad, pad, pad, pad);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        circle.setStroke(Math.max(1, (int) density), 0xFFDDDDDD);
        progress.setBackground(circle);
        LayoutParams lp = new LayoutParams(size, size, Gravity.CENTER);
        lp.topMargin = pad;
        lp.bottomMargin = pad;
        addView(progress, lp);
        setVisibility(INVISIBLE);
    }

    /** Colours the spinner with the first colour given. */
    public MaterialHeader setColorSchemeResources(int... colorIds) {
        if (colorIds.length > 0) {
            progress.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorIds[0])));
        }
        return this;
    }

    @Override
    public void onPulling(float percent) {
        float scale = Math.min(1f, percent);
        setVisibility(percent > 0 ? VISIBLE : INVISIBLE);
        progress.setScaleX(scale);
        progress.setScaleY(scale);
        progress.setRotation(percent * 270f);
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        progress.setScaleX(1f);
        progress.setScaleY(1f);
        progress.setRotation(0f);
        setVisibility(refreshing ? VISIBLE : INVISIBLE);
    }
}

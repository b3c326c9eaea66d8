package com.cydania.souvenirhouse.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * GridView that is as tall as all its rows, for use inside a scrolling parent.
 */
public class MyGridView extends GridViewForScrollView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

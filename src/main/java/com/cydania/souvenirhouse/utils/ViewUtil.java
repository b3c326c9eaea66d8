/*
 * Gives a BaseQuickAdapter an empty view inflated from a layout resource.
 */
package com.cydania.souvenirhouse.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 列表空布局
 */
public class ViewUtil {

    /**
     * 列表没有数据时显示 layoutId 布局
     */
    public static void addEmptyView(Context context, BaseQuickAdapter adapter, RecyclerView recyclerView, int layoutId) {
        // Inflated against the RecyclerView without attaching it, so the layout's own layout
        // params are kept and the adapter decides when to show it.
        View emptyView = LayoutInflater.from(context).inflate(layoutId, recyclerView, false);
        adapter.setEmptyView(emptyView);
    }
}

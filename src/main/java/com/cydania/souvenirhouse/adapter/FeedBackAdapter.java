package com.cydania.souvenirhouse.adapter;

import android.content.Context;

import java.util.List;

/**
 * The feedback screen's picture grid: the same grid as GridViewAdapter (up to 9 pictures, then
 * the add tile).
 */
public class FeedBackAdapter extends GridViewAdapter {

    public FeedBackAdapter(List<String> mList, Context mContext) {
        super(mContext, mList);
    }
}

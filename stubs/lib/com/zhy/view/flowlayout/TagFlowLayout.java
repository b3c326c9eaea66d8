/*
 * Stand-in for FlowLayout (the locally modified one this app calls), which Maven Central does not
 * serve. A FlowLayout of tags made by its TagAdapter; a tap on a tag is reported to the
 * OnTagClickListener and a long press to the two-argument OnLongClickListener, each with the
 * tag's position in the adapter.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private OnLongClickListener onLongClickListener;

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::buildTags);
        buildTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void buildTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            tag.setOnLongClickListener(v -> {
                if (onLongClickListener == null) {
                    return false;
                }
                onLongClickListener.onLongClick(v, position);
                return true;
            });
            addView(tag);
        }
    }
}

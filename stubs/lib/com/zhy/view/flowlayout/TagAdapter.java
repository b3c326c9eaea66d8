/*
 * Stand-in for FlowLayout (the locally modified one this app calls), which Maven Central does not
 * serve. Gives a TagFlowLayout one view per entry of its list; notifyDataChanged() makes the
 * layout build its tags again from the list as it now stands.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> datas;
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}

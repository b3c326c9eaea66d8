/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x, which Maven Central does not serve.
 * A BaseQuickAdapter whose rows say their own type (MultiItemEntity.getItemType); each type is
 * inflated from the layout given to addItemType.
 */
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T item) {
                return item.getItemType();
            }
        });
    }

    protected void addItemType(int type, int layoutResId) {
        getMultiTypeDelegate().registerItemType(type, layoutResId);
    }
}

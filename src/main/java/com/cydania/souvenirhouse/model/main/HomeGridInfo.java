/*
 * One grid cell for a RecyclerView adapter from the BaseRecyclerViewAdapterHelper library, which
 * reads getItemType() to pick a layout for each item.
 */
package com.cydania.souvenirhouse.model.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeGridInfo implements MultiItemEntity {

    private String gridIcon;
    private String gridTitle;
    public int itemType;

    /**
     * The constructor leaves itemType at 0, so call setItemType before the adapter binds the item
     * if a different layout is wanted.
     */
    public HomeGridInfo(String gridIcon, String gridTitle) {
        this.gridIcon = gridIcon;
        this.gridTitle = gridTitle;
    }

    public String getGridIcon() {
        return gridIcon;
    }

    public void setGridIcon(String gridIcon) {
        this.gridIcon = gridIcon;
    }

    public String getGridTitle() {
        return gridTitle;
    }

    public void setGridTitle(String gridTitle) {
        this.gridTitle = gridTitle;
    }

    public void setItemType(int type) {
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

package com.cydania.souvenirhouse.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the home list: itemType picks the layout, model holds its data.
 */
public class MyHomeMultipleItem implements MultiItemEntity {

    private int itemType;
    private HomeModel model;

    public MyHomeMultipleItem(int itemType, HomeModel model) {
        this.itemType = itemType;
        this.model = model;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public HomeModel getModel() {
        return model;
    }

    public void setModel(HomeModel model) {
        this.model = model;
    }
}

package com.cydania.souvenirhouse.bean;

import java.util.List;

/**
 * One page of collected goods; count is the total the server holds, not the size of data.
 */
public class CollectionRoot {

    private List<CollectionBean> data;
    private int count;

    public List<CollectionBean> getData() {
        return data;
    }

    public void setData(List<CollectionBean> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

/*
 * Extends GoodBean with three string fields, payNumber and the store's name and nid, so one object
 * carries the goods fields together with its store.
 */
package com.cydania.souvenirhouse.bean;

import com.cydania.souvenirhouse.model.main.GoodBean;

public class GoodListBean extends GoodBean {

    private String payNumber;
    private String storeName;
    private String storeNid;

    public String getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreNid() {
        return storeNid;
    }

    public void setStoreNid(String storeNid) {
        this.storeNid = storeNid;
    }
}

package com.cydania.souvenirhouse.bean.order;

import java.io.Serializable;

/**
 * A coupon usable on one store's part of an order. Serializable, as OrderData holds it.
 */
public class DiscountData implements Serializable {

    private String nid;
    private String name;
    private String endTime;
    /**
     * Client side only: the coupon picked on the order screen.
     */
    private boolean isCheck;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}

/*
 * Request body for submitting an order to one business: the business NID, a coupon NID, freight,
 * remarks and the list of ordered lines, all held in fields with plain getters and setters.
 */
package com.cydania.souvenirhouse.bean.order;

import java.util.List;

public class OrderSubmit {
    private String businessNid;//商家nid
    private String discountNid;//优惠券id
    /**
     * Freight is carried as a String, so any arithmetic on it needs parsing first.
     */
    private String freight;//运费
    private String remarks;//备注
    /**
     * One OrderSubmitData per ordered line; the setter stores the list reference as given, not a
     * copy.
     */
    private List<OrderSubmitData> data;

    public String getBusinessNid() {
        return businessNid;
    }

    public void setBusinessNid(String businessNid) {
        this.businessNid = businessNid;
    }

    public String getDiscountNid() {
        return discountNid;
    }

    public void setDiscountNid(String discountNid) {
        this.discountNid = discountNid;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<OrderSubmitData> getData() {
        return data;
    }

    public void setData(List<OrderSubmitData> data) {
        this.data = data;
    }
}

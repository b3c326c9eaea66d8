/*
 * Plain data holder for one distribution record: the order number, its creation time, a total
 * price and a separate price, all strings with plain getters and setters.
 */
package com.cydania.souvenirhouse.bean;

public class DistributionData {

    private String orderNumber;
    private String createTime;
    private String totalPrice;
    /**
     * A second amount beside totalPrice; both are strings and nothing here relates them.
     */
    private String price;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

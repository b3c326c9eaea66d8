/*
 * Pairs an order NID with a price for payment, both as Strings with plain getters and setters and
 * no validation.
 */
package com.cydania.souvenirhouse.bean.order;

public class PayOrder {

    private String orderNid;
    private String price;

    public String getOrderNid() {
        return orderNid;
    }

    public void setOrderNid(String orderNid) {
        this.orderNid = orderNid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

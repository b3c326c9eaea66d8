/*
 * Pairs a total with a list of MyCustomerData rows; the total is text and is not computed from the
 * rows here.
 */
package com.cydania.souvenirhouse.bean.customer;

import java.util.List;

public class MyCustomer {

    private String totalPrice;
    private List<MyCustomerData> data;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<MyCustomerData> getData() {
        return data;
    }

    public void setData(List<MyCustomerData> data) {
        this.data = data;
    }
}

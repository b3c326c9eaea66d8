/*
 * A name and price pair for one cost line, both kept as unparsed text.
 */
package com.cydania.souvenirhouse.bean.order;

public class OrderDetailCost {

    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

/*
 * Top-level serializable order object: an isCard int, an orderNid, an Address and a list of
 * OrderData. Serializing it also serializes the address and each list element, so those objects
 * must be serializable as well.
 */
package com.cydania.souvenirhouse.bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {

    /**
     * An int, 0 until set; the class does not restrict its values.
     */
    private int isCard;
    private String orderNid;

    public void setOrderNid(String orderNid) {
        this.orderNid = orderNid;
    }

    public String getOrderNid() {
        return orderNid;
    }

    /**
     * These fields are declared after the orderNid accessors; Java field placement has no effect
     * on behaviour or serialization order here.
     */
    private Address addres;
    private List<OrderData> data;

    public void setIsCard(int isCard) {
        this.isCard = isCard;
    }

    public int getIsCard() {
        return isCard;
    }

    public void setAddres(Address addres) {
        this.addres = addres;
    }

    public Address getAddres() {
        return addres;
    }

    public void setData(List<OrderData> data) {
        this.data = data;
    }

    public List<OrderData> getData() {
        return data;
    }

}

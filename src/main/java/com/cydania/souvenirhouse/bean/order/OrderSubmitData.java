/*
 * One line of an order submission, pairing an attribute NID with a quantity, both kept as Strings.
 */
package com.cydania.souvenirhouse.bean.order;

public class OrderSubmitData {

    private String attributeNid;//商品参与活动属性NID（attrNid），普通商品传商品属性NID（attrNid）
    /**
     * Quantity is held as text, so callers must parse it.
     */
    private String number;//数量

    public String getAttributeNid() {
        return attributeNid;
    }

    public void setAttributeNid(String attributeNid) {
        this.attributeNid = attributeNid;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}

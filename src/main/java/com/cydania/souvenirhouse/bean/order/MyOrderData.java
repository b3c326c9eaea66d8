/*
 * Holds one item of an order, with names, spec, model, price, quantity, total, attribute id and
 * picture. Every field is a String, which keeps the class serializable and leaves all numeric
 * meaning to whoever reads it. No method computes anything.
 */
package com.cydania.souvenirhouse.bean.order;

import java.io.Serializable;

public class MyOrderData implements Serializable {

    /**
     * Text like every other field, null until set; nothing here constrains its content.
     */
    private String installation;
    private String nid;
    /**
     * The field, getter and setter all use the spelling commondityName, so the bean property keeps
     * that exact spelling.
     */
    private String commondityName;
    private String pic;
    private String specName;
    private String modelName;
    /**
     * price, number and totalPrice are independent strings; totalPrice is not derived, so price
     * "5" and number "3" give no "15" unless a caller sets it.
     */
    private String price;
    private String number;
    private String totalPrice;
    private String attributeNid;

    public void setInstallation(String installation) {
        this.installation = installation;
    }

    public String getInstallation() {
        return installation;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
    }

    public void setCommondityName(String commondityName) {
        this.commondityName = commondityName;
    }

    public String getCommondityName() {
        return commondityName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setAttributeNid(String attributeNid) {
        this.attributeNid = attributeNid;
    }

    public String getAttributeNid() {
        return attributeNid;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }
}

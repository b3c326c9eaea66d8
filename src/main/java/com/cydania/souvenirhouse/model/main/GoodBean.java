/*
 * Plain holder for one goods item: id, name, current and old prices, discount text and picture,
 * each with a getter and setter.
 */
package com.cydania.souvenirhouse.model.main;

/**
 * ashPrice is the old price shown struck through; an empty discount shows no badge.
 */
public class GoodBean {

    private String nid;
    private String name;
    /**
     * Prices are text, not numbers, so they are stored and shown exactly as given. Any arithmetic
     * must parse them first.
     */
    private String price;
    private String ashPrice;
    /**
     * Text, so an empty value and null are separate states.
     */
    private String discount;
    private String pic;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAshPrice() {
        return ashPrice;
    }

    public void setAshPrice(String ashPrice) {
        this.ashPrice = ashPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}

/*
 * Six String fields for one viewed good; price, discount and time are text, so comparing or
 * sorting them needs parsing first.
 */
package com.cydania.souvenirhouse.bean.foot;

/**
 * A viewed good; nid is the commodity nid.
 */
public class FootPrintBean {

    private String nid;
    private String pic;
    private String name;
    private String price;
    /**
     * Held apart from price; nothing here relates the two or works out one from the other.
     */
    private String discount;
    /**
     * Time as text, in whatever format it was set.
     */
    private String createTime;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

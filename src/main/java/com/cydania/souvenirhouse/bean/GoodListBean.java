package com.cydania.souvenirhouse.bean;

public class GoodListBean {

    private String nid;
    private String pic;
    private String name;
    private String price;
    private String ashPrice;
    private String discount;
    private String payNumber;
    private String storeName;
    private String storeNid;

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

    public String getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreNid() {
        return storeNid;
    }

    public void setStoreNid(String storeNid) {
        this.storeNid = storeNid;
    }
}

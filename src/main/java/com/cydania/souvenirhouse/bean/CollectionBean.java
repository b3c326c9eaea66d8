/*
 * Plain data holder for one collected goods item with its id, picture, name and price, each a
 * string read and written only through the getters and setters.
 */
package com.cydania.souvenirhouse.bean;

public class CollectionBean {

    private String commodityNid;
    private String pic;
    private String name;
    /**
     * Kept as a string, so it is shown as sent and not parsed here.
     */
    private String price;

    public String getCommodityNid() {
        return commodityNid;
    }

    public void setCommodityNid(String commodityNid) {
        this.commodityNid = commodityNid;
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
}

/*
 * Holds one goods line, with an identifier, name, spec, two prices, a count, a picture, a
 * collection flag and freight. Implementing Serializable lets instances be written with Java
 * serialization. That works because every field is a String, an int or a double.
 */
package com.cydania.souvenirhouse.bean.order;

import java.io.Serializable;

public class GoodsData implements Serializable {

    private String commodityNid;
    private String name;
    private String nid;
    /**
     * salePrice and tagPrice are text, so arithmetic needs parsing first:
     * Double.parseDouble("12.50") gives 12.5, while null throws NullPointerException and text such
     * as "abc" throws NumberFormatException.
     */
    private String salePrice;
    /**
     * An int count, 0 until set; nothing here multiplies it by salePrice.
     */
    private int saleNumber;
    private String specName;
    private String tagPrice;
    private String pic;
    /**
     * An int flag, not a boolean, so values other than 0 and 1 are storable; it reads 0 until set.
     */
    private int isCollection;
    /**
     * Unlike the two prices, freight is a double, so adding it to a price means converting the
     * price text first.
     */
    private double freight;

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
    }

    public void setCommodityNid(String commodityNid) {
        this.commodityNid = commodityNid;
    }

    public String getCommodityNid() {
        return commodityNid;
    }

    public void setSaleNumber(int saleNumber) {
        this.saleNumber = saleNumber;
    }

    public int getSaleNumber() {
        return saleNumber;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsCollection() {
        return isCollection;
    }
}

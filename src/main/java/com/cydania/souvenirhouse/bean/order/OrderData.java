/*
 * Holds one group of an order: freight, subtotal, name, picture, storeNid, a goods count, discount
 * fields and two lists. It is Serializable, so its GoodsData and DiscountData list elements are
 * written along with it. Nothing here computes totals or checks that fields agree.
 */
package com.cydania.souvenirhouse.bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderData implements Serializable {

    /**
     * freight and subtotal are text; the class never adds them, so any total needs parsing and
     * handling for null or non-numeric strings.
     */
    private String freight;
    private String subtotal;
    private String pic;
    private String name;
    private String storeNid;
    /**
     * goodsNum is set on its own and is not tied to goodsData.size(), so the two can differ.
     */
    private int goodsNum;
    private String discountNid;
    /**
     * isDiscount is an int stored independently of discountNid and discountData; setting one
     * leaves the others unchanged.
     */
    private int isDiscount;
    /**
     * Both lists are null until set; callers that iterate them without a null check will throw.
     */
    private List<GoodsData> goodsData;
    private List<DiscountData> discountData;

    public String getDiscountNid() {
        return discountNid;
    }

    public void setDiscountNid(String discountNid) {
        this.discountNid = discountNid;
    }

    public void setStoreNid(String storeNid) {
        this.storeNid = storeNid;
    }

    public String getStoreNid() {
        return storeNid;
    }




    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getFreight() {
        return freight;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public void setDiscountData(List<DiscountData> discountData) {
        this.discountData = discountData;
    }

    public List<DiscountData> getDiscountData() {
        return discountData;
    }

    public void setGoodsData(List<GoodsData> goodsData) {
        this.goodsData = goodsData;
    }

    public List<GoodsData> getGoodsData() {
        return goodsData;
    }

}

/*
 * Describes one spec of an item: stock and price values held as strings, an int status, and a list
 * of ModelData entries nested under it. GoodDetailData keeps these in its specData list. Field
 * declarations are split around the first accessors, which Java allows; all of them are still
 * ordinary instance fields.
 */
package com.cydania.souvenirhouse.model.main;

import java.util.List;

public class SpecData {

    private String nid;
    private String commodityNid;
    private String name;
    private int sort;
    /**
     * Stock and prices are strings here, unlike ModelData's int and double fields, so arithmetic
     * needs a parse, and the caller must handle null or non-numeric text.
     */
    private String stockNumber;
    private String memberPrice;
    private String tagPrice;
    private String salePrice;
    private String installPrice;
    /**
     * Unlike the stock and price fields this is an int, so it defaults to 0 rather than null when
     * unset.
     */
    private int staus;

    public String getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(String stockNumber) {
        this.stockNumber = stockNumber;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getInstallPrice() {
        return installPrice;
    }

    public void setInstallPrice(String installPrice) {
        this.installPrice = installPrice;
    }

    public int getStaus() {
        return staus;
    }

    public void setStaus(int staus) {
        this.staus = staus;
    }

    private int isModel;
    /**
     * getModelData returns this same list reference, so edits made through the getter change this
     * object; it stays null until set.
     */
    private List<ModelData> modelData;
    private String createTime;
    private String pic;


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

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setIsModel(int isModel) {
        this.isModel = isModel;
    }

    public int getIsModel() {
        return isModel;
    }

    public void setModelData(List<ModelData> modelData) {
        this.modelData = modelData;
    }

    public List<ModelData> getModelData() {
        return modelData;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    @Override
    public String toString() {
        // modelData is appended through List.toString, which calls ModelData.toString on each
        // element, so one entry prints as modelData=[ModelData{...}] and an unset list prints as
        // modelData=null. staus is printed last, although it is declared before isModel.
        return "SpecData{" +
                "nid='" + nid + '\'' +
                ", commodityNid='" + commodityNid + '\'' +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                ", stockNumber='" + stockNumber + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", tagPrice='" + tagPrice + '\'' +
                ", salePrice='" + salePrice + '\'' +
                ", installPrice='" + installPrice + '\'' +
                ", isModel=" + isModel +
                ", modelData=" + modelData +
                ", createTime='" + createTime + '\'' +
                ", pic='" + pic + '\'' +
                ", staus=" + staus +
                '}';
    }
}

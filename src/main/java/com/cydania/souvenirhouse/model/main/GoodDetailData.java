/*
 * Gathers what one item's detail needs: string fields for prices, sales and shipping, a list of
 * SpecData entries, a Brand, a Share and a few selection and user fields. It is a passive bean, so
 * nothing here validates or links the values; keeping specName or modelName consistent with the
 * entries in specData is up to whoever fills it. Unlike HomeData it does not implement
 * Serializable.
 */
package com.cydania.souvenirhouse.model.main;

import java.util.List;

public class GoodDetailData {

    private String nid;
    private String bannerImg;
    private String name;
    /**
     * Prices are kept as String here, while ModelData holds its prices as double, so comparing the
     * two needs a parse.
     */
    private String price;
    private String ashPrice;
    private String url;
    private String salesNumber;
    private String freight;
    private String guarantee;
    //规格
    private List<SpecData> specData;
    private String cartNumber;
    private Brand brand;
    private Share share;

    private String modelName;
    private String specName;

    /**
     * The accessors are isCollection() and setCollection(boolean), so tools that work through
     * accessors see a property named collection, while field-based mapping sees isCollection.
     */
    private boolean isCollection;
    private String custId;

    private String jsonRemarks;

    public String getJsonRemarks() {
        return jsonRemarks;
    }

    public void setJsonRemarks(String jsonRemarks) {
        this.jsonRemarks = jsonRemarks;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
    }

    /**
     * The parameter is named banner, but the value is stored in bannerImg and read back through
     * getBannerImg.
     */
    public void setBannerImg(String banner) {
        this.bannerImg = banner;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAshPrice(String ashPrice) {
        this.ashPrice = ashPrice;
    }

    public String getAshPrice() {
        return ashPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setSalesNumber(String salesNumber) {
        this.salesNumber = salesNumber;
    }

    public String getSalesNumber() {
        return salesNumber;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getFreight() {
        return freight;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setSpecData(List<SpecData> specData) {
        this.specData = specData;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object; it is
     * null until setSpecData is called.
     */
    public List<SpecData> getSpecData() {
        return specData;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setCartNumber(String cartNumber) {
        this.cartNumber = cartNumber;
    }

    public String getCartNumber() {
        return cartNumber;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public Brand getBrand() {
        return brand;
    }
}

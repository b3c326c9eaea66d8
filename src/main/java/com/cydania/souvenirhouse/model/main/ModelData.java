/*
 * Describes one model entry under a spec: ids, stock, several prices, ordering and text
 * attributes, plus a toString that prints every field. SpecData keeps a list of these in
 * modelData, and its own toString prints each one through this class's toString. Stock and prices
 * are real numeric types here, whereas SpecData keeps values under the same names as strings.
 */
package com.cydania.souvenirhouse.model.main;

public class ModelData {

    private String nid;
    private String specNid;
    private String name;
    private String commodityNid;
    /**
     * Primitive fields default to 0 when unset, so a missing stock or price cannot be told apart
     * from a real zero.
     */
    private int stockNumber;
    /**
     * Prices are double, so values such as 0.1 are binary approximations and sums can pick up
     * rounding error; 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double memberPrice;
    private double tagPrice;
    private double salePrice;
    /**
     * installPrice is an int while the other prices are double, so a fractional install price
     * cannot be held here.
     */
    private int installPrice;
    private int isModel;
    private int sort;
    private String createTime;
    private String sizeTitle;
    private String suitableArea;
    private String suitableSpace;
    private String code;

    /**
     * Declared apart from the other fields, status is still printed at the end of toString.
     */
    private int   status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
    }

    public void setSpecNid(String specNid) {
        this.specNid = specNid;
    }

    public String getSpecNid() {
        return specNid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCommodityNid(String commodityNid) {
        this.commodityNid = commodityNid;
    }

    public String getCommodityNid() {
        return commodityNid;
    }

    public void setStockNumber(int stockNumber) {
        this.stockNumber = stockNumber;
    }

    public int getStockNumber() {
        return stockNumber;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setTagPrice(double tagPrice) {
        this.tagPrice = tagPrice;
    }

    public double getTagPrice() {
        return tagPrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setInstallPrice(int installPrice) {
        this.installPrice = installPrice;
    }

    public int getInstallPrice() {
        return installPrice;
    }

    public void setIsModel(int isModel) {
        this.isModel = isModel;
    }

    public int getIsModel() {
        return isModel;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setSizeTitle(String sizeTitle) {
        this.sizeTitle = sizeTitle;
    }

    public String getSizeTitle() {
        return sizeTitle;
    }

    public void setSuitableArea(String suitableArea) {
        this.suitableArea = suitableArea;
    }

    public String getSuitableArea() {
        return suitableArea;
    }

    public void setSuitableSpace(String suitableSpace) {
        this.suitableSpace = suitableSpace;
    }

    public String getSuitableSpace() {
        return suitableSpace;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, and a null string prints
        // as 'null'. A double always shows a decimal point, so salePrice 12 appears as
        // salePrice=12.0, while status 1 appears as status=1.
        return "ModelData{" +
                "nid='" + nid + '\'' +
                ", specNid='" + specNid + '\'' +
                ", name='" + name + '\'' +
                ", commodityNid='" + commodityNid + '\'' +
                ", stockNumber=" + stockNumber +
                ", memberPrice=" + memberPrice +
                ", tagPrice=" + tagPrice +
                ", salePrice=" + salePrice +
                ", installPrice=" + installPrice +
                ", isModel=" + isModel +
                ", sort=" + sort +
                ", createTime='" + createTime + '\'' +
                ", sizeTitle='" + sizeTitle + '\'' +
                ", suitableArea='" + suitableArea + '\'' +
                ", suitableSpace='" + suitableSpace + '\'' +
                ", code='" + code + '\'' +
                ", status=" + status +
                '}';
    }
}

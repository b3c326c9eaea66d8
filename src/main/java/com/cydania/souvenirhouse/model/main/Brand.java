/*
 * Carries one brand's fields as plain strings, with getters and setters that do no checks;
 * GoodDetailData holds one of these in its brand field.
 */
package com.cydania.souvenirhouse.model.main;

public class Brand {

    private String nid;
    private String name;
    private String pic;
    /**
     * Counts and scores are kept as String rather than numbers, so arithmetic or ordering needs
     * parsing by the caller, who must also handle null since every field stays null until its
     * setter runs; compared as text, "10" sorts before "9".
     */
    private String commodityCount;
    private String salesNumber;
    private String describeScore;
    private String serviceScore;
    private String logisticsScore;

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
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

    public void setCommodityCount(String commodityCount) {
        this.commodityCount = commodityCount;
    }

    public String getCommodityCount() {
        return commodityCount;
    }

    public void setSalesNumber(String salesNumber) {
        this.salesNumber = salesNumber;
    }

    public String getSalesNumber() {
        return salesNumber;
    }

    public void setDescribeScore(String describeScore) {
        this.describeScore = describeScore;
    }

    public String getDescribeScore() {
        return describeScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setLogisticsScore(String logisticsScore) {
        this.logisticsScore = logisticsScore;
    }

    public String getLogisticsScore() {
        return logisticsScore;
    }
}

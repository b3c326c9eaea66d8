/*
 * After-sales record for one refunded item: its names, quantity, picture, unit price and the
 * problem explanation, plus a list of Express logistics company entries. Fields are set and read
 * only through the plain accessors below, with no checks.
 */
package com.cydania.souvenirhouse.bean.refund;

import java.util.List;

public class RefundData{

    /**nid	uuid	售后单编号
     commodityName	string	订单商品地址（可多个）用；隔开
     specName	string	规格名称
     modelName	string	型号名称
     number	int	数量
     pic	string	商品图片
     price	string	单价
     explain	string	问题说明
     express	array(obj)	物流公司*/

    private String nid;
    /**
     * One string may hold several entries joined by a ； separator, so readers have to split it
     * themselves.
     */
    private String commodityName;
    private String specName;
    private String modelName;
    /**
     * Quantity is kept as a String even though the field list above types it as int, so numeric
     * use needs parsing.
     */
    private String number;
    private String pic;
    private String price;
    private String explain;
    /**
     * List of Express entries; the setter stores the reference it is given, and the field stays
     * null until it is set.
     */
    private List<Express> express;

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getExplain() {
        return explain;
    }


    public void setExpress(List<Express> express) {
        this.express = express;
    }

    public List<Express> getExpress() {
        return express;
    }
}

/*
 * Plain data holder with seven properties, each a private field behind a getter and setter and
 * with no logic or validation; its fields are the same as those of Express and StoreEnterTypeList,
 * an entry tied to a business through businessNid.
 */
package com.cydania.souvenirhouse.bean.order;

public class OrderDetailSendData {

    private String nid;
    private String sjzdName;
    private String parentId;
    private String parentName;
    /**
     * Primitive int, so an unset sort value reads as 0 rather than null.
     */
    private int sort;
    private String businessNid;
    private String img;

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
    }

    public void setSjzdName(String sjzdName) {
        this.sjzdName = sjzdName;
    }

    public String getSjzdName() {
        return sjzdName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setBusinessNid(String businessNid) {
        this.businessNid = businessNid;
    }

    public String getBusinessNid() {
        return businessNid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}

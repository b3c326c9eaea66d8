/*
 * Logistics company entry that RefundData carries in its express list; it holds seven fields with
 * matching getters and setters and no logic, and its fields are the same as those of
 * OrderDetailSendData and StoreEnterTypeList.
 */
package com.cydania.souvenirhouse.bean.refund;

public class Express {
    /**nid	uuid	物流编号
     sjzdName	string	物流公司
     parentId	string	物流公司ID
     parentName	string	物流公司分类ID
     img	string	物流公司Logo
     businessNid	uuid	商家nid
     sort*/

    private String nid;
    private String sjzdName;
    private String parentId;
    private String parentName;
    /**
     * Primitive int, so a sort value the data never set reads as 0 rather than null.
     */
    private int sort;
    private String businessNid;
    /**
     * Logo reference is kept as a plain string, and nothing here checks its format.
     */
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

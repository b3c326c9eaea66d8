/*
 * Plain holder for one bank-list entry with seven fields. Each getter or setter returns or stores
 * its value unchanged, with no checks, so null or empty strings pass straight through.
 */
package com.cydania.souvenirhouse.bean.bank;

public class AddBankList {

    private String nid;
    private String sjzdName;
    private String parentId;
    private String parentName;
    /**
     * sort is a primitive int, so an entry whose sort was never set reads as 0 rather than null,
     * unlike the String fields around it.
     */
    private int sort;
    private String businessNid;
    /**
     * img is plain text; nothing in this class loads, checks or resolves it.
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

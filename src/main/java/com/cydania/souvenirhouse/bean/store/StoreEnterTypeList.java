/*
 * One business type entry held in StoreEnterDetail's typeList; it has seven fields with plain
 * getters and setters and no logic, the same fields as Express and OrderDetailSendData.
 */
package com.cydania.souvenirhouse.bean.store;

public class StoreEnterTypeList {
    /**
     * nid*	uuid	字典数据编号
     * sjzdName*	string	字典数据名称
     * parentId*	string	字典数据分类编号
     * parentName*	string	字典数据分类名称
     * img*	string	图标地址
     * sort*	int	排序
     * businessNid*	uuid	商家nid
     */

    private String nid;
    private String sjzdName;
    private String parentId;
    private String parentName;
    /**
     * Primitive int, so a missing sort defaults to 0 and cannot be told apart from an explicit 0.
     */
    private int sort;
    private String businessNid;
    /**
     * Icon address as a plain string; nothing here checks that it is a valid URL.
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

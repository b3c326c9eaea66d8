/*
 * Holds one customer-related record of sixteen fields, each with a plain getter and setter and no
 * validation. Numeric fields default to 0 and text fields to null until set. Several pairs of
 * fields sit side by side without anything here keeping them consistent, so whoever fills the
 * object must set each one.
 */
package com.cydania.souvenirhouse.bean.customer;

public class MyCustomerData {

    /**
     * id is an int and nid a String; they are separate fields and nothing in this class links one
     * to the other.
     */
    private int id;
    private String nid;
    private String orderNid;
    private String customerNid;
    private String customerName;
    /**
     * itype and itypeTxt are set independently; the text is not computed from the number, so
     * changing itype alone leaves itypeTxt stale.
     */
    private int itype;
    private String itypeTxt;
    /**
     * A double, so decimal amounts are binary approximations: adding prices of 0.1 and 0.2 yields
     * 0.30000000000000004, which matters if totals are compared or displayed without rounding.
     */
    private double price;
    /**
     * isDel and isSuccess are ints rather than booleans, so any integer can be stored; both read 0
     * until set.
     */
    private int isDel;
    private String remarks;
    private int isSuccess;
    private String createUser;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String createTime;
    private String accountNum;
    private int sort;
    private String headImg;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
    }

    public void setOrderNid(String orderNid) {
        this.orderNid = orderNid;
    }

    public String getOrderNid() {
        return orderNid;
    }

    public void setCustomerNid(String customerNid) {
        this.customerNid = customerNid;
    }

    public String getCustomerNid() {
        return customerNid;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setItype(int itype) {
        this.itype = itype;
    }

    public int getItype() {
        return itype;
    }

    public void setItypeTxt(String itypeTxt) {
        this.itypeTxt = itypeTxt;
    }

    public String getItypeTxt() {
        return itypeTxt;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHeadImg() {
        return headImg;
    }
}

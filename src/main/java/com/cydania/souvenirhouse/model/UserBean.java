package com.cydania.souvenirhouse.model;

import org.litepal.crud.LitePalSupport;

/**
 * The user: the session fields sent with every request (nid, customerType, businessNid, area,
 * token) and the profile fields kept beside them. Stored as the LitePal row "UserBean", which
 * com.cydania.souvenirhouse.bean.UserBean, the logged-in user the server returns, shares.
 */
public class UserBean extends LitePalSupport {

    private String nid;
    private String token;
    private String customerType;
    private String businessNid;
    private String area;
    /**
     * A path under the server's files/ folder as the server sends it; the login screen stores
     * the full address.
     */
    private String headImg;
    private String phone;
    private String openId;
    private String inviterNid;

    public UserBean() {
    }

    /**
     * The session fields; customerType is given as a number and kept as its text.
     */
    public UserBean(String nid, String businessNid, String area, String token, int customerType) {
        this.nid = nid;
        this.businessNid = businessNid;
        this.area = area;
        this.token = token;
        this.customerType = String.valueOf(customerType);
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getBusinessNid() {
        return businessNid;
    }

    public void setBusinessNid(String businessNid) {
        this.businessNid = businessNid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getInviterNid() {
        return inviterNid;
    }

    public void setInviterNid(String inviterNid) {
        this.inviterNid = inviterNid;
    }
}

/*
 * Holds a store application as twelve fields: nid and the audit flag, name and phone, the type as
 * both name and nid, the logo, a three-part location plus a street address, and a licence image.
 * Each field is set separately with no cross-checks.
 */
package com.cydania.souvenirhouse.bean.store;

/**
 * The store entry application. isAudit 0 leaves it editable.
 */
public class Model {

    private String nid;
    /**
     * An int, not a boolean, so it must be read as a code; only 0 carries a documented meaning.
     */
    private int isAudit;
    private String name;
    private String phone;
    /**
     * typeName and typeNid are set separately, so a caller who changes the type must update both
     * to keep them in step.
     */
    private String typeName;
    private String typeNid;
    private String logo;
    /**
     * province, city and area are three separate Strings, the same three levels as the JsonBean
     * picker tree.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * A single image reference, held as text.
     */
    private String licenseImg;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public int getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(int isAudit) {
        this.isAudit = isAudit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeNid() {
        return typeNid;
    }

    public void setTypeNid(String typeNid) {
        this.typeNid = typeNid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }
}

/*
 * Holds an address in editable form: id, recipient name and phone, province, city and area as
 * separate fields, the street detail and a default flag.
 */
package com.cydania.souvenirhouse.model.mine;

public class EditAddressBean {

    private String nid;
    private String name;
    private String phone;
    /**
     * Separate from province, city and area, which each have a field of their own.
     */
    private String detailedAddress;
    private String province;
    private String city;
    private String area;
    /**
     * An int that reads 0 until set, unlike the text fields, which start as null.
     */
    private int isDefault;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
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

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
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

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}

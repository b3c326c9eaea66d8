package com.cydania.souvenirhouse.model.mine;

import java.io.Serializable;

/**
 * A delivery address. Serializable: the picked address comes back to the order screen as an
 * Intent extra. isDefault 1 marks the default address.
 */
public class Address implements Serializable {

    private String nid;
    private String name;
    private String phone;
    private String addressText;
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

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}

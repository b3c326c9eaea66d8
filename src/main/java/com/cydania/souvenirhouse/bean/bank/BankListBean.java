package com.cydania.souvenirhouse.bean.bank;

import java.io.Serializable;

/**
 * A bound bank card. Serializable: it is handed to the card edit screen as an Intent extra.
 */
public class BankListBean implements Serializable {

    private String nid;
    private String icon;
    private String bankName;
    private String endNum;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getEndNum() {
        return endNum;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }
}

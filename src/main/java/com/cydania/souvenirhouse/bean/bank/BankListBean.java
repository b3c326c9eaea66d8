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
    private String bankPid;
    private String cardNumber;
    private String userName;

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

    public String getBankPid() {
        return bankPid;
    }

    public void setBankPid(String bankPid) {
        this.bankPid = bankPid;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

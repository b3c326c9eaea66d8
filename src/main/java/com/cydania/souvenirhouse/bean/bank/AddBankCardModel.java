/*
 * A mutable holder for the four fields of a bank card form; nothing here validates them, so any
 * field stays null until its setter is called.
 */
package com.cydania.souvenirhouse.bean.bank;

/**
 * The card being edited; empty fields for a new card.
 */
public class AddBankCardModel {

    private String bankPid;
    private String bankName;
    /**
     * A String, so leading zeros and long numbers survive; neither length nor digits are checked
     * here.
     */
    private String cardNumber;
    private String userName;

    public String getBankPid() {
        return bankPid;
    }

    public void setBankPid(String bankPid) {
        this.bankPid = bankPid;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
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

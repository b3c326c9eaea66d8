/*
 * Pairs a balance and a nid with a list of CustomerBankData records. The list is kept by
 * reference, so changes made through the list returned by getData are visible through this object.
 */
package com.cydania.souvenirhouse.bean.bank;

import java.util.List;

public class CustomerBank {

    /**
     * A primitive double, so it reads 0.0 until setBalance is called.
     */
    private double balance;
    private String nid;
    private List<CustomerBankData> data;

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBalance() {
        return balance;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
    }

    public void setData(List<CustomerBankData> data) {
        this.data = data;
    }

    public List<CustomerBankData> getData() {
        return data;
    }
}

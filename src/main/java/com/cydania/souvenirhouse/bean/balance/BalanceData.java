package com.cydania.souvenirhouse.bean.balance;

import java.util.List;

/**
 * isBtn 0 shows the withdraw button and 1 hides it. balance is the current balance and
 * balance2 the part that may be withdrawn.
 */
public class BalanceData {

    private int isBtn;
    private String balance;
    private String balance2;
    private List<BalanceList> balanceList;

    public int getIsBtn() {
        return isBtn;
    }

    public void setIsBtn(int isBtn) {
        this.isBtn = isBtn;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance2() {
        return balance2;
    }

    public void setBalance2(String balance2) {
        this.balance2 = balance2;
    }

    public List<BalanceList> getBalanceList() {
        return balanceList;
    }

    public void setBalanceList(List<BalanceList> balanceList) {
        this.balanceList = balanceList;
    }
}

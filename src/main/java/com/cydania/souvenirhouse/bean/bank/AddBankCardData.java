/*
 * Holds one model object alongside a list of AddBankList entries. Both fields start null, and each
 * setter keeps the caller's reference rather than a copy.
 */
package com.cydania.souvenirhouse.bean.bank;

import java.util.List;

public class AddBankCardData {

    private AddBankCardModel model;
    private List<AddBankList> bankList;

    public void setModel(AddBankCardModel model) {
        this.model = model;
    }

    public AddBankCardModel getModel() {
        return model;
    }


    public void setBankList(List<AddBankList> bankList) {
        this.bankList = bankList;
    }

    public List<AddBankList> getBankList() {
        return bankList;
    }

}

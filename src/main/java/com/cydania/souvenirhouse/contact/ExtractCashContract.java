/*
 * Pairs a View receiving bank details and a cash message with a Presenter that loads the bank or
 * submits a withdrawal.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.bank.CustomerBank;

/**
 * 分销提现
 */
public interface ExtractCashContract {
    interface View extends BaseView {

        void getCustomerBankData(CustomerBank data);

        void getSaveCashData(String msg);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void CustomerBank();

        /**
         * Withdrawal takes the first three parameters of SaveCash and has no View callback of its
         * own.
         */
        void Withdrawal(String customerId, String price, String payPassword);

        void SaveCash(String customerId, String price, String payPassword, String bankName);
    }
}

/*
 * Pairs a View receiving balance data and a customer list with a Presenter that requests the
 * balance or customers of a given level.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.balance.BalanceData;
import com.cydania.souvenirhouse.bean.customer.MyCustomer;

/**
 * 余额分销
 */
public interface BalanceSaleContract {
    interface View extends BaseView {

        void getBalanceData(BalanceData data);

        void getMyCustomerData(MyCustomer data);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void Balance();

        /**
         * The level arrives as an int named cumstomerLevel and is the only filter this request
         * takes.
         */
        void MyCustomer(int cumstomerLevel);
    }
}

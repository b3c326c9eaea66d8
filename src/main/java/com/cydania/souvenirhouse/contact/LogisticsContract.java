/*
 * Pairs a View receiving logistics data with a Presenter that requests it by express number.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.logistics.LogisticsData;

/**
 * 订单物流
 */
public interface LogisticsContract {
    interface View extends BaseView {
        void getExpressData(LogisticsData data);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void GetExpress(String expressNumber);
    }
}

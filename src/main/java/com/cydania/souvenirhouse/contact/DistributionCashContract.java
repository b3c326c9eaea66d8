/*
 * Pairs a View receiving a list of DistributionData with a Presenter that requests one page of it
 * for an id.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.DistributionData;

import java.util.List;

/**
 * 分销提现
 */
public interface DistributionCashContract {
    interface View extends BaseView {
        void getCustomreOrderData(List<DistributionData> data);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void CustomreOrder(int page, String id);
    }
}

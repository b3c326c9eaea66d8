/*
 * Refund-detail contract keyed by an order id: the presenter loads details or cancels, and the
 * view receives a RefundDetailRoot or the cancel result as a String.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.refund.RefundDetailRoot;

public interface RefundDetailContract {

    interface View extends BaseView{
        void getRefundDetailsData(RefundDetailRoot refundDetailRoot);
        void getCancelRefundData(String data);
    }

    interface Presenter extends BasePresenter<View> {
        void RefundDetails(String orderNid);
        void CancelRefund(String orderNid);
    }
}

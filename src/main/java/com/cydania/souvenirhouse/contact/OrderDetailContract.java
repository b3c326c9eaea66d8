/*
 * Pairs a View receiving an order, action results, payment data and two payment-state messages
 * with a Presenter that loads an order and acts on it by id.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.order.ChangeStatusOrderBean;
import com.cydania.souvenirhouse.bean.order.OrderDetailBean;
import com.cydania.souvenirhouse.payUtils.PayData;

/**
 * 订单详情
 */
public interface OrderDetailContract {
    interface View extends BaseView {
        void getOrderDetailData(OrderDetailBean data);

        void getRemindOrderData(String msg);

        /**
         * Gets the order id back with a ChangeStatusOrderBean, while delete returns only a
         * message.
         */
        void getCancelOrderData(String orderId, ChangeStatusOrderBean data);

        void getDelOrderData(String msg);

        void getOrderError(String msg);

        void getOrderPayment(PayData data, int payType);

        void getPaymentState(String msg);

        /**
         * A second payment-state callback beside getPaymentState.
         */
        void getPaymentTwoState(String msg);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void OrderDetail(String orderId);

        void DelOrder(String orderId);//删除

        void CancelOrder(String orderId);//取消

        void RemindOrder(String orderId);//提醒发货

        /**
         * ReceiptOrder is the only request here without a matching View callback.
         */
        void ReceiptOrder(String orderId);//确认收货

        /**
         * Takes an int amount and payMode; PaymentState also takes payMode.
         */
        void OrderPayment(String orderId, int amount, int payMode);//再次发起支付

        void PaymentState(String orderId,int payMode);//支付状态
    }
}

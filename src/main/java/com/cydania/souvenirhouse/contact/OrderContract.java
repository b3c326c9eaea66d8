/*
 * Pairs a View receiving an order preview, payment data, errors, payment state and a submitted
 * order with a Presenter that previews, submits, pays and checks payment state.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.order.OrderBean;
import com.cydania.souvenirhouse.bean.order.PayOrder;
import com.cydania.souvenirhouse.payUtils.PayData;

/**
 * 立即下单
 */
public interface OrderContract {
    interface View extends BaseView {
        void getFastConfirmListData(OrderBean data);

        /**
         * Gets payType with PayData so the caller knows which payment mode the data is for.
         */
        void getOrderPayment(PayData data, int payType);

        /**
         * A separate callback carries error messages apart from the success callbacks.
         */
        void getOrderError(String msg);

        void getPaymentState(String msg);

        void getSubmitOrder(String msg, PayOrder data);


    }

    abstract interface Presenter extends BasePresenter<View> {
        void FastConfirmList(String goodsId, String number, String skuId);

        /**
         * Identifies what to submit by cartIds, an address id, a remark and an int logisticWays.
         */
        void SubmitOrder(String cartIds, String customerAddressId, String remark, int logisticWays);

        /**
         * Amount is an int and orderIds one string.
         */
        void OrderPayment(String orderIds, int amount, int payMode);

        void PaymentState(String outTradeNo);


    }
}

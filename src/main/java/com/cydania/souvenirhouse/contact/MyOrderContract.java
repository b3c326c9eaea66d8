/*
 * Pairs a View receiving orders and the outcome of each order action with a Presenter that lists
 * orders by status or deletes, cancels, reminds or confirms receipt of one.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.order.ChangeStatusOrderBean;
import com.cydania.souvenirhouse.bean.order.MyOrderRoot;

import java.util.List;

public interface MyOrderContract {
    interface View extends BaseView {
        /**
         * The status passed to OrderListJson is returned with the list so the caller can tell
         * which filter the data belongs to.
         */
        void getOrderListData(List<MyOrderRoot> data, int status);

        void getDelOrderData(String orderNo, int orderPostition);

        /**
         * Cancel and receipt callbacks carry a ChangeStatusOrderBean plus the row position, while
         * delete gets only its number and position.
         */
        void getCancelOrderData(String orderNo, ChangeStatusOrderBean data, int orderPostition);

        void getRemindOrderData(String msg);

        void getReceiptOrderData(String orderNo, int orderPostition, ChangeStatusOrderBean data);

    }

    abstract interface Presenter extends BasePresenter<View> {
        //根据订单状态
        void OrderListJson(int page, int orderStatus);

        //删除、
        void DelOrder(String orderId, int position);

        //取消
        void CancelOrder(String orderId, int position);

        //催发货
        void RemindOrder(String orderId);

        //确认收货
        void ReceiptOrder(String orderId, int position);
    }
}

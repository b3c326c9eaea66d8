/*
 * Refund contract: the presenter loads RefundData for an order id or saves eight string fields,
 * and the view receives that RefundData or the save result as a String.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.refund.RefundData;

public interface RefundContract {

    interface View extends BaseView{
        void GetRefundData(RefundData refundData);
        void GetSaveRefundData(String data);
    }

    interface Presenter extends BasePresenter<View> {
        void Refund(String orderNid);
        /**
         * Every field, Money and Image included, is a String, so any formatting happens before
         * this call.
         */
        void SaveRefund(String orderNid,String RefundType,String Reason,String description,String Image,String Contact,String Phone,String Money);

    }
}

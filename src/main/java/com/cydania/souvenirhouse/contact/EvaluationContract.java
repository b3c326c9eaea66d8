/*
 * Pairs a View receiving an evaluation message with a Presenter that submits three float scores
 * for an order.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;

/**
 * 订单评价
 */
public interface EvaluationContract {
    interface View extends BaseView {
        void getMakeEvaluation(String msg);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void MakeEvaluation(String orderId, float scoreSpeed, float scoreService, float scoreMass);
    }
}

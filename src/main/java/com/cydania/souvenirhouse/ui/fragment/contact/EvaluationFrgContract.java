/*
 * Pairs the evaluation view with its presenter. The presenter takes a shop id in
 * GetShopEvaluation, and the view exposes getShopEvaluationData to accept a list of
 * ShopEvaluation.
 */
package com.cydania.souvenirhouse.ui.fragment.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.evaluation.ShopEvaluation;

import java.util.List;

/**
 * 商品评价
 */
public interface EvaluationFrgContract {
    interface View extends BaseView {
        void getShopEvaluationData(List<ShopEvaluation> data);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void GetShopEvaluation(String shopId);
    }
}

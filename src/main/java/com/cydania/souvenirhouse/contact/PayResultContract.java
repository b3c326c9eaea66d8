/*
 * Pairs a View receiving a list of GoodBean with a Presenter whose parameterless request fills it.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.model.main.GoodBean;

import java.util.List;

/**
 * 支付成功页
 */
public interface PayResultContract {
    interface View extends BaseView {
        void getProductListData(List<GoodBean> data);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void ProductList();
    }
}

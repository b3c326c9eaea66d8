/*
 * Declares an empty view and presenter pair, so each side has only what BaseView or BasePresenter
 * declares.
 */
package com.cydania.souvenirhouse.ui.fragment.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;

/**
 * 商品详情页，无网络请求
 */
public interface WebContract {

    interface View extends BaseView {
    }

    abstract interface Presenter extends BasePresenter<View> {
    }
}

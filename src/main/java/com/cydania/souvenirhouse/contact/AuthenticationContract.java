/*
 * Declares an empty View and Presenter pair linked only through BasePresenter<View>.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;

/**
 * 实名认证
 */
public interface AuthenticationContract {
    interface View extends BaseView {

    }

    abstract interface Presenter extends BasePresenter<View> {

    }
}

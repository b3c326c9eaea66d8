/*
 * Declares an empty View and Presenter pair linked through BasePresenter<View>.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;

/**
 * 优惠券
 */
public interface CouponContract {
    interface View extends BaseView {

    }

    abstract interface Presenter extends BasePresenter<View> {

    }
}

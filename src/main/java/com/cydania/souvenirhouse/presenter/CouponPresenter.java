/*
 * Keeps an injected RetrofitHelper for the CouponContract view but makes no requests; any other
 * behaviour comes from RxPresenter.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.CouponContract;
import com.cydania.souvenirhouse.http.RetrofitHelper;

import javax.inject.Inject;

public class CouponPresenter extends RxPresenter<CouponContract.View> implements CouponContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    CouponPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }
}

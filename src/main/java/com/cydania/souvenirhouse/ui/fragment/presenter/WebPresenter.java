/*
 * Keeps the injected RetrofitHelper but declares no methods of its own, so its behavior is
 * whatever it inherits from RxPresenter.
 */
package com.cydania.souvenirhouse.ui.fragment.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.ui.fragment.contact.WebContract;

import javax.inject.Inject;

public class WebPresenter extends RxPresenter<WebContract.View> implements WebContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    WebPresenter(RetrofitHelper retrofitHelper) {
        this.helper = retrofitHelper;
    }
}

/*
 * Presenter for the welcome guide contract that holds the injected RetrofitHelper and defines no
 * requests or callbacks beyond the RxPresenter base.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.WelcomeGuideContract;
import com.cydania.souvenirhouse.http.RetrofitHelper;

import javax.inject.Inject;

public class WelcomeGuidePresenter extends RxPresenter<WelcomeGuideContract.View> implements WelcomeGuideContract.Presenter {

    private RetrofitHelper helper;

    @Inject
    WelcomeGuidePresenter(RetrofitHelper helper) {
        this.helper = helper;
    }
}

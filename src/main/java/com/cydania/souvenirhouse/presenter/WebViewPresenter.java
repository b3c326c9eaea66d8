/*
 * Presenter for the web view contract that only stores the injected RetrofitHelper. It makes no
 * requests and adds nothing to the RxPresenter base.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.WebViewContract;
import com.cydania.souvenirhouse.http.RetrofitHelper;

import javax.inject.Inject;

public class WebViewPresenter extends RxPresenter<WebViewContract.View> implements WebViewContract.Presenter {

    private RetrofitHelper helper;

    @Inject
    WebViewPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }
}

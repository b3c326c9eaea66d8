/*
 * Presenter for the authentication screen. It only stores the injected RetrofitHelper and declares
 * no request methods of its own.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.AuthenticationContract;
import com.cydania.souvenirhouse.http.RetrofitHelper;

import javax.inject.Inject;

public class AuthenticationPresenter extends RxPresenter<AuthenticationContract.View> implements AuthenticationContract.Presenter {

    private RetrofitHelper helper;

    @Inject
    AuthenticationPresenter(RetrofitHelper retrofitHelper) {
        this.helper = retrofitHelper;
    }
}

/*
 * Presenter for an InviteCodeContract.View that only stores the RetrofitHelper it is given and
 * declares no methods besides its constructor.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.InviteCodeContract;
import com.cydania.souvenirhouse.http.RetrofitHelper;

import javax.inject.Inject;

/**
 * 邀请码
 */

public class InviteCodePresenter extends RxPresenter<InviteCodeContract.View> implements InviteCodeContract.Presenter {

    private RetrofitHelper helper;

    @Inject
    InviteCodePresenter(RetrofitHelper helper) {
        this.helper = helper;
    }
}

/*
 * Presenter for the settings screen that only stores the injected RetrofitHelper and declares no
 * request methods of its own.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.SettingContract;
import com.cydania.souvenirhouse.http.RetrofitHelper;

import javax.inject.Inject;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    SettingPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }
}

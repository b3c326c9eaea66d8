/*
 * Supplies GoodListActivity with its presenter. The injector holds a Provider of
 * GoodListPresenter, and each injectMembers call takes a presenter from it and hands both that
 * presenter and the activity to BaseActivity_MembersInjector.injectMPresenter. create is a static
 * factory that does the same as calling the constructor.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.GoodListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodListActivity_MembersInjector implements MembersInjector<GoodListActivity> {
    private final Provider<GoodListPresenter> mPresenterProvider;

    public GoodListActivity_MembersInjector(Provider<GoodListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GoodListActivity> create(Provider<GoodListPresenter> mPresenterProvider) {
        return new GoodListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GoodListActivity instance) {
        // get runs on every call, so whether activities share one presenter depends on how the
        // provider is bound.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

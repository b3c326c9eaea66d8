/*
 * Supplies InviteCodeActivity with its presenter. The injector keeps a Provider of
 * InviteCodePresenter, and each injectMembers call takes one presenter from it and passes both
 * that presenter and the activity to BaseActivity_MembersInjector.injectMPresenter. create is a
 * static factory that does the same as the constructor.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.InviteCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteCodeActivity_MembersInjector implements MembersInjector<InviteCodeActivity> {
    private final Provider<InviteCodePresenter> mPresenterProvider;

    public InviteCodeActivity_MembersInjector(Provider<InviteCodePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<InviteCodeActivity> create(Provider<InviteCodePresenter> mPresenterProvider) {
        return new InviteCodeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(InviteCodeActivity instance) {
        // A presenter is requested from the provider on every call, not cached in this injector.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

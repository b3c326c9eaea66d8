/*
 * Dagger members injector for BaseFragment. injectMembers takes a presenter from the provider and
 * writes it into the fragment's mPresenter field. create wraps a provider, and injectMPresenter
 * performs the field write on its own.
 */
package com.cydania.souvenirhouse.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(Provider<T> mPresenterProvider) {
        return new BaseFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseFragment<T> instance) {
        // The provider is asked once per injection; whether that yields a new or a shared
        // presenter depends on how the provider is bound.
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static <T extends BasePresenter> void injectMPresenter(BaseFragment<T> instance, T mPresenter) {
        // A direct field write, which works because the injector shares BaseFragment's package.
        instance.mPresenter = mPresenter;
    }
}

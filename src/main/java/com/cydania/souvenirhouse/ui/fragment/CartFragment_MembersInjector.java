/*
 * Gives a CartFragment its presenter. The provider passed to the constructor or to create is
 * stored. On each injectMembers call, the provider is asked for a CartPresenter and the result is
 * handed to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.cydania.souvenirhouse.ui.fragment;

import com.cydania.souvenirhouse.base.BaseFragment_MembersInjector;
import com.cydania.souvenirhouse.presenter.CartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<CartPresenter> mPresenterProvider;

  public CartFragment_MembersInjector(Provider<CartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<CartPresenter> mPresenterProvider) {
    return new CartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // A fresh get() runs on every injection, so the provider decides whether fragments share one
    // presenter or each gets its own.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

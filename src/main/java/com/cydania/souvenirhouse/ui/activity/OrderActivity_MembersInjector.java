/*
 * Dagger members injector that sets OrderActivity's presenter through BaseActivity's injection
 * helper, asking the provider for a value on each injection.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public OrderActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderActivity> create(Provider<OrderPresenter> mPresenterProvider) {
    return new OrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    // Whether instances are shared depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

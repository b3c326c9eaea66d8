/*
 * Gives an OrderDetailActivity its presenter through Dagger. create wraps the provider passed in.
 * Each injectMembers call then takes a fresh OrderDetailPresenter from that provider and stores it
 * on the activity.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> mPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // The presenter field belongs to the base activity, so the base activity's injector sets it
    // rather than this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger Factory for OrderPresenter: get() takes a fresh RetrofitHelper from the provider on each
 * call and wraps it in a new presenter. The static helpers create the factory or a presenter
 * directly, and share the package so they can reach its package-private constructor.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public OrderPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public OrderPresenter get() {
    return new OrderPresenter(helperProvider.get());
  }

  public static OrderPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new OrderPresenter_Factory(helperProvider);
  }

  public static OrderPresenter newOrderPresenter(RetrofitHelper helper) {
    return new OrderPresenter(helper);
  }
}

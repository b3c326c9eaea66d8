/*
 * Dagger Factory for OrderDetailPresenter: get() asks the RetrofitHelper provider for a helper on
 * every call and builds a new presenter around it. The static create and newOrderDetailPresenter
 * methods build the factory or a presenter directly, and being in the same package lets them reach
 * the package-private constructor.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public OrderDetailPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return new OrderDetailPresenter(helperProvider.get());
  }

  public static OrderDetailPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new OrderDetailPresenter_Factory(helperProvider);
  }

  public static OrderDetailPresenter newOrderDetailPresenter(RetrofitHelper helper) {
    return new OrderDetailPresenter(helper);
  }
}

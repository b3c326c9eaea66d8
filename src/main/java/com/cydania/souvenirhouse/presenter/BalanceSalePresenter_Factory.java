/*
 * A Dagger Factory for BalanceSalePresenter. get() builds a new presenter around a helper freshly
 * obtained from the stored Provider. The static create wraps a Provider, and
 * newBalanceSalePresenter constructs the presenter from a helper handed in by the caller.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceSalePresenter_Factory implements Factory<BalanceSalePresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public BalanceSalePresenter_Factory(Provider<RetrofitHelper> helperProvider) {

    this.helperProvider = helperProvider;
  }

  @Override
  public BalanceSalePresenter get() {
    // Each get() call constructs a new presenter, so sharing an instance is up to whoever holds
    // the factory.
    return new BalanceSalePresenter(helperProvider.get());
  }

  public static BalanceSalePresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new BalanceSalePresenter_Factory(helperProvider);
  }

  public static BalanceSalePresenter newBalanceSalePresenter(RetrofitHelper helper) {
    return new BalanceSalePresenter(helper);
  }
}

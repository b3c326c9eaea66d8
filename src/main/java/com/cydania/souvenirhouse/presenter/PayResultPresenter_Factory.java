/*
 * Dagger Factory for PayResultPresenter: get() requests a RetrofitHelper from the provider each
 * time and builds a new presenter with it. The static create and newPayResultPresenter methods
 * build the factory or a presenter without a provider, which works because they share the
 * presenter's package.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayResultPresenter_Factory implements Factory<PayResultPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public PayResultPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public PayResultPresenter get() {
    return new PayResultPresenter(helperProvider.get());
  }

  public static PayResultPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new PayResultPresenter_Factory(helperProvider);
  }

  public static PayResultPresenter newPayResultPresenter(RetrofitHelper helper) {
    return new PayResultPresenter(helper);
  }
}

/*
 * Supplies DistributionPresenter objects through Dagger's Factory interface, and pulls the
 * RetrofitHelper from a Provider only when a presenter is requested.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistributionPresenter_Factory implements Factory<DistributionPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public DistributionPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public DistributionPresenter get() {
    // Each call asks the provider again and builds a new presenter, so no instance is cached here.
    return new DistributionPresenter(helperProvider.get());
  }

  public static DistributionPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new DistributionPresenter_Factory(helperProvider);
  }

  public static DistributionPresenter newDistributionPresenter(RetrofitHelper helper) {
    return new DistributionPresenter(helper);
  }
}

/*
 * Gives Dagger a way to build UnusedPresenter: get() pulls a RetrofitHelper from helperProvider on
 * each call and builds a new presenter. The static newUnusedPresenter skips the Provider and uses
 * the helper it is given.
 */
package com.cydania.souvenirhouse.ui.fragment.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnusedPresenter_Factory implements Factory<UnusedPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public UnusedPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public UnusedPresenter get() {
    return new UnusedPresenter(helperProvider.get());
  }

  public static UnusedPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new UnusedPresenter_Factory(helperProvider);
  }

  /** Proxies {@link UnusedPresenter#UnusedPresenter(RetrofitHelper)}. */
  public static UnusedPresenter newUnusedPresenter(RetrofitHelper helper) {
    return new UnusedPresenter(helper);
  }
}

/*
 * Dagger Factory for MainPresenter. get() builds a new presenter per call from
 * helperProvider.get(); create wraps a provider, and newMainPresenter builds a presenter from a
 * helper the caller already has.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public MainPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public MainPresenter get() {
    return new MainPresenter(helperProvider.get());
  }

  public static MainPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new MainPresenter_Factory(helperProvider);
  }

  public static MainPresenter newMainPresenter(RetrofitHelper helper) {
    return new MainPresenter(helper);
  }
}

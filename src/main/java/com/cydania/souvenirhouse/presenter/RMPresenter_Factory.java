/*
 * Dagger factory for RMPresenter that holds a RetrofitHelper provider. get() builds a presenter
 * from it on demand, and the static methods build one without keeping a factory instance.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RMPresenter_Factory implements Factory<RMPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public RMPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public RMPresenter get() {
    // Each call builds a new RMPresenter with whatever helper the provider returns. No presenter
    // is cached here.
    return new RMPresenter(helperProvider.get());
  }

  public static RMPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new RMPresenter_Factory(helperProvider);
  }

  public static RMPresenter newRMPresenter(RetrofitHelper helper) {
    return new RMPresenter(helper);
  }
}

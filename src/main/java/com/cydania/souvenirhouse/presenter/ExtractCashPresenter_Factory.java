/*
 * Supplies ExtractCashPresenter objects through Dagger's Factory interface, and resolves the
 * RetrofitHelper from its Provider only when a presenter is requested.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtractCashPresenter_Factory implements Factory<ExtractCashPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public ExtractCashPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public ExtractCashPresenter get() {
    // A new presenter is built on every get() call; nothing is cached.
    return new ExtractCashPresenter(helperProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static ExtractCashPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new ExtractCashPresenter_Factory(helperProvider);
  }

  public static ExtractCashPresenter newExtractCashPresenter(RetrofitHelper helper) {
    return new ExtractCashPresenter(helper);
  }
}

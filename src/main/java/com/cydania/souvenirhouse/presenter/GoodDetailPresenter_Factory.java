/*
 * Supplies GoodDetailPresenter objects through Dagger's Factory interface, and resolves the
 * RetrofitHelper from its Provider only when a presenter is requested.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodDetailPresenter_Factory implements Factory<GoodDetailPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public GoodDetailPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public GoodDetailPresenter get() {
    // Each get() creates a separate presenter; the factory holds none.
    return new GoodDetailPresenter(helperProvider.get());
  }

  /**
   * Stores the provider without calling it.
   */
  public static GoodDetailPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new GoodDetailPresenter_Factory(helperProvider);
  }

  public static GoodDetailPresenter newGoodDetailPresenter(RetrofitHelper helper) {
    return new GoodDetailPresenter(helper);
  }
}

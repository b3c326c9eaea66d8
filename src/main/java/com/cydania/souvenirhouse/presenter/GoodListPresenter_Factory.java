/*
 * Supplies GoodListPresenter objects through Dagger's Factory interface, and resolves the
 * RetrofitHelper from its Provider only when a presenter is requested.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodListPresenter_Factory implements Factory<GoodListPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public GoodListPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public GoodListPresenter get() {
    // Every call yields a new presenter; nothing is cached.
    return new GoodListPresenter(helperProvider.get());
  }

  public static GoodListPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new GoodListPresenter_Factory(helperProvider);
  }

  /**
   * Builds a presenter straight from the given helper.
   */
  public static GoodListPresenter newGoodListPresenter(RetrofitHelper helper) {
    return new GoodListPresenter(helper);
  }
}

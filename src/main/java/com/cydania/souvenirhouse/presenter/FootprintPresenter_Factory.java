/*
 * Supplies FootprintPresenter objects through Dagger's Factory interface, and resolves the
 * RetrofitHelper from its Provider only when a presenter is requested.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootprintPresenter_Factory implements Factory<FootprintPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public FootprintPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public FootprintPresenter get() {
    // Every get() call builds a new presenter rather than reusing one.
    return new FootprintPresenter(helperProvider.get());
  }

  public static FootprintPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new FootprintPresenter_Factory(helperProvider);
  }

  /**
   * Bypasses the provider and uses the helper it is given.
   */
  public static FootprintPresenter newFootprintPresenter(RetrofitHelper helper) {
    return new FootprintPresenter(helper);
  }
}

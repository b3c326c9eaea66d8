/*
 * Supplies StorePresenter to the injection graph. get() pulls a RetrofitHelper from the provider
 * and passes it to the package-private constructor, creating a new presenter on every call with
 * nothing cached.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePresenter_Factory implements Factory<StorePresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public StorePresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public StorePresenter get() {
    return newStorePresenter(helperProvider.get());
  }

  public static StorePresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new StorePresenter_Factory(helperProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a helper.
   */
  public static StorePresenter newStorePresenter(RetrofitHelper helper) {
    return new StorePresenter(helper);
  }
}

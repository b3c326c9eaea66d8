/*
 * Dagger factory for StoreDetailPresenter. It holds a RetrofitHelper provider, get() constructs a
 * presenter from a helper taken from it, and newStoreDetailPresenter builds one from a helper the
 * caller supplies.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class StoreDetailPresenter_Factory implements Factory<StoreDetailPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public StoreDetailPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public StoreDetailPresenter get() {
    // Every call returns a separate presenter, so callers that need one shared instance must keep
    // the first result.
    return new StoreDetailPresenter(helperProvider.get());
  }

  public static StoreDetailPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new StoreDetailPresenter_Factory(helperProvider);
  }

  public static StoreDetailPresenter newStoreDetailPresenter(RetrofitHelper helper) {
    return new StoreDetailPresenter(helper);
  }
}

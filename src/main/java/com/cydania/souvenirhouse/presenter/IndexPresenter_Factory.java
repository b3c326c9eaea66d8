/*
 * Dagger factory for IndexPresenter. get() builds a new presenter on every call, using a helper
 * taken from the provider at that moment; create wraps a provider, and newIndexPresenter builds a
 * presenter directly from a given helper.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public IndexPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public IndexPresenter get() {
    return new IndexPresenter(helperProvider.get());
  }

  public static IndexPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new IndexPresenter_Factory(helperProvider);
  }

  public static IndexPresenter newIndexPresenter(RetrofitHelper helper) {
    return new IndexPresenter(helper);
  }
}

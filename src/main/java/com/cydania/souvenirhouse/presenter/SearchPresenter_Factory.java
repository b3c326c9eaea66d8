/*
 * Dagger factory for SearchPresenter. It keeps a RetrofitHelper provider, get() builds a fresh
 * presenter from a helper taken from it, and newSearchPresenter builds one directly from a given
 * helper.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public SearchPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public SearchPresenter get() {
    // A new SearchPresenter is built on every call; nothing is cached.
    return new SearchPresenter(helperProvider.get());
  }

  public static SearchPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new SearchPresenter_Factory(helperProvider);
  }

  public static SearchPresenter newSearchPresenter(RetrofitHelper helper) {
    return new SearchPresenter(helper);
  }
}

/*
 * Builds CategoriesPresenter instances for Dagger: get() pulls a RetrofitHelper from the stored
 * Provider and calls the package-private constructor, so each call creates a new presenter; create
 * wraps a Provider, and newCategoriesPresenter takes a helper directly.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CategoriesPresenter_Factory implements Factory<CategoriesPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public CategoriesPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CategoriesPresenter get() {
    return new CategoriesPresenter(helperProvider.get());
  }

  public static CategoriesPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new CategoriesPresenter_Factory(helperProvider);
  }

  public static CategoriesPresenter newCategoriesPresenter(RetrofitHelper helper) {
    return new CategoriesPresenter(helper);
  }
}

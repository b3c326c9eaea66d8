/*
 * Builds CollectPresenter instances for Dagger: get() asks the stored Provider for a
 * RetrofitHelper and creates a new presenter on each call, while create and newCollectPresenter
 * build the factory or a presenter directly from their arguments.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CollectPresenter_Factory implements Factory<CollectPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public CollectPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CollectPresenter get() {
    return new CollectPresenter(helperProvider.get());
  }

  public static CollectPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new CollectPresenter_Factory(helperProvider);
  }

  public static CollectPresenter newCollectPresenter(RetrofitHelper helper) {
    return new CollectPresenter(helper);
  }
}

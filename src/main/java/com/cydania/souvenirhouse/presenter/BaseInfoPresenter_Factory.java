/*
 * A Dagger Factory for BaseInfoPresenter. get() calls the stored Provider for a RetrofitHelper and
 * returns a new presenter built with it. create produces a factory from a Provider, and
 * newBaseInfoPresenter builds a presenter from a helper supplied directly.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseInfoPresenter_Factory implements Factory<BaseInfoPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public BaseInfoPresenter_Factory(Provider<RetrofitHelper> helperProvider) {

    this.helperProvider = helperProvider;
  }

  @Override
  public BaseInfoPresenter get() {
    // No caching takes place, so every get() returns a different presenter instance.
    return new BaseInfoPresenter(helperProvider.get());
  }

  public static BaseInfoPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new BaseInfoPresenter_Factory(helperProvider);
  }

  public static BaseInfoPresenter newBaseInfoPresenter(RetrofitHelper helper) {
    return new BaseInfoPresenter(helper);
  }
}

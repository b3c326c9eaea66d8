/*
 * Dagger Factory for LogisticsPresenter. get() makes a new presenter each time with whatever
 * helperProvider.get() returns. create is a static entry point that takes a provider, and
 * newLogisticsPresenter is one that takes a ready helper.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticsPresenter_Factory implements Factory<LogisticsPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public LogisticsPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public LogisticsPresenter get() {
    return new LogisticsPresenter(helperProvider.get());
  }

  public static LogisticsPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new LogisticsPresenter_Factory(helperProvider);
  }

  public static LogisticsPresenter newLogisticsPresenter(RetrofitHelper helper) {
    return new LogisticsPresenter(helper);
  }
}

/*
 * Builds CheckInPresenter instances for Dagger: get() asks the Provider for a RetrofitHelper and
 * creates a new presenter on each call; create wraps a Provider, and newCheckInPresenter builds a
 * presenter from a helper it is given.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CheckInPresenter_Factory implements Factory<CheckInPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public CheckInPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CheckInPresenter get() {
    return new CheckInPresenter(helperProvider.get());
  }

  public static CheckInPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new CheckInPresenter_Factory(helperProvider);
  }

  public static CheckInPresenter newCheckInPresenter(RetrofitHelper helper) {
    return new CheckInPresenter(helper);
  }
}

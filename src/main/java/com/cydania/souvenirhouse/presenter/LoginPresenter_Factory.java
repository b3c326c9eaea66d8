/*
 * Dagger Factory for LoginPresenter. Each get() call returns a new presenter built with
 * helperProvider.get(); create wraps a provider in a factory, and newLoginPresenter constructs a
 * presenter directly from a supplied helper.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public LoginPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(helperProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new LoginPresenter_Factory(helperProvider);
  }

  public static LoginPresenter newLoginPresenter(RetrofitHelper helper) {
    return new LoginPresenter(helper);
  }
}

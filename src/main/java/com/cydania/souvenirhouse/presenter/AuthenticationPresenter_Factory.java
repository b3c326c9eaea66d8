/*
 * A Dagger Factory for AuthenticationPresenter. Its get() asks the stored Provider for a
 * RetrofitHelper each time and wraps it in a new presenter. create returns a factory around a
 * Provider, and newAuthenticationPresenter builds a presenter from a helper the caller supplies.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationPresenter_Factory implements Factory<AuthenticationPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public AuthenticationPresenter_Factory(Provider<RetrofitHelper> helperProvider) {

    this.helperProvider = helperProvider;
  }

  @Override
  public AuthenticationPresenter get() {
    // No instance is cached, so two get() calls return two separate presenters.
    return new AuthenticationPresenter(helperProvider.get());
  }

  public static AuthenticationPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new AuthenticationPresenter_Factory(helperProvider);
  }

  public static AuthenticationPresenter newAuthenticationPresenter(RetrofitHelper helper) {
    return new AuthenticationPresenter(helper);
  }
}

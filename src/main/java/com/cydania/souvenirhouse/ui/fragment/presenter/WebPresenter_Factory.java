/*
 * Wires WebPresenter into Dagger: the constructor stores the Provider, and get() resolves a
 * RetrofitHelper and builds a new WebPresenter each time. create and newWebPresenter are static
 * shortcuts for building the factory or the presenter directly.
 */
package com.cydania.souvenirhouse.ui.fragment.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public WebPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public WebPresenter get() {
    return new WebPresenter(helperProvider.get());
  }

  public static WebPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new WebPresenter_Factory(helperProvider);
  }

  /** Proxies {@link WebPresenter#WebPresenter(RetrofitHelper)}. */
  public static WebPresenter newWebPresenter(RetrofitHelper helper) {
    return new WebPresenter(helper);
  }
}

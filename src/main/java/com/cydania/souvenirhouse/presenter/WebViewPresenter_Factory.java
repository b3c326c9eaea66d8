/*
 * Supplies WebViewPresenter to the injection graph. Each get() call asks the provider for a
 * RetrofitHelper and constructs a new presenter with it, so no instance is reused.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public WebViewPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public WebViewPresenter get() {
    return newWebViewPresenter(helperProvider.get());
  }

  public static WebViewPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new WebViewPresenter_Factory(helperProvider);
  }

  /**
   * Static path that bypasses the provider when a helper is already at hand.
   */
  public static WebViewPresenter newWebViewPresenter(RetrofitHelper helper) {
    return new WebViewPresenter(helper);
  }
}

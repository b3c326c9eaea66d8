/*
 * Supplies WelcomeGuidePresenter to the injection graph. Each get() call obtains a RetrofitHelper
 * from the provider and returns a newly constructed presenter, so callers never share an instance
 * through this factory.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeGuidePresenter_Factory implements Factory<WelcomeGuidePresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public WelcomeGuidePresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public WelcomeGuidePresenter get() {
    return newWelcomeGuidePresenter(helperProvider.get());
  }

  public static WelcomeGuidePresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new WelcomeGuidePresenter_Factory(helperProvider);
  }

  /**
   * Static path that bypasses the provider when a helper is already at hand.
   */
  public static WelcomeGuidePresenter newWelcomeGuidePresenter(RetrofitHelper helper) {
    return new WelcomeGuidePresenter(helper);
  }
}

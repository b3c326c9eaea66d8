/*
 * Dagger factory for SettingPresenter. create() wraps a RetrofitHelper provider, get() builds a
 * presenter from a helper taken from it on each call, and newSettingPresenter builds one from a
 * helper passed in directly.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public SettingPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public SettingPresenter get() {
    // Each call constructs a new presenter.
    return new SettingPresenter(helperProvider.get());
  }

  public static SettingPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new SettingPresenter_Factory(helperProvider);
  }

  public static SettingPresenter newSettingPresenter(RetrofitHelper helper) {
    return new SettingPresenter(helper);
  }
}

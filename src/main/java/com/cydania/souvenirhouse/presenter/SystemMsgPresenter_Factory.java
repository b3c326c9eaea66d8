/*
 * Supplies SystemMsgPresenter to the injection graph. get() takes a fresh RetrofitHelper from the
 * provider on each call and builds a new presenter through the package-private constructor, with
 * no caching.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemMsgPresenter_Factory implements Factory<SystemMsgPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public SystemMsgPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public SystemMsgPresenter get() {
    return newSystemMsgPresenter(helperProvider.get());
  }

  public static SystemMsgPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new SystemMsgPresenter_Factory(helperProvider);
  }

  /**
   * Static path for callers that already hold a helper.
   */
  public static SystemMsgPresenter newSystemMsgPresenter(RetrofitHelper helper) {
    return new SystemMsgPresenter(helper);
  }
}

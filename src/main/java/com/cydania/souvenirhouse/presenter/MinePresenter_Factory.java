/*
 * Dagger Factory for MinePresenter. get() returns a new MinePresenter on each call using
 * helperProvider.get(); create wraps a provider, and newMinePresenter constructs a presenter from
 * a helper passed in directly.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public MinePresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public MinePresenter get() {
    return new MinePresenter(helperProvider.get());
  }

  public static MinePresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new MinePresenter_Factory(helperProvider);
  }

  public static MinePresenter newMinePresenter(RetrofitHelper helper) {
    return new MinePresenter(helper);
  }
}

/*
 * Dagger Factory for InviteCodePresenter. get() constructs a fresh instance on each call and asks
 * helperProvider for a RetrofitHelper each time, so this class caches no instance.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteCodePresenter_Factory implements Factory<InviteCodePresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public InviteCodePresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public InviteCodePresenter get() {
    return new InviteCodePresenter(helperProvider.get());
  }

  public static InviteCodePresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new InviteCodePresenter_Factory(helperProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a RetrofitHelper.
   */
  public static InviteCodePresenter newInviteCodePresenter(RetrofitHelper helper) {
    return new InviteCodePresenter(helper);
  }
}

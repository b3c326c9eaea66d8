/*
 * Dagger Factory for MessagePresenter. Each get() asks helperProvider for a RetrofitHelper and
 * builds a new presenter with it; create wraps a provider, and newMessagePresenter bypasses the
 * provider for a helper already in hand.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public MessagePresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public MessagePresenter get() {
    return new MessagePresenter(helperProvider.get());
  }

  public static MessagePresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new MessagePresenter_Factory(helperProvider);
  }

  public static MessagePresenter newMessagePresenter(RetrofitHelper helper) {
    return new MessagePresenter(helper);
  }
}

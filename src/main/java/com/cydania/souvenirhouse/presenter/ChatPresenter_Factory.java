/*
 * Builds ChatPresenter instances for Dagger: get() takes a RetrofitHelper from the stored Provider
 * and creates a new presenter on each call, while create and newChatPresenter build the factory or
 * the presenter directly.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public ChatPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public ChatPresenter get() {
    return new ChatPresenter(helperProvider.get());
  }

  public static ChatPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new ChatPresenter_Factory(helperProvider);
  }

  public static ChatPresenter newChatPresenter(RetrofitHelper helper) {
    return new ChatPresenter(helper);
  }
}

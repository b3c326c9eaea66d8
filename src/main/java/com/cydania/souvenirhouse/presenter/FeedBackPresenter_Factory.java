/*
 * Supplies FeedBackPresenter objects through Dagger's Factory interface, and takes the
 * RetrofitHelper from its Provider each time a presenter is requested.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public FeedBackPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public FeedBackPresenter get() {
    // A fresh presenter is made per call.
    return new FeedBackPresenter(helperProvider.get());
  }

  public static FeedBackPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new FeedBackPresenter_Factory(helperProvider);
  }

  /**
   * Constructs a presenter from a given helper without involving any provider.
   */
  public static FeedBackPresenter newFeedBackPresenter(RetrofitHelper helper) {
    return new FeedBackPresenter(helper);
  }
}

/*
 * Dagger factory for RefundPresenter that holds a RetrofitHelper provider. get() builds a new
 * presenter from a helper taken from that provider, while newRefundPresenter skips the provider
 * and uses the helper it is given.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RefundPresenter_Factory implements Factory<RefundPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public RefundPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public RefundPresenter get() {
    // A new presenter is built on each call; none is reused between calls.
    return new RefundPresenter(helperProvider.get());
  }

  public static RefundPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new RefundPresenter_Factory(helperProvider);
  }

  public static RefundPresenter newRefundPresenter(RetrofitHelper helper) {
    return new RefundPresenter(helper);
  }
}

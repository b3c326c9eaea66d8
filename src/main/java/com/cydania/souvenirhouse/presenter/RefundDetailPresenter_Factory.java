/*
 * Dagger factory for RefundDetailPresenter. create() wraps a RetrofitHelper provider, get() takes
 * a helper from it and builds a presenter, and newRefundDetailPresenter builds one directly from a
 * helper the caller already has.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RefundDetailPresenter_Factory implements Factory<RefundDetailPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public RefundDetailPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public RefundDetailPresenter get() {
    // Nothing is cached, so two calls return two separate presenters.
    return new RefundDetailPresenter(helperProvider.get());
  }

  public static RefundDetailPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new RefundDetailPresenter_Factory(helperProvider);
  }

  public static RefundDetailPresenter newRefundDetailPresenter(RetrofitHelper helper) {
    return new RefundDetailPresenter(helper);
  }
}

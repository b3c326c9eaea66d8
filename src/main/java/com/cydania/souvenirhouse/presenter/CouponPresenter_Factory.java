/*
 * Builds CouponPresenter instances for Dagger: get() asks the stored Provider for a RetrofitHelper
 * and creates a new presenter on each call, while create and newCouponPresenter build the factory
 * or a presenter directly.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public CouponPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CouponPresenter get() {
    return new CouponPresenter(helperProvider.get());
  }

  public static CouponPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new CouponPresenter_Factory(helperProvider);
  }

  public static CouponPresenter newCouponPresenter(RetrofitHelper helper) {
    return new CouponPresenter(helper);
  }
}

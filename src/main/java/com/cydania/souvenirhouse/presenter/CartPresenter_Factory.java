/*
 * Builds CartPresenter instances for Dagger: get() asks the stored Provider for a RetrofitHelper
 * and passes it to the constructor, so each get() call creates a new presenter, while create and
 * newCartPresenter build the factory or a presenter without going through get().
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public CartPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CartPresenter get() {
    return new CartPresenter(helperProvider.get());
  }

  public static CartPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new CartPresenter_Factory(helperProvider);
  }

  public static CartPresenter newCartPresenter(RetrofitHelper helper) {
    return new CartPresenter(helper);
  }
}

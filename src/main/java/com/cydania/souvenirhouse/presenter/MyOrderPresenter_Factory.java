/*
 * Dagger Factory for MyOrderPresenter. Each get() creates a new presenter with the RetrofitHelper
 * the provider yields at that moment. The static create and newMyOrderPresenter build from a
 * provider or a ready helper, since the constructor is package-private.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public MyOrderPresenter_Factory(Provider<RetrofitHelper> helperProvider) {  
    this.helperProvider = helperProvider;
  }

  @Override
  public MyOrderPresenter get() {  
    return new MyOrderPresenter(helperProvider.get());
  }

  public static MyOrderPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {  
    return new MyOrderPresenter_Factory(helperProvider);
  }

  /** Proxies {@link MyOrderPresenter#MyOrderPresenter(RetrofitHelper)}. */
  public static MyOrderPresenter newMyOrderPresenter(RetrofitHelper helper) {  
    return new MyOrderPresenter(helper);
  }
}

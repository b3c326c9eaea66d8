/*
 * Dagger Factory for MyAddressPresenter, holding a provider of RetrofitHelper. get() returns a
 * fresh presenter on every call rather than a cached one. The static create and
 * newMyAddressPresenter offer the same construction from a provider or a ready helper, since the
 * constructor is package-private.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAddressPresenter_Factory implements Factory<MyAddressPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public MyAddressPresenter_Factory(Provider<RetrofitHelper> helperProvider) {  
    this.helperProvider = helperProvider;
  }

  @Override
  public MyAddressPresenter get() {  
    return new MyAddressPresenter(helperProvider.get());
  }

  public static MyAddressPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {  
    return new MyAddressPresenter_Factory(helperProvider);
  }

  /** Proxies {@link MyAddressPresenter#MyAddressPresenter(RetrofitHelper)}. */
  public static MyAddressPresenter newMyAddressPresenter(RetrofitHelper helper) {  
    return new MyAddressPresenter(helper);
  }
}

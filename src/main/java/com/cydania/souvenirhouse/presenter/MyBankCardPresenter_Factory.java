/*
 * Dagger Factory for MyBankCardPresenter. get() builds a new presenter each time, fetching
 * RetrofitHelper from the stored provider at that call. create wraps a provider, and
 * newMyBankCardPresenter builds from a ready helper, giving callers outside the package access to
 * the package-private constructor.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBankCardPresenter_Factory implements Factory<MyBankCardPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public MyBankCardPresenter_Factory(Provider<RetrofitHelper> helperProvider) {  
    this.helperProvider = helperProvider;
  }

  @Override
  public MyBankCardPresenter get() {  
    return new MyBankCardPresenter(helperProvider.get());
  }

  public static MyBankCardPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {  
    return new MyBankCardPresenter_Factory(helperProvider);
  }

  /** Proxies {@link MyBankCardPresenter#MyBankCardPresenter(RetrofitHelper)}. */
  public static MyBankCardPresenter newMyBankCardPresenter(RetrofitHelper helper) {  
    return new MyBankCardPresenter(helper);
  }
}

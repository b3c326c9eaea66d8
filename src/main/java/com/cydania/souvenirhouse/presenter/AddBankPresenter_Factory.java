/*
 * A Dagger Factory that builds AddBankPresenter. get() takes a RetrofitHelper from the stored
 * Provider on every call and returns a new presenter. create wraps a Provider in a factory, and
 * newAddBankPresenter builds a presenter from a helper the caller supplies.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBankPresenter_Factory implements Factory<AddBankPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public AddBankPresenter_Factory(Provider<RetrofitHelper> helperProvider) {

    this.helperProvider = helperProvider;
  }

  @Override
  public AddBankPresenter get() {
    // Nothing is cached here, so each get() call yields a distinct presenter instance.
    return new AddBankPresenter(helperProvider.get());
  }

  public static AddBankPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new AddBankPresenter_Factory(helperProvider);
  }

  public static AddBankPresenter newAddBankPresenter(RetrofitHelper helper) {
    return new AddBankPresenter(helper);
  }
}

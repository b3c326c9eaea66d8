/*
 * A Dagger Factory for AddressPresenter. get() pulls a RetrofitHelper from the stored Provider and
 * constructs a fresh presenter on each call. create builds the factory from a Provider, and
 * newAddressPresenter constructs the presenter directly from a given helper.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public AddressPresenter_Factory(Provider<RetrofitHelper> helperProvider) {

    this.helperProvider = helperProvider;
  }

  @Override
  public AddressPresenter get() {
    // helperProvider.get() is called on every get(), so any scoping of the helper depends on the
    // Provider that was passed in.
    return new AddressPresenter(helperProvider.get());
  }

  public static AddressPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new AddressPresenter_Factory(helperProvider);
  }

  public static AddressPresenter newAddressPresenter(RetrofitHelper helper) {
    return new AddressPresenter(helper);
  }
}

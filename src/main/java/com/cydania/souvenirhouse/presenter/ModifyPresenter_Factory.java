/*
 * Dagger Factory that builds ModifyPresenter. Each get() call makes a new instance with the
 * RetrofitHelper fetched from the provider at that moment. The static methods build one from a
 * provider or from a ready helper, since the constructor is package-private.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPresenter_Factory implements Factory<ModifyPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public ModifyPresenter_Factory(Provider<RetrofitHelper> helperProvider) {  
    this.helperProvider = helperProvider;
  }

  @Override
  public ModifyPresenter get() {  
    return new ModifyPresenter(helperProvider.get());
  }

  public static ModifyPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {  
    return new ModifyPresenter_Factory(helperProvider);
  }

  /** Proxies {@link ModifyPresenter#ModifyPresenter(RetrofitHelper)}. */
  public static ModifyPresenter newModifyPresenter(RetrofitHelper helper) {  
    return new ModifyPresenter(helper);
  }
}

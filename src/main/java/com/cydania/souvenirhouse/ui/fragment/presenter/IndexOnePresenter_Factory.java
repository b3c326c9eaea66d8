/*
 * Lets Dagger create IndexOnePresenter objects: get() asks the stored Provider for a
 * RetrofitHelper and passes it to the package-private constructor, so every call yields a new
 * presenter.
 */
package com.cydania.souvenirhouse.ui.fragment.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexOnePresenter_Factory implements Factory<IndexOnePresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public IndexOnePresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public IndexOnePresenter get() {
    return new IndexOnePresenter(helperProvider.get());
  }

  /**
   * Static entry point that only wraps the given Provider in a new factory.
   */
  public static IndexOnePresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new IndexOnePresenter_Factory(helperProvider);
  }

  /** Proxies {@link IndexOnePresenter#IndexOnePresenter(RetrofitHelper)}. */
  public static IndexOnePresenter newIndexOnePresenter(RetrofitHelper helper) {
    return new IndexOnePresenter(helper);
  }
}

/*
 * Supplies EvaluationFrgPresenter instances to Dagger through its Factory interface, reading a
 * RetrofitHelper from the stored Provider each time get() runs. It sits in the presenter's package
 * because the presenter's constructor is package-private.
 */
package com.cydania.souvenirhouse.ui.fragment.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluationFrgPresenter_Factory implements Factory<EvaluationFrgPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public EvaluationFrgPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public EvaluationFrgPresenter get() {
    return new EvaluationFrgPresenter(helperProvider.get());
  }

  public static EvaluationFrgPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new EvaluationFrgPresenter_Factory(helperProvider);
  }

  /** Proxies {@link EvaluationFrgPresenter#EvaluationFrgPresenter(RetrofitHelper)}. */
  public static EvaluationFrgPresenter newEvaluationFrgPresenter(RetrofitHelper helper) {
    // Builds a presenter directly from the given helper, without going through a Provider.
    return new EvaluationFrgPresenter(helper);
  }
}

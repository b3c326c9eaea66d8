/*
 * Supplies EvaluationPresenter objects through Dagger's Factory interface, and resolves the
 * RetrofitHelper from its Provider at the moment a presenter is asked for.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluationPresenter_Factory implements Factory<EvaluationPresenter> {
  private final Provider<RetrofitHelper> helperProvider;

  public EvaluationPresenter_Factory(Provider<RetrofitHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public EvaluationPresenter get() {
    return new EvaluationPresenter(helperProvider.get());
  }

  public static EvaluationPresenter_Factory create(Provider<RetrofitHelper> helperProvider) {
    return new EvaluationPresenter_Factory(helperProvider);
  }

  /**
   * Builds a presenter directly from a helper already in hand, skipping the provider entirely.
   */
  public static EvaluationPresenter newEvaluationPresenter(RetrofitHelper helper) {
    return new EvaluationPresenter(helper);
  }
}

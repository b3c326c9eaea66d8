/*
 * Injects EvaluationActivity's presenter: it holds a provider of EvaluationPresenter and, in
 * injectMembers, sets the provider's instance as the activity's presenter through BaseActivity's
 * injector.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.EvaluationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationActivity_MembersInjector implements MembersInjector<EvaluationActivity> {
  private final Provider<EvaluationPresenter> mPresenterProvider;

  public EvaluationActivity_MembersInjector(Provider<EvaluationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluationActivity> create(
      Provider<EvaluationPresenter> mPresenterProvider) {
    return new EvaluationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluationActivity instance) {
    // Must run before the activity uses mPresenter, as save does.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Gives an EvaluationFragment its presenter. The stored provider is asked for an
 * EvaluationFrgPresenter each time injectMembers runs. The result goes to
 * BaseFragment_MembersInjector.injectMPresenter, the same base-class step that CartFragment's
 * injector uses.
 */
package com.cydania.souvenirhouse.ui.fragment;

import com.cydania.souvenirhouse.base.BaseFragment_MembersInjector;
import com.cydania.souvenirhouse.ui.fragment.presenter.EvaluationFrgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationFragment_MembersInjector implements MembersInjector<EvaluationFragment> {
  private final Provider<EvaluationFrgPresenter> mPresenterProvider;

  public EvaluationFragment_MembersInjector(Provider<EvaluationFrgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluationFragment> create(
      Provider<EvaluationFrgPresenter> mPresenterProvider) {
    return new EvaluationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluationFragment instance) {
    // get() runs on every injection, so injecting a fragment again can replace its presenter if
    // the provider returns a new one.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

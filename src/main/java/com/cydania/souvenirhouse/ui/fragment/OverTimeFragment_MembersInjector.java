/*
 * Supplies an OverTimeFragment with its UnusedPresenter by taking one from a provider and handing
 * it to the shared base-fragment injection step.
 */
package com.cydania.souvenirhouse.ui.fragment;

import com.cydania.souvenirhouse.base.BaseFragment_MembersInjector;
import com.cydania.souvenirhouse.ui.fragment.presenter.UnusedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverTimeFragment_MembersInjector implements MembersInjector<OverTimeFragment> {
  private final Provider<UnusedPresenter> mPresenterProvider;

  public OverTimeFragment_MembersInjector(Provider<UnusedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OverTimeFragment> create(Provider<UnusedPresenter> mPresenterProvider) {
    return new OverTimeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OverTimeFragment instance) {
    // Calls get() on each injection; whether that yields a new presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies IndexFragment's presenter: create wraps a Provider of IndexPresenter, and injectMembers
 * takes a value from it and passes it to the BaseFragment injector, which sets mPresenter.
 */
package com.cydania.souvenirhouse.ui.fragment;

import com.cydania.souvenirhouse.base.BaseFragment_MembersInjector;
import com.cydania.souvenirhouse.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragment_MembersInjector
    implements MembersInjector<IndexFragment> {
  private final Provider<IndexPresenter> mPresenterProvider;

  public IndexFragment_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndexFragment> create(Provider<IndexPresenter> mPresenterProvider) {
    return new IndexFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    // The provider is asked once per call; whether the presenter is new or shared depends on that
    // provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

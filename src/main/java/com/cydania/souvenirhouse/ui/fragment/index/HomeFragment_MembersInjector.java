package com.cydania.souvenirhouse.ui.fragment.index;

import com.cydania.souvenirhouse.base.BaseFragment_MembersInjector;
import com.cydania.souvenirhouse.ui.fragment.presenter.IndexOnePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the presenter through BaseFragment's injector, since mPresenter is declared there.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<IndexOnePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<IndexOnePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<IndexOnePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

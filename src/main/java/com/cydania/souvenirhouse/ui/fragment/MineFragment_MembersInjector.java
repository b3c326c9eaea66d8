package com.cydania.souvenirhouse.ui.fragment;

import com.cydania.souvenirhouse.base.BaseFragment_MembersInjector;
import com.cydania.souvenirhouse.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the presenter through BaseFragment's injector, since mPresenter is declared there.
 */
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

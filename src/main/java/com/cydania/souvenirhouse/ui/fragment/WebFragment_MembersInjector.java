package com.cydania.souvenirhouse.ui.fragment;

import com.cydania.souvenirhouse.base.BaseFragment_MembersInjector;
import com.cydania.souvenirhouse.ui.fragment.presenter.WebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the presenter through BaseFragment's injector, since mPresenter is declared there.
 */
public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<WebPresenter> mPresenterProvider;

  public WebFragment_MembersInjector(Provider<WebPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebFragment> create(Provider<WebPresenter> mPresenterProvider) {
    return new WebFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

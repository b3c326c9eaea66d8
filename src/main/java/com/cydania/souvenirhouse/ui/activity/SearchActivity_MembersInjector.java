package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SearchActivity's presenter through the base activity's injector.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

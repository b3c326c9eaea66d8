package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.CategoriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CategoriesActivity's presenter through the base activity's injector.
 */
public final class CategoriesActivity_MembersInjector implements MembersInjector<CategoriesActivity> {
  private final Provider<CategoriesPresenter> mPresenterProvider;

  public CategoriesActivity_MembersInjector(Provider<CategoriesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CategoriesActivity> create(Provider<CategoriesPresenter> mPresenterProvider) {
    return new CategoriesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CategoriesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

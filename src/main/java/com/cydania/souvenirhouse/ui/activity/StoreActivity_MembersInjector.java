/*
 * Fills a StoreActivity's presenter by taking one StorePresenter from the stored provider on each
 * injectMembers call and storing it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.StorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  private final Provider<StorePresenter> mPresenterProvider;

  public StoreActivity_MembersInjector(Provider<StorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreActivity> create(Provider<StorePresenter> mPresenterProvider) {
    return new StoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreActivity instance) {
    // get is called once per injection, so the provider decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies StoreDetailActivity with its presenter: injectMembers takes one presenter from the
 * provider on each call and hands it to the base activity's injector, which sets mPresenter.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.StoreDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDetailActivity_MembersInjector implements MembersInjector<StoreDetailActivity> {
  private final Provider<StoreDetailPresenter> mPresenterProvider;

  public StoreDetailActivity_MembersInjector(Provider<StoreDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreDetailActivity> create(
      Provider<StoreDetailPresenter> mPresenterProvider) {
    return new StoreDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreDetailActivity instance) {
    // get() runs once for each injected instance; whether it returns a shared presenter depends on
    // the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies an ExtractCashActivity with its presenter. Each injectMembers call asks the Provider
 * for an ExtractCashPresenter and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter. The static create method only wraps a constructor
 * call.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.ExtractCashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtractCashActivity_MembersInjector implements MembersInjector<ExtractCashActivity> {
  private final Provider<ExtractCashPresenter> mPresenterProvider;

  public ExtractCashActivity_MembersInjector(Provider<ExtractCashPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExtractCashActivity> create(
      Provider<ExtractCashPresenter> mPresenterProvider) {
    return new ExtractCashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExtractCashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

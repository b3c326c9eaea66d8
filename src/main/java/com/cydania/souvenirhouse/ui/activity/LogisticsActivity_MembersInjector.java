/*
 * Dagger injector that hands LogisticsActivity its presenter through the base class's
 * injectMPresenter.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.LogisticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticsActivity_MembersInjector implements MembersInjector<LogisticsActivity> {
  private final Provider<LogisticsPresenter> mPresenterProvider;

  public LogisticsActivity_MembersInjector(Provider<LogisticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogisticsActivity> create(
      Provider<LogisticsPresenter> mPresenterProvider) {
    return new LogisticsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticsActivity instance) {
    // Calls get() on every injection; whether the presenter is new or shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector for CheckInActivity: injectMembers takes a CheckInPresenter from the
 * provider and hands it to the base activity's helper, which sets mPresenter.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.CheckInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInActivity_MembersInjector implements MembersInjector<CheckInActivity> {
  private final Provider<CheckInPresenter> mPresenterProvider;

  public CheckInActivity_MembersInjector(Provider<CheckInPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckInActivity> create(
      Provider<CheckInPresenter> mPresenterProvider) {
    return new CheckInActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckInActivity instance) {
    // The provider is queried on every injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Gives a SystemMsgActivity its presenter: on each injectMembers call, the provider passed in at
 * construction or through create is asked for a SystemMsgPresenter. The result is stored on the
 * activity through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.SystemMsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMsgActivity_MembersInjector implements MembersInjector<SystemMsgActivity> {
  private final Provider<SystemMsgPresenter> mPresenterProvider;

  public SystemMsgActivity_MembersInjector(Provider<SystemMsgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemMsgActivity> create(
      Provider<SystemMsgPresenter> mPresenterProvider) {
    return new SystemMsgActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemMsgActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SettingActivity's presenter through the base activity's injector.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

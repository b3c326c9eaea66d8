/*
 * Dagger MembersInjector for ModifyPwdActivity. It holds a Provider of ModifyPresenter. On each
 * injectMembers call it takes a presenter from the provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter. create is a static factory that returns the same
 * kind of object.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.ModifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPwdActivity_MembersInjector implements MembersInjector<ModifyPwdActivity> {
  private final Provider<ModifyPresenter> mPresenterProvider;

  public ModifyPwdActivity_MembersInjector(Provider<ModifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPwdActivity> create(
      Provider<ModifyPresenter> mPresenterProvider) {
    return new ModifyPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

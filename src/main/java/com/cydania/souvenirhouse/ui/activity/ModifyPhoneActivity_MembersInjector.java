/*
 * Dagger MembersInjector for ModifyPhoneActivity. It holds a Provider of ModifyPresenter. On each
 * injectMembers call it takes a presenter from the provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter. create is a static factory that returns the same
 * kind of object.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.ModifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPhoneActivity_MembersInjector implements MembersInjector<ModifyPhoneActivity> {
  private final Provider<ModifyPresenter> mPresenterProvider;

  public ModifyPhoneActivity_MembersInjector(Provider<ModifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPhoneActivity> create(
      Provider<ModifyPresenter> mPresenterProvider) {
    return new ModifyPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

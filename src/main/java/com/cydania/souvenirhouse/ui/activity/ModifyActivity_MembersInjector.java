/*
 * Supplies ModifyActivity with its presenter. injectMembers fetches one value from the provider on
 * each call and stores it through the base activity's injector, and create is a static factory
 * that wraps the given provider.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.ModifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyActivity_MembersInjector implements MembersInjector<ModifyActivity> {
  private final Provider<ModifyPresenter> mPresenterProvider;

  public ModifyActivity_MembersInjector(Provider<ModifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyActivity> create(
      Provider<ModifyPresenter> mPresenterProvider) {
    return new ModifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

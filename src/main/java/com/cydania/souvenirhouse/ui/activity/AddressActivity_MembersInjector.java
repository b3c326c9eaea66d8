/*
 * Injects AddressActivity's presenter. The instance keeps a Provider, and each injectMembers call
 * takes an AddressPresenter from it and hands it to the base-activity injector, which sets the
 * activity's mPresenter field.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<AddressPresenter> mPresenterProvider;

  public AddressActivity_MembersInjector(Provider<AddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<AddressPresenter> mPresenterProvider) {
    return new AddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

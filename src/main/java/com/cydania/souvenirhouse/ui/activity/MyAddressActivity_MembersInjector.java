/*
 * Gives a MyAddressActivity its presenter. Each injectMembers call takes a presenter from the
 * provider and passes it to the base-activity injector, which sets the mPresenter field that the
 * activity uses for all of its address requests.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.MyAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAddressActivity_MembersInjector implements MembersInjector<MyAddressActivity> {
  private final Provider<MyAddressPresenter> mPresenterProvider;

  public MyAddressActivity_MembersInjector(Provider<MyAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAddressActivity> create(
      Provider<MyAddressPresenter> mPresenterProvider) {
    return new MyAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

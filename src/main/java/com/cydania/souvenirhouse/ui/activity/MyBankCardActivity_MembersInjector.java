/*
 * Gives a MyBankCardActivity its presenter. Each injectMembers call takes a presenter from the
 * provider and passes it to the base-activity injector, which sets the mPresenter field that the
 * activity uses for listing and deleting cards.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.MyBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBankCardActivity_MembersInjector implements MembersInjector<MyBankCardActivity> {
  private final Provider<MyBankCardPresenter> mPresenterProvider;

  public MyBankCardActivity_MembersInjector(Provider<MyBankCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyBankCardActivity> create(
      Provider<MyBankCardPresenter> mPresenterProvider) {
    return new MyBankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBankCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

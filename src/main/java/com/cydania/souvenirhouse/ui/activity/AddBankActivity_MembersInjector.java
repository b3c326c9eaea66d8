package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.AddBankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AddBankActivity's presenter through the base activity's injector.
 */
public final class AddBankActivity_MembersInjector implements MembersInjector<AddBankActivity> {
  private final Provider<AddBankPresenter> mPresenterProvider;

  public AddBankActivity_MembersInjector(Provider<AddBankPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddBankActivity> create(Provider<AddBankPresenter> mPresenterProvider) {
    return new AddBankActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddBankActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

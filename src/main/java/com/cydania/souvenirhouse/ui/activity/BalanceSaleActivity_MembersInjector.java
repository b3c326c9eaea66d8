/*
 * Injects BalanceSaleActivity's presenter. The injector keeps a Provider, and every injectMembers
 * call takes a BalanceSalePresenter from it and hands it to the base-activity injector, which
 * assigns the activity's mPresenter field.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.BalanceSalePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceSaleActivity_MembersInjector implements MembersInjector<BalanceSaleActivity> {
  private final Provider<BalanceSalePresenter> mPresenterProvider;

  public BalanceSaleActivity_MembersInjector(
      Provider<BalanceSalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BalanceSaleActivity> create(
      Provider<BalanceSalePresenter> mPresenterProvider) {
    return new BalanceSaleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceSaleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Gives a PayResultActivity its presenter through Dagger. create wraps the provider passed in.
 * Each injectMembers call takes a PayResultPresenter from that provider and hands it to the base
 * activity's injector.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.PayResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayResultActivity_MembersInjector implements MembersInjector<PayResultActivity> {
  private final Provider<PayResultPresenter> mPresenterProvider;

  public PayResultActivity_MembersInjector(Provider<PayResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayResultActivity> create(
      Provider<PayResultPresenter> mPresenterProvider) {
    return new PayResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayResultActivity instance) {
    // The presenter field lives in the base activity, so that class's injector assigns it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

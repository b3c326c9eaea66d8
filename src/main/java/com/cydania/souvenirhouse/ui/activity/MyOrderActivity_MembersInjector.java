/*
 * Injects the presenter into MyOrderActivity by taking one from the provider on each injectMembers
 * call and handing it to the base activity's injector.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderActivity_MembersInjector implements MembersInjector<MyOrderActivity> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public MyOrderActivity_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderActivity> create(
      Provider<MyOrderPresenter> mPresenterProvider) {
    return new MyOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {
    // Setting the presenter is delegated to the base activity's injector, which owns that field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

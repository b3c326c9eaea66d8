/*
 * Supplies the activity's presenter: each injectMembers call takes a RefundPresenter from the
 * provider and sets it on the instance through the base activity's injector.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.RefundPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundActivity_MembersInjector implements MembersInjector<RefundActivity> {
  private final Provider<RefundPresenter> mPresenterProvider;

  public RefundActivity_MembersInjector(Provider<RefundPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefundActivity> create(
      Provider<RefundPresenter> mPresenterProvider) {
    return new RefundActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundActivity instance) {
    // get() is called on every injection, so the provider decides whether the presenter instance
    // is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies RefundDetailActivity with its presenter: the injector keeps a provider, and each
 * injectMembers call fetches a RefundDetailPresenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the presenter field the base activity
 * works with.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.RefundDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundDetailActivity_MembersInjector
    implements MembersInjector<RefundDetailActivity> {
  private final Provider<RefundDetailPresenter> mPresenterProvider;

  public RefundDetailActivity_MembersInjector(Provider<RefundDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefundDetailActivity> create(
      Provider<RefundDetailPresenter> mPresenterProvider) {
    return new RefundDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundDetailActivity instance) {
    // The provider is asked on every call, so the provider's scope decides whether repeated
    // injections share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Fills a DistributionActivity's injected members: injectMembers takes a presenter from the
 * provider held since construction and stores it in the activity's mPresenter through
 * BaseActivity_MembersInjector. create is a static factory that builds the same injector from a
 * provider.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.DistributionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistributionActivity_MembersInjector implements MembersInjector<DistributionActivity> {
  private final Provider<DistributionPresenter> mPresenterProvider;

  public DistributionActivity_MembersInjector(Provider<DistributionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DistributionActivity> create(
      Provider<DistributionPresenter> mPresenterProvider) {
    return new DistributionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DistributionActivity instance) {
    // The provider is queried on each injectMembers call, not when the injector is built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

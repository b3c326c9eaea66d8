/*
 * Supplies a FeedBackActivity with its presenter. Each injectMembers call asks the Provider for a
 * FeedBackPresenter and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter. The static create method only wraps a constructor
 * call.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.FeedBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedBackPresenter> mPresenterProvider;

  public FeedBackActivity_MembersInjector(Provider<FeedBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<FeedBackPresenter> mPresenterProvider) {
    return new FeedBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

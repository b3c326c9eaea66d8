/*
 * Supplies a BaseInfoActivity with its presenter: injectMembers takes a value from the provider
 * and hands it to the base-class injector, which sets the activity's presenter field.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.BaseInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInfoActivity_MembersInjector implements MembersInjector<BaseInfoActivity> {
  private final Provider<BaseInfoPresenter> mPresenterProvider;

  public BaseInfoActivity_MembersInjector(Provider<BaseInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<BaseInfoActivity> create(
      Provider<BaseInfoPresenter> mPresenterProvider) {
    return new BaseInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseInfoActivity instance) {
    // Must run before the activity uses mPresenter, because initEventAndData calls it straight
    // away.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

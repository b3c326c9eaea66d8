/*
 * A Dagger members injector for GoodDetailActivity. Each injectMembers call takes one presenter
 * from the provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.GoodDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodDetailActivity_MembersInjector implements MembersInjector<GoodDetailActivity> {
  private final Provider<GoodDetailPresenter> mPresenterProvider;

  public GoodDetailActivity_MembersInjector(Provider<GoodDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodDetailActivity> create(
      Provider<GoodDetailPresenter> mPresenterProvider) {
    return new GoodDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodDetailActivity instance) {
    // Whether this presenter is new or shared depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

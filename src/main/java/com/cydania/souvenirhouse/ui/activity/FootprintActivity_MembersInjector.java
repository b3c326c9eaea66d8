/*
 * A Dagger members injector for FootprintActivity. Each injectMembers call takes one presenter
 * from the provider and hands it, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.FootprintPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FootprintActivity_MembersInjector implements MembersInjector<FootprintActivity> {
  private final Provider<FootprintPresenter> mPresenterProvider;

  public FootprintActivity_MembersInjector(Provider<FootprintPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FootprintActivity> create(
      Provider<FootprintPresenter> mPresenterProvider) {
    return new FootprintActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FootprintActivity instance) {
    // Whether get returns a new presenter or a shared one depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

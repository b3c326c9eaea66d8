/*
 * Dagger member injector for CollectActivity: injectMembers takes a CollectPresenter from the
 * provider and stores it in the presenter field that BaseActivity declares, which the activity
 * uses as mPresenter.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.CollectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 我的收藏 关注店铺
 */
public final class CollectActivity_MembersInjector implements MembersInjector<CollectActivity> {
  private final Provider<CollectPresenter> mPresenterProvider;

  public CollectActivity_MembersInjector(Provider<CollectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectActivity> create(
      Provider<CollectPresenter> mPresenterProvider) {
    return new CollectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectActivity instance) {
    // The provider is asked on every injection, so whether two activities share one presenter
    // depends on how the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

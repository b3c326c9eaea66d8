/*
 * Dagger member injector for CouponActivity: injectMembers takes a CouponPresenter from the
 * provider and stores it in BaseActivity's presenter field, so the activity's presenter is set
 * before the activity uses it.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.CouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 我的优惠券
 */
public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<CouponPresenter> mPresenterProvider;

  public CouponActivity_MembersInjector(Provider<CouponPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponActivity> create(
      Provider<CouponPresenter> mPresenterProvider) {
    return new CouponActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponActivity instance) {
    // The provider is called once for each injection; whether the presenter is shared depends on
    // the provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Injects AuthenticationActivity's presenter. The injector holds a Provider, and each
 * injectMembers call takes an AuthenticationPresenter from it and passes it to the base-activity
 * injector, which sets the activity's mPresenter field.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.AuthenticationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<AuthenticationPresenter> mPresenterProvider;

  public AuthenticationActivity_MembersInjector(
      Provider<AuthenticationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<AuthenticationPresenter> mPresenterProvider) {
    return new AuthenticationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies RegistrationModificationActivity with its RMPresenter: the constructor or create keeps
 * a provider, and injectMembers fetches a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the presenter field the activity
 * calls as mPresenter.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.RMPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationModificationActivity_MembersInjector
    implements MembersInjector<RegistrationModificationActivity> {
  private final Provider<RMPresenter> mPresenterProvider;

  public RegistrationModificationActivity_MembersInjector(
      Provider<RMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegistrationModificationActivity> create(
      Provider<RMPresenter> mPresenterProvider) {
    return new RegistrationModificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationModificationActivity instance) {
    // A presenter is requested on every call; the provider's scope decides whether calls share one
    // instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Gives a WelcomeGuideActivity its presenter: on each injectMembers call, the provider passed in
 * at construction or through create is asked for a WelcomeGuidePresenter. The result is stored on
 * the activity through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.WelcomeGuidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeGuideActivity_MembersInjector implements MembersInjector<WelcomeGuideActivity> {
  private final Provider<WelcomeGuidePresenter> mPresenterProvider;

  public WelcomeGuideActivity_MembersInjector(Provider<WelcomeGuidePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WelcomeGuideActivity> create(
      Provider<WelcomeGuidePresenter> mPresenterProvider) {
    return new WelcomeGuideActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeGuideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

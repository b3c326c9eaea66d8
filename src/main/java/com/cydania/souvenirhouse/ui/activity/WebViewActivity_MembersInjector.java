/*
 * Gives a WebViewActivity its presenter: on each injectMembers call, the provider passed in at
 * construction or through create is asked for a WebViewPresenter. The result is stored on the
 * activity through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WebViewPresenter> mPresenterProvider;

  public WebViewActivity_MembersInjector(Provider<WebViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<WebViewPresenter> mPresenterProvider) {
    return new WebViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

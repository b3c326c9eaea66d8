/*
 * Supplies a MessageFragment with its presenter, handing the field assignment to the base
 * fragment's injector, which sets the presenter field.
 */
package com.cydania.souvenirhouse.ui.fragment;

import com.cydania.souvenirhouse.base.BaseFragment_MembersInjector;
import com.cydania.souvenirhouse.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new MessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // Provider.get runs on each injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

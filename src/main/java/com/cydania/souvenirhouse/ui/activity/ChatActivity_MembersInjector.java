package com.cydania.souvenirhouse.ui.activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.presenter.ChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ChatActivity's presenter through the base activity's injector.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatPresenter> mPresenterProvider;

  public ChatActivity_MembersInjector(Provider<ChatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<ChatPresenter> mPresenterProvider) {
    return new ChatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

package com.syvavia.thread_.activity;

import com.syvavia.presentation.chatroom.fragment.ChatRoomFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeprecatedThreadFragment_MembersInjector implements MembersInjector<DeprecatedThreadFragment> {
  private final Provider<ChatRoomFragmentContract.Presenter> presenterProvider;

  public DeprecatedThreadFragment_MembersInjector(Provider<ChatRoomFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeprecatedThreadFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeprecatedThreadFragment instance, ChatRoomFragmentContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

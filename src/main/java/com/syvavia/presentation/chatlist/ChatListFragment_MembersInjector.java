/*
 * Sets a chat list fragment's presenter field. The injector keeps a provider for the presenter,
 * and each injectMembers call asks it for one and writes it straight into the fragment.
 */
package com.syvavia.presentation.chatlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  private final Provider<ChatListFragmentContract.Presenter> presenterProvider;

  public ChatListFragment_MembersInjector(Provider<ChatListFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatListFragment> create(
      Provider<ChatListFragmentContract.Presenter> presenterProvider) {
    return new ChatListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChatListFragment instance,
      ChatListFragmentContract.Presenter presenter) {
    // Assigned directly from this class, so the fragment's presenter field must not be private.
    instance.presenter = presenter;
  }
}

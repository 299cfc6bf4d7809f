/*
 * Supplies ChatListFragmentContract.Presenter instances to Dagger: the factory keeps the module
 * and one provider for each of the eight presenter dependencies, and each get() reads every
 * provider and has the module build a presenter. The static providePresenter does the building and
 * rejects a null result, so callers that already hold the dependencies, such as
 * DaggerChatListFragmentComponent.getPresenter, use it directly without a factory. No result is
 * cached, so two get() calls ask the module twice.
 */
package com.syvavia.presentation.chatlist;

import com.syvavia.core.domain.mqtt.MQTTOnFinalStates;
import com.syvavia.core.domain.network.mqtt.NetworkMQTTOnMessage;
import com.syvavia.core.domain.user.SubscribeUserLastSeenUC;
import com.syvavia.core.domain.user.UnsubscribeUserLastSeenUC;
import com.syvavia.domain.group.GroupsGetUseCase;
import com.syvavia.domain.group.UpdateGroupLastSeenUC;
import com.syvavia.domain.group.multi.GroupsSyncUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatListFragmentModule_ProvidePresenterFactory
    implements Factory<ChatListFragmentContract.Presenter> {
  /**
   * Module whose providePresenter method builds the presenter; it stays the same for the whole
   * life of this factory.
   */
  private final ChatListFragmentModule module;

  private final Provider<GroupsSyncUC> groupsSyncUCProvider;

  private final Provider<GroupsGetUseCase> groupsGetUCProvider;

  private final Provider<UpdateGroupLastSeenUC> updateGroupLastSeenUCProvider;

  private final Provider<SubscribeUserLastSeenUC> subscribeUserLastSeenUCProvider;

  private final Provider<UnsubscribeUserLastSeenUC> unsubscribeUserLastSeenUCProvider;

  private final Provider<NetworkMQTTOnMessage> onMessageProvider;

  private final Provider<MQTTOnFinalStates> mqttOnFinalStatesProvider;

  private final Provider<ChatListFragmentContract.View> viewProvider;

  /**
   * Module and providers are stored without checks; a null provider fails only when get() reads
   * it.
   */
  public ChatListFragmentModule_ProvidePresenterFactory(ChatListFragmentModule module,
      Provider<GroupsSyncUC> groupsSyncUCProvider,
      Provider<GroupsGetUseCase> groupsGetUCProvider,
      Provider<UpdateGroupLastSeenUC> updateGroupLastSeenUCProvider,
      Provider<SubscribeUserLastSeenUC> subscribeUserLastSeenUCProvider,
      Provider<UnsubscribeUserLastSeenUC> unsubscribeUserLastSeenUCProvider,
      Provider<NetworkMQTTOnMessage> onMessageProvider,
      Provider<MQTTOnFinalStates> mqttOnFinalStatesProvider,
      Provider<ChatListFragmentContract.View> viewProvider) {
    this.module = module;
    this.groupsSyncUCProvider = groupsSyncUCProvider;
    this.groupsGetUCProvider = groupsGetUCProvider;
    this.updateGroupLastSeenUCProvider = updateGroupLastSeenUCProvider;
    this.subscribeUserLastSeenUCProvider = subscribeUserLastSeenUCProvider;
    this.unsubscribeUserLastSeenUCProvider = unsubscribeUserLastSeenUCProvider;
    this.onMessageProvider = onMessageProvider;
    this.mqttOnFinalStatesProvider = mqttOnFinalStatesProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChatListFragmentContract.Presenter get() {
    // Every call asks all eight providers again and calls the module again, so a presenter is
    // reused between calls only if a provider or the module reuses it.
    return providePresenter(module, groupsSyncUCProvider.get(), groupsGetUCProvider.get(), updateGroupLastSeenUCProvider.get(), subscribeUserLastSeenUCProvider.get(), unsubscribeUserLastSeenUCProvider.get(), onMessageProvider.get(), mqttOnFinalStatesProvider.get(), viewProvider.get());
  }

  /**
   * Static form of the constructor, taking the same arguments in the same order.
   */
  public static ChatListFragmentModule_ProvidePresenterFactory create(ChatListFragmentModule module,
      Provider<GroupsSyncUC> groupsSyncUCProvider,
      Provider<GroupsGetUseCase> groupsGetUCProvider,
      Provider<UpdateGroupLastSeenUC> updateGroupLastSeenUCProvider,
      Provider<SubscribeUserLastSeenUC> subscribeUserLastSeenUCProvider,
      Provider<UnsubscribeUserLastSeenUC> unsubscribeUserLastSeenUCProvider,
      Provider<NetworkMQTTOnMessage> onMessageProvider,
      Provider<MQTTOnFinalStates> mqttOnFinalStatesProvider,
      Provider<ChatListFragmentContract.View> viewProvider) {
    return new ChatListFragmentModule_ProvidePresenterFactory(module, groupsSyncUCProvider, groupsGetUCProvider, updateGroupLastSeenUCProvider, subscribeUserLastSeenUCProvider, unsubscribeUserLastSeenUCProvider, onMessageProvider, mqttOnFinalStatesProvider, viewProvider);
  }

  /**
   * Takes ready values instead of providers, so it can run without a factory instance.
   */
  public static ChatListFragmentContract.Presenter providePresenter(ChatListFragmentModule module,
      GroupsSyncUC groupsSyncUC, GroupsGetUseCase groupsGetUC,
      UpdateGroupLastSeenUC updateGroupLastSeenUC, SubscribeUserLastSeenUC subscribeUserLastSeenUC,
      UnsubscribeUserLastSeenUC unsubscribeUserLastSeenUC, NetworkMQTTOnMessage onMessage,
      MQTTOnFinalStates mqttOnFinalStates, ChatListFragmentContract.View view) {
    // checkNotNull throws a NullPointerException with this message when module.providePresenter
    // returns null, so a null presenter fails here instead of later inside the fragment.
    return Preconditions.checkNotNull(module.providePresenter(groupsSyncUC, groupsGetUC, updateGroupLastSeenUC, subscribeUserLastSeenUC, unsubscribeUserLastSeenUC, onMessage, mqttOnFinalStates, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}

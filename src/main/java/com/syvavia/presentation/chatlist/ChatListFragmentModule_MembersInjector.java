/*
 * Injects ChatListFragmentModule for Dagger: it holds one provider per presenter dependency, and
 * injectMembers pulls a current value from each and hands them to the module's providePresenter
 * through the static injectProvidePresenter. The argument order is fixed: group sync, group get,
 * group last-seen update, user last-seen subscribe and unsubscribe, MQTT message, MQTT final
 * states, then the view. The constructor and create only store the eight providers, and nothing is
 * fetched until injectMembers runs.
 */
package com.syvavia.presentation.chatlist;

import com.syvavia.core.domain.mqtt.MQTTOnFinalStates;
import com.syvavia.core.domain.network.mqtt.NetworkMQTTOnMessage;
import com.syvavia.core.domain.user.SubscribeUserLastSeenUC;
import com.syvavia.core.domain.user.UnsubscribeUserLastSeenUC;
import com.syvavia.domain.group.GroupsGetUseCase;
import com.syvavia.domain.group.UpdateGroupLastSeenUC;
import com.syvavia.domain.group.multi.GroupsSyncUC;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListFragmentModule_MembersInjector
    implements MembersInjector<ChatListFragmentModule> {
  /**
   * Each provider is read once per injectMembers call, so whether a value is shared between calls
   * depends on the provider, not on this class.
   */
  private final Provider<GroupsSyncUC> groupsSyncUCProvider;

  private final Provider<GroupsGetUseCase> groupsGetUCProvider;

  private final Provider<UpdateGroupLastSeenUC> updateGroupLastSeenUCProvider;

  private final Provider<SubscribeUserLastSeenUC> subscribeUserLastSeenUCProvider;

  private final Provider<UnsubscribeUserLastSeenUC> unsubscribeUserLastSeenUCProvider;

  private final Provider<NetworkMQTTOnMessage> onMessageProvider;

  private final Provider<MQTTOnFinalStates> mqttOnFinalStatesProvider;

  private final Provider<ChatListFragmentContract.View> viewProvider;

  /**
   * Providers are stored without checks; a null one fails only when injectMembers calls get on it.
   */
  public ChatListFragmentModule_MembersInjector(Provider<GroupsSyncUC> groupsSyncUCProvider,
      Provider<GroupsGetUseCase> groupsGetUCProvider,
      Provider<UpdateGroupLastSeenUC> updateGroupLastSeenUCProvider,
      Provider<SubscribeUserLastSeenUC> subscribeUserLastSeenUCProvider,
      Provider<UnsubscribeUserLastSeenUC> unsubscribeUserLastSeenUCProvider,
      Provider<NetworkMQTTOnMessage> onMessageProvider,
      Provider<MQTTOnFinalStates> mqttOnFinalStatesProvider,
      Provider<ChatListFragmentContract.View> viewProvider) {
    this.groupsSyncUCProvider = groupsSyncUCProvider;
    this.groupsGetUCProvider = groupsGetUCProvider;
    this.updateGroupLastSeenUCProvider = updateGroupLastSeenUCProvider;
    this.subscribeUserLastSeenUCProvider = subscribeUserLastSeenUCProvider;
    this.unsubscribeUserLastSeenUCProvider = unsubscribeUserLastSeenUCProvider;
    this.onMessageProvider = onMessageProvider;
    this.mqttOnFinalStatesProvider = mqttOnFinalStatesProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static MembersInjector<ChatListFragmentModule> create(
      Provider<GroupsSyncUC> groupsSyncUCProvider,
      Provider<GroupsGetUseCase> groupsGetUCProvider,
      Provider<UpdateGroupLastSeenUC> updateGroupLastSeenUCProvider,
      Provider<SubscribeUserLastSeenUC> subscribeUserLastSeenUCProvider,
      Provider<UnsubscribeUserLastSeenUC> unsubscribeUserLastSeenUCProvider,
      Provider<NetworkMQTTOnMessage> onMessageProvider,
      Provider<MQTTOnFinalStates> mqttOnFinalStatesProvider,
      Provider<ChatListFragmentContract.View> viewProvider) {
    return new ChatListFragmentModule_MembersInjector(groupsSyncUCProvider, groupsGetUCProvider, updateGroupLastSeenUCProvider, subscribeUserLastSeenUCProvider, unsubscribeUserLastSeenUCProvider, onMessageProvider, mqttOnFinalStatesProvider, viewProvider);
  }

  @Override
  public void injectMembers(ChatListFragmentModule instance) {
    // The providers are read left to right in argument order, so any side effects of their get
    // calls also happen in that order.
    injectProvidePresenter(instance, groupsSyncUCProvider.get(), groupsGetUCProvider.get(), updateGroupLastSeenUCProvider.get(), subscribeUserLastSeenUCProvider.get(), unsubscribeUserLastSeenUCProvider.get(), onMessageProvider.get(), mqttOnFinalStatesProvider.get(), viewProvider.get());
  }

  /**
   * Lets a caller that already holds the eight values call the module directly, without building
   * an injector; it returns whatever providePresenter gives and adds no null check of its own.
   */
  public static ChatListFragmentContract.Presenter injectProvidePresenter(
      ChatListFragmentModule instance, GroupsSyncUC groupsSyncUC, GroupsGetUseCase groupsGetUC,
      UpdateGroupLastSeenUC updateGroupLastSeenUC, SubscribeUserLastSeenUC subscribeUserLastSeenUC,
      UnsubscribeUserLastSeenUC unsubscribeUserLastSeenUC, NetworkMQTTOnMessage onMessage,
      MQTTOnFinalStates mqttOnFinalStates, ChatListFragmentContract.View view) {
    return instance.providePresenter(groupsSyncUC, groupsGetUC, updateGroupLastSeenUC, subscribeUserLastSeenUC, unsubscribeUserLastSeenUC, onMessage, mqttOnFinalStates, view);
  }
}

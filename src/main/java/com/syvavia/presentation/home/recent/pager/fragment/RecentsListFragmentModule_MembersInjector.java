/*
 * Performs injection into a RecentsListFragmentModule instance by calling its providePresenter
 * method with eleven dependencies: ten use cases and the chat list View. Each dependency is held
 * as a Provider, and none is resolved until injectMembers runs. At that point each provider is
 * asked once, and the values go to the static injectProvidePresenter, which forwards them in order
 * to the module. Callers that already hold the concrete objects can call injectProvidePresenter
 * directly and skip the providers.
 */
package com.syvavia.presentation.home.recent.pager.fragment;

import com.syvavia.core.domain.mqtt.MQTTOnFinalStates;
import com.syvavia.core.domain.network.mqtt.NetworkMQTTOnMessage;
import com.syvavia.core.domain.user.SubscribeUserLastSeenUC;
import com.syvavia.core.domain.user.UnsubscribeUserLastSeenUC;
import com.syvavia.domain.banner.BannerGetUseCase;
import com.syvavia.domain.form.FormsUnreadCountUseCase;
import com.syvavia.domain.group.GroupsGetUseCase;
import com.syvavia.domain.group.UpdateGroupLastSeenUC;
import com.syvavia.domain.group.multi.GroupsSyncUC;
import com.syvavia.domain.task.TasksUnreadCountUseCase;
import com.syvavia.presentation.chatlist.ChatListFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The eleven provider fields correspond one-to-one, and in the same order, to the parameters of
 * providePresenter.
 */
public final class RecentsListFragmentModule_MembersInjector implements MembersInjector<RecentsListFragmentModule> {
  private final Provider<GroupsSyncUC> syncUCProvider;

  private final Provider<GroupsGetUseCase> getUCProvider;

  private final Provider<UpdateGroupLastSeenUC> updateGroupLastSeenUCProvider;

  private final Provider<BannerGetUseCase> bannerUCProvider;

  private final Provider<FormsUnreadCountUseCase> formsUCProvider;

  private final Provider<TasksUnreadCountUseCase> tasksUCProvider;

  private final Provider<SubscribeUserLastSeenUC> subscribeUserLastSeenUCProvider;

  private final Provider<UnsubscribeUserLastSeenUC> unsubscribeUserLastSeenUCProvider;

  private final Provider<NetworkMQTTOnMessage> onMessageProvider;

  private final Provider<MQTTOnFinalStates> mqttOnFinalStatesProvider;

  /**
   * The View provider is the only dependency that is not a use case. It supplies the screen the
   * presenter will drive.
   */
  private final Provider<ChatListFragmentContract.View> viewProvider;

  /**
   * The constructor only stores the providers. No use case or View is requested until
   * injectMembers is called, so building this injector has no side effects on its dependencies.
   */
  public RecentsListFragmentModule_MembersInjector(Provider<GroupsSyncUC> syncUCProvider,
      Provider<GroupsGetUseCase> getUCProvider,
      Provider<UpdateGroupLastSeenUC> updateGroupLastSeenUCProvider,
      Provider<BannerGetUseCase> bannerUCProvider, Provider<FormsUnreadCountUseCase> formsUCProvider,
      Provider<TasksUnreadCountUseCase> tasksUCProvider,
      Provider<SubscribeUserLastSeenUC> subscribeUserLastSeenUCProvider,
      Provider<UnsubscribeUserLastSeenUC> unsubscribeUserLastSeenUCProvider,
      Provider<NetworkMQTTOnMessage> onMessageProvider,
      Provider<MQTTOnFinalStates> mqttOnFinalStatesProvider,
      Provider<ChatListFragmentContract.View> viewProvider) {
    this.syncUCProvider = syncUCProvider;
    this.getUCProvider = getUCProvider;
    this.updateGroupLastSeenUCProvider = updateGroupLastSeenUCProvider;
    this.bannerUCProvider = bannerUCProvider;
    this.formsUCProvider = formsUCProvider;
    this.tasksUCProvider = tasksUCProvider;
    this.subscribeUserLastSeenUCProvider = subscribeUserLastSeenUCProvider;
    this.unsubscribeUserLastSeenUCProvider = unsubscribeUserLastSeenUCProvider;
    this.onMessageProvider = onMessageProvider;
    this.mqttOnFinalStatesProvider = mqttOnFinalStatesProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Equivalent to the constructor, returned as the MembersInjector interface. Providers must be
   * passed in this fixed parameter order.
   */
  public static MembersInjector<RecentsListFragmentModule> create(
      Provider<GroupsSyncUC> syncUCProvider, Provider<GroupsGetUseCase> getUCProvider,
      Provider<UpdateGroupLastSeenUC> updateGroupLastSeenUCProvider,
      Provider<BannerGetUseCase> bannerUCProvider, Provider<FormsUnreadCountUseCase> formsUCProvider,
      Provider<TasksUnreadCountUseCase> tasksUCProvider,
      Provider<SubscribeUserLastSeenUC> subscribeUserLastSeenUCProvider,
      Provider<UnsubscribeUserLastSeenUC> unsubscribeUserLastSeenUCProvider,
      Provider<NetworkMQTTOnMessage> onMessageProvider,
      Provider<MQTTOnFinalStates> mqttOnFinalStatesProvider,
      Provider<ChatListFragmentContract.View> viewProvider) {
    return new RecentsListFragmentModule_MembersInjector(syncUCProvider, getUCProvider, updateGroupLastSeenUCProvider, bannerUCProvider, formsUCProvider, tasksUCProvider, subscribeUserLastSeenUCProvider, unsubscribeUserLastSeenUCProvider, onMessageProvider, mqttOnFinalStatesProvider, viewProvider);
  }

  @Override
  public void injectMembers(RecentsListFragmentModule instance) {
    // Each provider's get is called exactly once per injectMembers call, left to right in
    // parameter order. Dependencies are therefore created in that order, and a provider that
    // throws stops the ones after it from being asked.
    injectProvidePresenter(instance, syncUCProvider.get(), getUCProvider.get(), updateGroupLastSeenUCProvider.get(), bannerUCProvider.get(), formsUCProvider.get(), tasksUCProvider.get(), subscribeUserLastSeenUCProvider.get(), unsubscribeUserLastSeenUCProvider.get(), onMessageProvider.get(), mqttOnFinalStatesProvider.get(), viewProvider.get());
  }

  /**
   * Static, so it needs no providers. It hands its arguments unchanged to the module's
   * providePresenter and returns the Presenter that method produces.
   */
  public static ChatListFragmentContract.Presenter injectProvidePresenter(
      RecentsListFragmentModule instance, GroupsSyncUC syncUC, GroupsGetUseCase getUC,
      UpdateGroupLastSeenUC updateGroupLastSeenUC, BannerGetUseCase bannerUC,
      FormsUnreadCountUseCase formsUC, TasksUnreadCountUseCase tasksUC,
      SubscribeUserLastSeenUC subscribeUserLastSeenUC,
      UnsubscribeUserLastSeenUC unsubscribeUserLastSeenUC, NetworkMQTTOnMessage onMessage,
      MQTTOnFinalStates mqttOnFinalStates, ChatListFragmentContract.View view) {
    return instance.providePresenter(syncUC, getUC, updateGroupLastSeenUC, bannerUC, formsUC, tasksUC, subscribeUserLastSeenUC, unsubscribeUserLastSeenUC, onMessage, mqttOnFinalStates, view);
  }
}

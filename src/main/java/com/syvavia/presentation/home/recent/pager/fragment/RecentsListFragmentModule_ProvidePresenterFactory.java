/*
 * Dagger factory that supplies the chat list presenter for the recents list. get reads a value
 * from each of eleven providers and hands them, with the module, to the static providePresenter.
 * That method calls the module's providePresenter and rejects a null result. Nothing is cached
 * here, so each get call asks every provider again and asks the module for a new presenter. Inside
 * RecentsListFragmentComponent, the view provider returns the view bound through that component's
 * factory.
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentsListFragmentModule_ProvidePresenterFactory
    implements Factory<ChatListFragmentContract.Presenter> {
  /**
   * Module instance whose providePresenter builds the presenter; this factory only gathers the
   * arguments for it.
   */
  private final RecentsListFragmentModule module;

  /**
   * Use case providers, each read once per get call and passed in the order the module method
   * declares.
   */
  private final Provider<GroupsSyncUC> syncUCProvider;

  private final Provider<GroupsGetUseCase> getUCProvider;

  private final Provider<UpdateGroupLastSeenUC> updateGroupLastSeenUCProvider;

  private final Provider<BannerGetUseCase> bannerUCProvider;

  private final Provider<FormsUnreadCountUseCase> formsUCProvider;

  private final Provider<TasksUnreadCountUseCase> tasksUCProvider;

  private final Provider<SubscribeUserLastSeenUC> subscribeUserLastSeenUCProvider;

  private final Provider<UnsubscribeUserLastSeenUC> unsubscribeUserLastSeenUCProvider;

  /**
   * Sources for MQTT messages and final states, passed as the ninth and tenth arguments.
   */
  private final Provider<NetworkMQTTOnMessage> onMessageProvider;

  private final Provider<MQTTOnFinalStates> mqttOnFinalStatesProvider;

  /**
   * Supplies the view the presenter works with; it is passed as the last argument.
   */
  private final Provider<ChatListFragmentContract.View> viewProvider;

  /**
   * Only stores the module and providers and calls none of them, so no dependency is created until
   * get runs.
   */
  public RecentsListFragmentModule_ProvidePresenterFactory(RecentsListFragmentModule module,
      Provider<GroupsSyncUC> syncUCProvider, Provider<GroupsGetUseCase> getUCProvider,
      Provider<UpdateGroupLastSeenUC> updateGroupLastSeenUCProvider,
      Provider<BannerGetUseCase> bannerUCProvider, Provider<FormsUnreadCountUseCase> formsUCProvider,
      Provider<TasksUnreadCountUseCase> tasksUCProvider,
      Provider<SubscribeUserLastSeenUC> subscribeUserLastSeenUCProvider,
      Provider<UnsubscribeUserLastSeenUC> unsubscribeUserLastSeenUCProvider,
      Provider<NetworkMQTTOnMessage> onMessageProvider,
      Provider<MQTTOnFinalStates> mqttOnFinalStatesProvider,
      Provider<ChatListFragmentContract.View> viewProvider) {
    this.module = module;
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

  @Override
  public ChatListFragmentContract.Presenter get() {
    // The argument order must match providePresenter's parameter order. Every slot has a distinct
    // type, so swapping two arguments would fail to compile.
    return providePresenter(module, syncUCProvider.get(), getUCProvider.get(), updateGroupLastSeenUCProvider.get(), bannerUCProvider.get(), formsUCProvider.get(), tasksUCProvider.get(), subscribeUserLastSeenUCProvider.get(), unsubscribeUserLastSeenUCProvider.get(), onMessageProvider.get(), mqttOnFinalStatesProvider.get(), viewProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static RecentsListFragmentModule_ProvidePresenterFactory create(
      RecentsListFragmentModule module, Provider<GroupsSyncUC> syncUCProvider,
      Provider<GroupsGetUseCase> getUCProvider,
      Provider<UpdateGroupLastSeenUC> updateGroupLastSeenUCProvider,
      Provider<BannerGetUseCase> bannerUCProvider, Provider<FormsUnreadCountUseCase> formsUCProvider,
      Provider<TasksUnreadCountUseCase> tasksUCProvider,
      Provider<SubscribeUserLastSeenUC> subscribeUserLastSeenUCProvider,
      Provider<UnsubscribeUserLastSeenUC> unsubscribeUserLastSeenUCProvider,
      Provider<NetworkMQTTOnMessage> onMessageProvider,
      Provider<MQTTOnFinalStates> mqttOnFinalStatesProvider,
      Provider<ChatListFragmentContract.View> viewProvider) {
    return new RecentsListFragmentModule_ProvidePresenterFactory(module, syncUCProvider, getUCProvider, updateGroupLastSeenUCProvider, bannerUCProvider, formsUCProvider, tasksUCProvider, subscribeUserLastSeenUCProvider, unsubscribeUserLastSeenUCProvider, onMessageProvider, mqttOnFinalStatesProvider, viewProvider);
  }

  /**
   * Usable without providers when the caller already holds every dependency.
   */
  public static ChatListFragmentContract.Presenter providePresenter(
      RecentsListFragmentModule module, GroupsSyncUC syncUC, GroupsGetUseCase getUC,
      UpdateGroupLastSeenUC updateGroupLastSeenUC, BannerGetUseCase bannerUC,
      FormsUnreadCountUseCase formsUC, TasksUnreadCountUseCase tasksUC,
      SubscribeUserLastSeenUC subscribeUserLastSeenUC,
      UnsubscribeUserLastSeenUC unsubscribeUserLastSeenUC, NetworkMQTTOnMessage onMessage,
      MQTTOnFinalStates mqttOnFinalStates, ChatListFragmentContract.View view) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(module.providePresenter(syncUC, getUC, updateGroupLastSeenUC, bannerUC, formsUC, tasksUC, subscribeUserLastSeenUC, unsubscribeUserLastSeenUC, onMessage, mqttOnFinalStates, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}

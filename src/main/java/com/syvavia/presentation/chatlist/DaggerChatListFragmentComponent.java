/*
 * Builds the chat list fragment's presenter and injects it into the fragment. Factory.create
 * checks its three arguments and creates new SocketScope, GroupDataModule and
 * ChatListFragmentModule instances. inject then builds the presenter through getPresenter, which
 * assembles the group use cases from a group repository and the socket use cases from a
 * SocketDomain. Nothing is cached: every getter reruns its provide methods and constructors, so
 * each inject call builds a new presenter together with its whole dependency graph.
 */
package com.syvavia.presentation.chatlist;

import android.app.Application;

import com.syvavia.core.ClientProperties;
import com.syvavia.core.domain.mqtt.MQTTOnFinalStates;
import com.syvavia.core.domain.network.mqtt.NetworkMQTTOnMessage;
import com.syvavia.core.domain.socket.SocketDomain;
import com.syvavia.core.domain.user.SubscribeUserLastSeenUC;
import com.syvavia.core.domain.user.UnsubscribeUserLastSeenUC;
import com.syvavia.core.model.socket.SocketLiveEvent;
import com.syvavia.core.model.socket.SocketPreferenceStore;
import com.syvavia.core.model.socket.SocketRepository;
import com.syvavia.core.model.socket.SocketScope;
import com.syvavia.core.model.socket.SocketScope_EventFactory;
import com.syvavia.core.model.socket.SocketScope_PreferencesFactory;
import com.syvavia.core.model.socket.SocketScope_RemoteFactory;
import com.syvavia.data.group.di.GroupDataModule;
import com.syvavia.data.group.di.GroupDataModule_ProvideLocalDataStoreFactory;
import com.syvavia.data.group.di.GroupDataModule_ProvideRemoteDataStoreFactory;
import com.syvavia.data.group.di.GroupDataModule_ProvideRepositoryFactory;
import com.syvavia.data.group.repository.GroupRepository;
import com.syvavia.domain.group.GroupsGetUseCase;
import com.syvavia.domain.group.UpdateGroupLastSeenUC;
import com.syvavia.domain.group.multi.GroupsSyncUC;

import dagger.internal.Preconditions;

public final class DaggerChatListFragmentComponent implements ChatListFragmentComponent {
  private final GroupDataModule groupDataModule;

  private final SocketScope socketScope;

  private final Application application;

  private final ChatListFragmentContract.View view;

  private final ChatListFragmentModule chatListFragmentModule;

  /**
   * Private so instances come only from factory().create; the modules live as long as the
   * component, but the objects built from them do not.
   */
  private DaggerChatListFragmentComponent(SocketScope socketScopeParam,
      GroupDataModule groupDataModuleParam, ChatListFragmentModule chatListFragmentModuleParam,
      Application applicationParam, ClientProperties clientPropertiesParam,
      ChatListFragmentContract.View viewParam) {
    this.groupDataModule = groupDataModuleParam;
    this.socketScope = socketScopeParam;
    this.application = applicationParam;
    this.view = viewParam;
    this.chatListFragmentModule = chatListFragmentModuleParam;
  }

  public static ChatListFragmentComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The repository is assembled from the module's local and remote data stores, and both are
   * obtained again on every call.
   */
  private GroupRepository getGroupRepository() {
    return GroupDataModule_ProvideRepositoryFactory.provideRepository(groupDataModule, GroupDataModule_ProvideLocalDataStoreFactory.provideLocalDataStore(groupDataModule), GroupDataModule_ProvideRemoteDataStoreFactory.provideRemoteDataStore(groupDataModule));
  }

  /**
   * getGroupsSyncUC, getGroupsGetUseCase and getUpdateGroupLastSeenUC each call
   * getGroupRepository, so building one presenter runs getGroupRepository three times.
   */
  private GroupsSyncUC getGroupsSyncUC() {
    return new GroupsSyncUC(getGroupRepository());
  }

  private GroupsGetUseCase getGroupsGetUseCase() {
    return new GroupsGetUseCase(getGroupRepository());
  }

  private UpdateGroupLastSeenUC getUpdateGroupLastSeenUC() {
    return new UpdateGroupLastSeenUC(getGroupRepository());
  }

  private SocketLiveEvent getSocketLiveEvent() {
    return SocketScope_EventFactory.event(socketScope, application);
  }

  private SocketPreferenceStore getSocketPreferenceStore() {
    return SocketScope_PreferencesFactory.preferences(socketScope, application);
  }

  private SocketRepository getSocketRepository() {
    // Combines the scope's remote source with a live event and a preference store, both of which
    // are built with the application.
    return new SocketRepository(SocketScope_RemoteFactory.remote(socketScope), getSocketLiveEvent(), getSocketPreferenceStore());
  }

  /**
   * Each of the four socket-based use case getters below calls this once, so building one
   * presenter runs this whole chain four times.
   */
  private SocketDomain getSocketDomain() {
    return new SocketDomain(getSocketRepository());
  }

  private SubscribeUserLastSeenUC getSubscribeUserLastSeenUC() {
    return new SubscribeUserLastSeenUC(getSocketDomain());
  }

  private UnsubscribeUserLastSeenUC getUnsubscribeUserLastSeenUC() {
    return new UnsubscribeUserLastSeenUC(getSocketDomain());
  }

  private NetworkMQTTOnMessage getNetworkMQTTOnMessage() {
    return new NetworkMQTTOnMessage(getSocketDomain());
  }

  private MQTTOnFinalStates getMQTTOnFinalStates() {
    return new MQTTOnFinalStates(getSocketDomain());
  }

  private ChatListFragmentContract.Presenter getPresenter() {
    // The argument order must match providePresenter's parameter list, and view is the one that
    // was passed to Factory.create.
    return ChatListFragmentModule_ProvidePresenterFactory.providePresenter(chatListFragmentModule, getGroupsSyncUC(), getGroupsGetUseCase(), getUpdateGroupLastSeenUC(), getSubscribeUserLastSeenUC(), getUnsubscribeUserLastSeenUC(), getNetworkMQTTOnMessage(), getMQTTOnFinalStates(), view);
  }

  @Override
  public void inject(ChatListFragment fragment) {
    injectChatListFragment(fragment);
  }

  /**
   * Returns the same fragment so the call can be chained, but inject does not use the return
   * value.
   */
  private ChatListFragment injectChatListFragment(ChatListFragment instance) {
    ChatListFragment_MembersInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  private static final class Factory implements ChatListFragmentComponent.Factory {
    @Override
    public ChatListFragmentComponent create(Application application,
        ClientProperties clientProperties, ChatListFragmentContract.View view) {
      // Any null argument throws a NullPointerException here, before any module is created.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(clientProperties);
      Preconditions.checkNotNull(view);
      return new DaggerChatListFragmentComponent(new SocketScope(), new GroupDataModule(), new ChatListFragmentModule(), application, clientProperties, view);
    }
  }
}

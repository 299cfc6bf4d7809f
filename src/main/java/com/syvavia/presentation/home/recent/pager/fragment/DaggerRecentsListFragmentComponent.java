/*
 * Assembles the presenter for the recents list fragment from six data modules and three
 * caller-supplied values: the Application, the ClientProperties and the chat list View. The
 * factory null-checks those three values and creates fresh module instances. Each private getter
 * builds one link of a chain: module-provided local and remote data stores feed a repository,
 * repositories feed use cases, and the socket scope plus Application feed one socket repository
 * and domain. getPresenter gathers ten use cases and the View into the module's providePresenter.
 * inject sets that presenter on the fragment. Nothing is cached in fields, so every inject
 * rebuilds all repositories and use cases.
 */
package com.syvavia.presentation.home.recent.pager.fragment;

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
import com.syvavia.data.RealmModule;
import com.syvavia.data.RealmModule_RealmFactory;
import com.syvavia.data.banner.BannerModule;
import com.syvavia.data.banner.BannerModule_ProvideLocalDataStoreFactory;
import com.syvavia.data.banner.BannerModule_ProvideRemoteDataStoreFactory;
import com.syvavia.data.banner.BannerModule_ProvideRepositoryFactory;
import com.syvavia.data.banner.repository.BannerRepository;
import com.syvavia.data.form.datastore.local.FormLocalDataStore;
import com.syvavia.data.form.di.FormDataModule;
import com.syvavia.data.form.di.FormDataModule_ProvideLocalDataStoreFactory;
import com.syvavia.data.form.di.FormDataModule_ProvideRemoteDataStoreFactory;
import com.syvavia.data.form.di.FormDataModule_ProvideRepositoryFactory;
import com.syvavia.data.form.repository.FormRepository;
import com.syvavia.data.group.di.GroupDataModule;
import com.syvavia.data.group.di.GroupDataModule_ProvideLocalDataStoreFactory;
import com.syvavia.data.group.di.GroupDataModule_ProvideRemoteDataStoreFactory;
import com.syvavia.data.group.di.GroupDataModule_ProvideRepositoryFactory;
import com.syvavia.data.group.repository.GroupRepository;
import com.syvavia.data.task.di.TaskDataModule;
import com.syvavia.data.task.di.TaskDataModule_ProvideLocalDataStoreFactory;
import com.syvavia.data.task.di.TaskDataModule_ProvideRemoteDataStoreFactory;
import com.syvavia.data.task.di.TaskDataModule_ProvideRepositoryFactory;
import com.syvavia.data.task.repository.TaskRepository;
import com.syvavia.domain.banner.BannerGetUseCase;
import com.syvavia.domain.form.FormsUnreadCountUseCase;
import com.syvavia.domain.group.GroupsGetUseCase;
import com.syvavia.domain.group.UpdateGroupLastSeenUC;
import com.syvavia.domain.group.multi.GroupsSyncUC;
import com.syvavia.domain.task.TasksUnreadCountUseCase;
import com.syvavia.presentation.chatlist.ChatListFragmentContract;
import com.syvavia.presentation.chatlist.ChatListFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRecentsListFragmentComponent implements RecentsListFragmentComponent {
  private final GroupDataModule groupDataModule;

  private final BannerModule bannerModule;

  private final RealmModule realmModule;

  private final FormDataModule formDataModule;

  private final TaskDataModule taskDataModule;

  private final Application application;

  private final SocketScope socketScope;

  private final ChatListFragmentContract.View view;

  private final RecentsListFragmentModule recentsListFragmentModule;

  /**
   * Parameters arrive in a different order from the field assignments below. Only the type and
   * name of each parameter decide which field it lands in.
   */
  private DaggerRecentsListFragmentComponent(SocketScope socketScopeParam,
      FormDataModule formDataModuleParam, RealmModule realmModuleParam,
      GroupDataModule groupDataModuleParam, BannerModule bannerModuleParam,
      TaskDataModule taskDataModuleParam,
      RecentsListFragmentModule recentsListFragmentModuleParam, Application applicationParam,
      ClientProperties clientPropertiesParam, ChatListFragmentContract.View viewParam) {
    this.groupDataModule = groupDataModuleParam;
    this.bannerModule = bannerModuleParam;
    this.realmModule = realmModuleParam;
    this.formDataModule = formDataModuleParam;
    this.taskDataModule = taskDataModuleParam;
    this.socketScope = socketScopeParam;
    this.application = applicationParam;
    this.view = viewParam;
    this.recentsListFragmentModule = recentsListFragmentModuleParam;
  }

  public static RecentsListFragmentComponent.Factory factory() {
    return new Factory();
  }

  private GroupRepository getGroupRepository() {
    // The local and remote group stores both come from the same groupDataModule and are passed
    // straight into provideRepository. Three group use cases each call this getter, so a presenter
    // build goes through the module's provide methods three separate times.
    return GroupDataModule_ProvideRepositoryFactory.provideRepository(groupDataModule, GroupDataModule_ProvideLocalDataStoreFactory.provideLocalDataStore(groupDataModule), GroupDataModule_ProvideRemoteDataStoreFactory.provideRemoteDataStore(groupDataModule));
  }

  private GroupsSyncUC getGroupsSyncUC() {
    return new GroupsSyncUC(getGroupRepository());
  }

  private GroupsGetUseCase getGroupsGetUseCase() {
    return new GroupsGetUseCase(getGroupRepository());
  }

  private UpdateGroupLastSeenUC getUpdateGroupLastSeenUC() {
    return new UpdateGroupLastSeenUC(getGroupRepository());
  }

  private BannerRepository getBannerRepository() {
    // Follows the same local-store, remote-store, repository pattern as groups. Here the banner
    // module alone supplies all three pieces.
    return BannerModule_ProvideRepositoryFactory.provideRepository(bannerModule, BannerModule_ProvideLocalDataStoreFactory.provideLocalDataStore(bannerModule), BannerModule_ProvideRemoteDataStoreFactory.provideRemoteDataStore(bannerModule));
  }

  private BannerGetUseCase getBannerGetUseCase() {
    return new BannerGetUseCase(getBannerRepository());
  }

  private FormLocalDataStore getFormLocalDataStore() {
    // Unlike the group, banner and task local stores, the form local store also needs a Realm
    // handle. That handle comes from the RealmModule supplied in create.
    return FormDataModule_ProvideLocalDataStoreFactory.provideLocalDataStore(formDataModule, RealmModule_RealmFactory.realm(realmModule));
  }

  private FormRepository getFormRepository() {
    // Takes the Realm-backed local store built above and the module's remote store. The forms
    // unread-count use case is the only consumer.
    return FormDataModule_ProvideRepositoryFactory.provideRepository(formDataModule, getFormLocalDataStore(), FormDataModule_ProvideRemoteDataStoreFactory.provideRemoteDataStore(formDataModule));
  }

  private FormsUnreadCountUseCase getFormsUnreadCountUseCase() {
    return new FormsUnreadCountUseCase(getFormRepository());
  }

  private TaskRepository getTaskRepository() {
    // Task repository wiring mirrors the group one, with every piece supplied by taskDataModule
    // and no Realm involved.
    return TaskDataModule_ProvideRepositoryFactory.provideRepository(taskDataModule, TaskDataModule_ProvideLocalDataStoreFactory.provideLocalDataStore(taskDataModule), TaskDataModule_ProvideRemoteDataStoreFactory.provideRemoteDataStore(taskDataModule));
  }

  private TasksUnreadCountUseCase getTasksUnreadCountUseCase() {
    return new TasksUnreadCountUseCase(getTaskRepository());
  }

  private SocketLiveEvent getSocketLiveEvent() {
    // The socket live event and the socket preference store both depend on the Application kept
    // from create. They are built per call rather than shared.
    return SocketScope_EventFactory.event(socketScope, application);
  }

  private SocketPreferenceStore getSocketPreferenceStore() {
    return SocketScope_PreferencesFactory.preferences(socketScope, application);
  }

  private SocketRepository getSocketRepository() {
    // The socket repository combines three pieces: the scope's remote source, a live event and a
    // preference store, each obtained fresh on this call.
    return new SocketRepository(SocketScope_RemoteFactory.remote(socketScope), getSocketLiveEvent(), getSocketPreferenceStore());
  }

  private SocketDomain getSocketDomain() {
    // Four presenter dependencies each call this getter: subscribe, unsubscribe, the MQTT message
    // handler and the MQTT final-state handler. One presenter build therefore creates four
    // separate SocketDomain and SocketRepository chains.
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
    // Arguments must stay in the exact order providePresenter declares: three group use cases,
    // then banner, forms and tasks, then the four socket-based ones, then the View. The View is
    // the same object passed to create.
    return RecentsListFragmentModule_ProvidePresenterFactory.providePresenter(recentsListFragmentModule, getGroupsSyncUC(), getGroupsGetUseCase(), getUpdateGroupLastSeenUC(), getBannerGetUseCase(), getFormsUnreadCountUseCase(), getTasksUnreadCountUseCase(), getSubscribeUserLastSeenUC(), getUnsubscribeUserLastSeenUC(), getNetworkMQTTOnMessage(), getMQTTOnFinalStates(), view);
  }

  @Override
  public void inject(RecentsListFragment fragment) {
    injectRecentsListFragment(fragment);
  }

  private RecentsListFragment injectRecentsListFragment(RecentsListFragment instance) {
    // The presenter is set through the chat list fragment's members injector. The full use-case
    // chain is built at this moment, once per inject call.
    ChatListFragment_MembersInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  private static final class Factory implements RecentsListFragmentComponent.Factory {
    @Override
    public RecentsListFragmentComponent create(Application applicationParam,
        ClientProperties clientPropertiesParam, ChatListFragmentContract.View viewParam) {
      // All three create arguments are null-checked up front. ClientProperties is checked as well,
      // even though no getter in this class reads it.
      Preconditions.checkNotNull(applicationParam);
      Preconditions.checkNotNull(clientPropertiesParam);
      Preconditions.checkNotNull(viewParam);
      // Every component gets its own new instance of each of the six modules. No module state is
      // shared between two components created by this factory.
      return new DaggerRecentsListFragmentComponent(new SocketScope(), new FormDataModule(), new RealmModule(), new GroupDataModule(), new BannerModule(), new TaskDataModule(), new RecentsListFragmentModule(), applicationParam, clientPropertiesParam, viewParam);
    }
  }
}

/*
 * Dagger module that turns the use cases and view bound elsewhere into the presenter for the
 * recents list. It pulls in the form, banner, group and task data modules so their bindings reach
 * the component. providePresenter passes everything straight into RecentsListFragmentPresenter.
 */
package com.syvavia.presentation.home.recent.pager.fragment

import com.syvavia.data.banner.BannerModule
import com.syvavia.core.domain.mqtt.MQTTOnFinalStates
import com.syvavia.core.domain.network.mqtt.NetworkMQTTOnMessage
import com.syvavia.core.domain.user.SubscribeUserLastSeenUC
import com.syvavia.core.domain.user.UnsubscribeUserLastSeenUC
import com.syvavia.data.form.di.FormDataModule
import com.syvavia.data.group.di.GroupDataModule
import com.syvavia.data.task.di.TaskDataModule
import com.syvavia.domain.banner.BannerGetUseCase
import com.syvavia.domain.form.FormsUnreadCountUseCase
import com.syvavia.domain.group.GroupsGetUseCase
import com.syvavia.domain.group.UpdateGroupLastSeenUC
import com.syvavia.domain.group.multi.GroupsSyncUC
import com.syvavia.domain.task.TasksUnreadCountUseCase
import com.syvavia.presentation.chatlist.ChatListFragmentContract

import dagger.Module
import dagger.Provides

import javax.inject.Inject

@Module(includes = [
    FormDataModule::class,
    BannerModule::class,
    GroupDataModule::class,
    TaskDataModule::class
])
class RecentsListFragmentModule {

    /**
     * Unscoped, so each request for the presenter builds a new one. The view comes last here but
     * goes first to the constructor; the other ten arguments keep their order.
     */
    @Provides
    @Inject
    fun providePresenter(
            syncUC: GroupsSyncUC,
            getUC: GroupsGetUseCase,
            updateGroupLastSeenUC: UpdateGroupLastSeenUC,
            bannerUC: BannerGetUseCase,
            formsUC: FormsUnreadCountUseCase,
            tasksUC: TasksUnreadCountUseCase,
            subscribeUserLastSeenUC: SubscribeUserLastSeenUC,
            unsubscribeUserLastSeenUC: UnsubscribeUserLastSeenUC,
            onMessage: NetworkMQTTOnMessage,
            mqttOnFinalStates: MQTTOnFinalStates,
            view: ChatListFragmentContract.View
    ): ChatListFragmentContract.Presenter =
            RecentsListFragmentPresenter(
                view,
                syncUC,
                getUC,
                updateGroupLastSeenUC,
                bannerUC,
                formsUC,
                tasksUC,
                subscribeUserLastSeenUC,
                unsubscribeUserLastSeenUC,
                onMessage,
                mqttOnFinalStates
            )

}

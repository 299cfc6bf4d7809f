/*
 * Supplies the chat list presenter to the component. Dagger resolves each use case and MQTT source
 * from the component's modules and takes the view from the factory's bound instance. It then
 * passes them all to the presenter constructor in the order that constructor declares.
 */
package com.syvavia.presentation.chatlist

import com.syvavia.core.domain.mqtt.MQTTOnFinalStates
import com.syvavia.core.domain.network.mqtt.NetworkMQTTOnMessage
import com.syvavia.core.domain.user.SubscribeUserLastSeenUC
import com.syvavia.core.domain.user.UnsubscribeUserLastSeenUC
import com.syvavia.domain.group.GroupsGetUseCase
import com.syvavia.domain.group.UpdateGroupLastSeenUC
import com.syvavia.domain.group.multi.GroupsSyncUC
import dagger.Module
import dagger.Provides
import javax.inject.Inject

@Module
class ChatListFragmentModule {

    /**
     * The method has no scope annotation, so each request for a Presenter builds a new one.
     */
    @Provides
    @Inject
    fun providePresenter(
        groupsSyncUC: GroupsSyncUC,
        groupsGetUC: GroupsGetUseCase,
        updateGroupLastSeenUC: UpdateGroupLastSeenUC,
        subscribeUserLastSeenUC: SubscribeUserLastSeenUC,
        unsubscribeUserLastSeenUC: UnsubscribeUserLastSeenUC,
        onMessage: NetworkMQTTOnMessage,
        mqttOnFinalStates: MQTTOnFinalStates,
        view: ChatListFragmentContract.View
    ): ChatListFragmentContract.Presenter = ChatListFragmentPresenter(
        view, groupsSyncUC, groupsGetUC, updateGroupLastSeenUC,
        subscribeUserLastSeenUC, unsubscribeUserLastSeenUC, onMessage, mqttOnFinalStates
    )
}

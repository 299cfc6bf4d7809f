package com.syvavia.presentation.chatlist

import com.syvavia.Models.GroupDB
import com.syvavia.common.rx.EmptyConsumer
import com.syvavia.core.domain.mqtt.MQTTOnFinalStates
import com.syvavia.core.domain.network.mqtt.NetworkMQTTOnMessage
import com.syvavia.core.domain.user.SubscribeUserLastSeenUC
import com.syvavia.core.domain.user.UnsubscribeUserLastSeenUC
import com.syvavia.domain.group.GroupRequest
import com.syvavia.domain.group.GroupsGetUseCase
import com.syvavia.domain.group.UpdateGroupLastSeenUC
import com.syvavia.domain.group.multi.GroupsSyncUC
import com.syvavia.rx.ErrorConsumer
import com.syvavia.rxlifecycle.extension.untilLifecycleEnd
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

/** Shows the groups of the view's request and asks the server for them when the list resumes. */
open class ChatListFragmentPresenter(
    val view: ChatListFragmentContract.View,
    private val syncUC: GroupsSyncUC,
    private val getUC: GroupsGetUseCase,
    updateGroupLastSeenUC: UpdateGroupLastSeenUC,
    subscribeUserLastSeenUC: SubscribeUserLastSeenUC,
    unsubscribeUserLastSeenUC: UnsubscribeUserLastSeenUC,
    onMessage: NetworkMQTTOnMessage,
    mqttOnFinalStates: MQTTOnFinalStates
) : ChatListFragmentContract.Presenter {

    override fun onCreate() {
        getGroupsAsRequest(view.request).subscribe({ groups ->
            if (groups.isNotEmpty()) view.hideEmptyState()
            view.notifyDataSetChanged(groups)
        }, ErrorConsumer())
    }

    override fun onResume() {
        syncUC.execute(view.chatType.toGroupTypes().toTypedArray(), mapOf("skip" to 0, "limit" to PAGE_SIZE)).subscribe(EmptyConsumer<Any>(), ErrorConsumer())
    }

    fun getGroupsAsRequest(request: GroupRequest): Flowable<List<GroupDB>> =
        getUC.execute(request)
            .observeOn(AndroidSchedulers.mainThread())
            .untilLifecycleEnd(view.provider)

    private companion object {
        const val PAGE_SIZE = 15
    }
}

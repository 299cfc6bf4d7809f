package com.syvavia.presentation.chatlist

import com.syvavia.Models.GroupDB
import com.syvavia.Models.GroupType
import com.syvavia.chatroom.model.Type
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

/** Shows the groups of the view's request; asks the server for the first page when the list resumes and for the next when it is scrolled to its end. */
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

    private val requested = mutableSetOf(0)

    override fun onResume() = sync(0)

    /** The page after the last this list asked for, once it shows as many groups (other lists store groups it shows too). */
    override fun onScrolledToEnd(groupCount: Int) {
        val skip = requested.max() + PAGE_SIZE
        if (groupCount >= skip && requested.add(skip)) sync(skip)
    }

    private fun sync(skip: Int) {
        val types = view.chatType.toGroupTypes() + if (view.chatType == Type.ALL) listOf(GroupType.ANNOUNCEMENT.apiKey) else emptyList()
        if (skip > 0) view.showFooter(true)
        syncUC.execute(types.toTypedArray(), mapOf("skip" to skip, "limit" to PAGE_SIZE))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { if (skip > 0) view.showFooter(false) }
            .subscribe({}, { if (skip > 0) requested.remove(skip); ErrorConsumer().accept(it) })
    }

    fun getGroupsAsRequest(request: GroupRequest): Flowable<List<GroupDB>> =
        getUC.execute(request)
            .observeOn(AndroidSchedulers.mainThread())
            .untilLifecycleEnd(view.provider)

    private companion object {
        const val PAGE_SIZE = 15
    }
}

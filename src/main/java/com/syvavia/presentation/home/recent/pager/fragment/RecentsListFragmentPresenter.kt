/*
 * Builds the recent-chats list by merging five streams: banners, the groups for the view's
 * request, unread task and form counts, and the online user count. onCreate joins them with
 * combineLatest, so Combiner rebuilds the whole list whenever any source emits, but only after
 * every source has emitted at least once. The banner stream starts with an empty list so it never
 * holds back the first render. The task and form streams fall back to one default info object when
 * their feature is off.
 */
package com.syvavia.presentation.home.recent.pager.fragment

import com.syvavia.Models.GroupDB
import com.syvavia.common.rx.EmptyConsumer
import com.syvavia.config.EkoConfig
import com.syvavia.config.EkoFeature
import com.syvavia.core.domain.mqtt.MQTTOnFinalStates
import com.syvavia.core.domain.network.mqtt.NetworkMQTTOnMessage
import com.syvavia.core.domain.user.SubscribeUserLastSeenUC
import com.syvavia.core.domain.user.UnsubscribeUserLastSeenUC
import com.syvavia.data.user.GetOnlineUserCountUC
import com.syvavia.domain.banner.BannerGetUseCase
import com.syvavia.domain.form.FormsUnreadCountUseCase
import com.syvavia.domain.group.GroupsGetUseCase
import com.syvavia.domain.group.UpdateGroupLastSeenUC
import com.syvavia.domain.group.multi.GroupsSyncUC
import com.syvavia.domain.task.TasksUnreadCountUseCase
import com.syvavia.network.s.RxSocketSystemDataProcessor
import com.syvavia.presentation.chatlist.ChatListFormInfo
import com.syvavia.presentation.chatlist.ChatListFragmentContract
import com.syvavia.presentation.chatlist.ChatListFragmentPresenter
import com.syvavia.presentation.chatlist.ChatListOnlineUserCountInfo
import com.syvavia.presentation.chatlist.ChatListTaskInfo
import com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerData
import com.syvavia.rx.ErrorConsumer
import com.syvavia.rxlifecycle.extension.untilLifecycleEnd

import io.reactivex.Flowable
import io.reactivex.functions.Function5

class RecentsListFragmentPresenter(
    view: ChatListFragmentContract.View,
    syncUC: GroupsSyncUC,
    getUC: GroupsGetUseCase,
    updateGroupLastSeenUC: UpdateGroupLastSeenUC,
    val bannerUC: BannerGetUseCase,
    val formsCountUC: FormsUnreadCountUseCase,
    val tasksCountUC: TasksUnreadCountUseCase,
    subscribeUserLastSeenUC: SubscribeUserLastSeenUC,
    unsubscribeUserLastSeenUC: UnsubscribeUserLastSeenUC,
    onMessage: NetworkMQTTOnMessage,
    mqttOnFinalStates: MQTTOnFinalStates
): ChatListFragmentPresenter(view, syncUC, getUC, updateGroupLastSeenUC, subscribeUserLastSeenUC, unsubscribeUserLastSeenUC, onMessage, mqttOnFinalStates) {

    /**
     * Read once when the presenter is built. When the feature is off, the online-count row is
     * never shown, even if the count is positive.
     */
    private val onlineStatusEnable = EkoConfig().isFeatureEnabled(EkoFeature.ONLINE_INDICATOR)

    override fun onCreate() {
        // Any error from a source goes to ErrorConsumer. The mapped Boolean is ignored, because
        // Combiner works only through side effects on the view.
        Flowable.combineLatest(
            bannerAsRequest(),
            getGroupsAsRequest(view.request),
            tasksCountAsRequest(),
            formsCountAsRequest(),
            onlineUserCountAsRequest(),
            Combiner())
            .subscribe(EmptyConsumer(), ErrorConsumer())
    }

    private fun bannerAsRequest(): Flowable<List<ChatListBannerData>> {
        return bannerUC.execute()
            .startWith(emptyList<ChatListBannerData>())
            .untilLifecycleEnd(view.provider)
    }

    private fun tasksCountAsRequest(): Flowable<ChatListTaskInfo> {
        // A single default info keeps combineLatest from waiting forever on a disabled feature.
        // Combiner then adds no task row, assuming the default count is not positive.
        if(!RxSocketSystemDataProcessor.config.isFeatureEnabled(EkoFeature.TASK)) {
            return Flowable.just(ChatListTaskInfo())
        }
        return tasksCountUC.execute()
            .untilLifecycleEnd(view.provider)
    }

    private fun formsCountAsRequest(): Flowable<ChatListFormInfo> {
        // Same fallback as for tasks, but checked against the FORM feature.
        if(!RxSocketSystemDataProcessor.config.isFeatureEnabled(EkoFeature.FORM)) {
            return Flowable.just(ChatListFormInfo())
        }
        return formsCountUC.execute()
            .untilLifecycleEnd(view.provider)
    }

    private fun onlineUserCountAsRequest(): Flowable<ChatListOnlineUserCountInfo> {
        return GetOnlineUserCountUC().execute()
            .untilLifecycleEnd(view.provider)
    }

    inner class Combiner: Function5<List<ChatListBannerData>,List<GroupDB>,ChatListTaskInfo,ChatListFormInfo,ChatListOnlineUserCountInfo,Boolean> {
        override fun apply(bannerData: List<ChatListBannerData>,
                           groups: List<GroupDB>,
                           tasksInfo: ChatListTaskInfo,
                           formsInfo: ChatListFormInfo,
                           onlineUserCountInfo: ChatListOnlineUserCountInfo
                            ): Boolean {
            val chatListItems = arrayListOf<Any>()
            // The empty state is only hidden here. An empty group list leaves the view's
            // empty-state visibility unchanged.
            if(groups.isNotEmpty()) {
                chatListItems.addAll(groups)
                view.hideEmptyState()
            }
            // Header items are inserted at the top, so the last one added ends up first
            if(onlineUserCountInfo.count > 0 && onlineStatusEnable) chatListItems.add(0, onlineUserCountInfo)
            if(tasksInfo.count > 0) chatListItems.add(0, tasksInfo)
            if(formsInfo.count > 0) chatListItems.add(0, formsInfo)
            // Only the first banner is used, and only if it reports it should be added. With all
            // rows present, the final order is banner, forms, tasks, online count, then groups.
            if(bannerData.isNotEmpty() && bannerData[0].shouldBeAdded()) chatListItems.add(0, bannerData[0])

            // The view receives a freshly built list on each emission, never an incremental
            // change.
            view.notifyDataSetChanged(chatListItems)
            return true
        }
    }

}

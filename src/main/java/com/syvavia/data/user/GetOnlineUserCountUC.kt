package com.syvavia.data.user

import com.syvavia.data.preferences.EkoSharedPreferences
import com.syvavia.presentation.chatlist.ChatListOnlineUserCountInfo
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Flowable

/** The network's count of users online, as last stored; 0 before any. */
class GetOnlineUserCountUC {

    fun execute(): Flowable<ChatListOnlineUserCountInfo> =
        RxJavaInterop.toV2Flowable(EkoSharedPreferences.getOnlineUserCont().asObservable().map { ChatListOnlineUserCountInfo(it ?: 0) })
}

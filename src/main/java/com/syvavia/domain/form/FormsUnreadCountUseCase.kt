/*
 * Wraps each unread form count the repository emits in a ChatListFormInfo, giving one item per
 * count.
 */
package com.syvavia.domain.form

import com.syvavia.data.form.repository.FormRepository
import com.syvavia.presentation.chatlist.ChatListFormInfo
import io.reactivex.Flowable

class FormsUnreadCountUseCase(private val repository: FormRepository) {

    fun execute(): Flowable<ChatListFormInfo> = repository.getUnreadCount().map { ChatListFormInfo(it) }
}

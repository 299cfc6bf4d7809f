package com.syvavia.domain.task

import com.syvavia.data.task.repository.TaskRepository
import com.syvavia.presentation.chatlist.ChatListTaskInfo
import io.reactivex.Flowable

/** The stored count of unread tasks, refreshed from the server once. */
class TasksUnreadCountUseCase(private val repository: TaskRepository) {

    fun execute(): Flowable<ChatListTaskInfo> = repository.getUnreadCount().map { ChatListTaskInfo(it) }
        .mergeWith(repository.fetchUnreadCount().onErrorComplete())
}

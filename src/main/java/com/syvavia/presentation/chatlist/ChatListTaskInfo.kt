package com.syvavia.presentation.chatlist

/** The header row of the tasks waiting for the user. */
data class ChatListTaskInfo(val count: Int = 0)

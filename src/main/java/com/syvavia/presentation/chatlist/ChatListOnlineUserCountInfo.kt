package com.syvavia.presentation.chatlist

/** The header row of the users online now. */
data class ChatListOnlineUserCountInfo(val count: Int = 0)

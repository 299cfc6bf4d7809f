package com.syvavia.presentation.chatlist

/** The header row of the forms waiting for the user. */
data class ChatListFormInfo(val count: Int = 0)

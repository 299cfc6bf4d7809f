package com.syvavia.presentation.chatlist

/** The loading row at the end of a chat list. */
object ChatListFooter

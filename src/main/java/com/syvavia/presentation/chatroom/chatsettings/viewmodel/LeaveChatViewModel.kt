/*
 * Holds whether the leave button shows and whether the chat is a direct one.
 */
package com.syvavia.presentation.chatroom.chatsettings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LeaveChatViewModel : ViewModel() {
    val isVisible = MutableLiveData<Boolean>()
    val isDirectChat = MutableLiveData<Boolean>()
}

/*
 * Holds the title section's state as observable values, which the fragment mirrors onto its views
 * and the title presenter fills.
 */
package com.syvavia.presentation.chatroom.chatsettings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatTitleViewModel : ViewModel() {
    val isVisible = MutableLiveData<Boolean>()
    val chatTitle = MutableLiveData<String>()
    val titleLengthCount = MutableLiveData<String>()
    val isEditable = MutableLiveData<Boolean>()
    val isChatTitleValid = MutableLiveData<Boolean>()
}

package com.syvavia.presentation.chatroom.chatsettings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvavia.Models.GroupDB
import com.syvavia.Models.GroupSettingsDB
import com.syvavia.domain.group.permission.GroupPermission

/** The chat whose settings are shown: its group, settings and the signed-in user's permissions. */
class GroupDataViewModel(val groupId: String) : ViewModel() {
    val groupDB = MutableLiveData<GroupDB>()
    val groupSettingsDB = MutableLiveData<GroupSettingsDB>()
    val groupPermissions = MutableLiveData<List<GroupPermission>>()
}

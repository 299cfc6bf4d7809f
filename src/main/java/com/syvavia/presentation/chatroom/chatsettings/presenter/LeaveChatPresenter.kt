/*
 * Drives the leave-chat setting. At construction it mirrors the group permissions and group type
 * into LeaveChatViewModel. When leaveChat is called, it runs the leave use case for the current
 * groupId and maps each status in the result stream onto the view. Those statuses show or dismiss
 * the progress dialog, show an error, or exit the room.
 */
package com.syvavia.presentation.chatroom.chatsettings.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.Observer
import com.syvavia.Models.GroupType
import com.syvavia.domain.group.permission.GroupPermission
import com.syvavia.domain.group.settings.leavegroup.LeaveGroupUseCase
import com.syvavia.domain.group.settings.leavegroup.LeaveGroupUseCaseRequest
import com.syvavia.domain.group.settings.leavegroup.LeaveGroupUseCaseResult
import com.syvavia.presentation.chatroom.chatsettings.ChatSettingsContract
import com.syvavia.presentation.chatroom.chatsettings.viewmodel.GroupDataViewModel
import com.syvavia.presentation.chatroom.chatsettings.viewmodel.LeaveChatViewModel
import com.syvavia.presentation.extensions.livedata.observeUntil

class LeaveChatPresenter(
    val view: ChatSettingsContract.View,
    val lifecycleOwner: LifecycleOwner,
    val groupDataViewModel: GroupDataViewModel,
    val leaveChatViewModel: LeaveChatViewModel,
    val leaveGroupUseCase: LeaveGroupUseCase
) : ChatSettingsContract.LeaveChatPresenter {

    init {
        // Subscriptions start at construction, so the lifecycle owner must be usable by then.
        observeGroupData()
    }

    private fun observeGroupData() {
        groupDataViewModel.groupPermissions.observe(lifecycleOwner, Observer {
            // The leave option is visible only while the permissions contain LEAVE_GROUP.
            leaveChatViewModel.isVisible.value = (it.contains(GroupPermission.LEAVE_GROUP))
        })
        groupDataViewModel.groupDB.observe(lifecycleOwner, Observer{
            // isDirectChat is true only for DIRECT_V2 groups and false for every other type.
            leaveChatViewModel.isDirectChat.value = (GroupType.fromApiString(it.type) == GroupType.DIRECT_V2)
        })
    }

    override fun leaveChat() {
        // groupId is read at call time, so each call leaves whichever group the data view model
        // currently holds.
        val request = LeaveGroupUseCaseRequest(groupId = groupDataViewModel.groupId)
        // Stops observing after two results have been delivered
        LiveDataReactiveStreams.fromPublisher(leaveGroupUseCase.execute(request)).observeUntil(2, lifecycleOwner, Observer<LeaveGroupUseCaseResult> {
            processLeaveGroupResult(it)
        })
    }

    private fun processLeaveGroupResult(result: LeaveGroupUseCaseResult) {
        // SUCCESS and FAIL both dismiss the progress dialog before exiting or showing the error,
        // so no dialog is left open over the next screen. LOADING only shows progress.
        when (result.status) {
            LeaveGroupUseCase.Status.SUCCESS -> {
                view.dismissProgressDialog()
                view.exitChatRoom()
            }
            LeaveGroupUseCase.Status.FAIL -> {
                view.dismissProgressDialog()
                view.displayErrorDialog()
            }
            LeaveGroupUseCase.Status.LOADING -> {
                view.displayProgressDialog()
            }
        }
    }
}

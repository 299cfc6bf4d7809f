/*
 * Keeps the chat-title settings state in sync with the group data, and runs the title validation
 * and update requests. At construction it subscribes to the group, settings and permission
 * LiveData. From these it sets whether the title section is visible, which title is shown (falling
 * back to the generated name) and whether it can be edited. validateChatTitle and updateChatTitle
 * each turn a use-case publisher into LiveData observed on the lifecycle owner. Validation results
 * set the validity flag and the length counter, while update results drive the view's progress
 * dialog and its success callback.
 */
package com.syvavia.presentation.chatroom.chatsettings.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.Observer
import com.syvavia.Models.GroupType
import com.syvavia.domain.group.permission.GroupPermission
import com.syvavia.domain.group.settings.updategrouptitle.UpdateGroupTitleUseCase
import com.syvavia.domain.group.settings.updategrouptitle.UpdateGroupTitleUseCaseRequest
import com.syvavia.domain.group.settings.updategrouptitle.UpdateGroupTitleUseCaseResult
import com.syvavia.domain.group.settings.validategrouptitle.ValidateGroupTitleUseCase
import com.syvavia.domain.group.settings.validategrouptitle.ValidateGroupTitleUseCaseRequest
import com.syvavia.domain.group.settings.validategrouptitle.ValidateGroupTitleUseCaseResult
import com.syvavia.presentation.chatroom.chatsettings.ChatSettingsContract
import com.syvavia.presentation.chatroom.chatsettings.viewmodel.ChatTitleViewModel
import com.syvavia.presentation.chatroom.chatsettings.viewmodel.GroupDataViewModel

class ChatTitlePresenter(
    val view: ChatSettingsContract.ChatTitleView,
    val lifecycleOwner: LifecycleOwner,
    val groupDataViewModel: GroupDataViewModel,
    val chatTitleViewModel: ChatTitleViewModel,
    val validateGroupTitleUseCase: ValidateGroupTitleUseCase,
    val updateGroupTitleUseCase: UpdateGroupTitleUseCase
) : ChatSettingsContract.ChatTitlePresenter {

    /**
     * Holds the latest validation stream so the next validation can detach its observers;
     * otherwise a late result for an older title could overwrite the validity flag.
     */
    private var titleValidationLiveData: LiveData<ValidateGroupTitleUseCaseResult>? = null

    init {
        // Subscriptions start in init, so the lifecycle owner must already be usable when the
        // presenter is constructed.
        observeGroupData()
    }

    private fun observeGroupData() {
        groupDataViewModel.groupDB.observe(lifecycleOwner, Observer {
            val groupType = GroupType.fromApiString(it.type)
            // DIRECT_V2 groups hide the title section, and every other group type shows it.
            if (groupType == GroupType.DIRECT_V2) {
                chatTitleViewModel.isVisible.value = false
            } else {
                chatTitleViewModel.isVisible.value = true
            }
        })

        groupDataViewModel.groupSettingsDB.observe(lifecycleOwner, Observer {
            // A null or empty name falls back to generatedGroupName, so chatTitle is always set
            // from whichever value the settings carry.
            chatTitleViewModel.chatTitle.value =
                    if (it.name.isNullOrEmpty()) it.generatedGroupName else it.name
            // The counter is computed after chatTitle is assigned, so it reflects the new title.
            chatTitleViewModel.titleLengthCount.value = getTitleCountText()
        })

        groupDataViewModel.groupPermissions.observe(lifecycleOwner, Observer  {
            // Editing is allowed only while the permission set contains EDIT_GROUP.
            chatTitleViewModel.isEditable.value = it.contains(GroupPermission.EDIT_GROUP)
        })
    }

    override fun validateChatTitle() {
        // The !! throws if chatTitle has not been set yet. The untrimmed title is validated, while
        // the update sends the trimmed one.
        val request = ValidateGroupTitleUseCaseRequest(title = chatTitleViewModel.chatTitle.value!!)
        val liveData = LiveDataReactiveStreams.fromPublisher(validateGroupTitleUseCase.execute(request))
        titleValidationLiveData?.removeObservers(lifecycleOwner)
        titleValidationLiveData = liveData
        liveData.observe(lifecycleOwner, Observer {
            processTitleValidationResult(it)
        })
    }

    override fun updateChatTitle() {
        val request = UpdateGroupTitleUseCaseRequest(
            groupId = groupDataViewModel.groupId,
            title = chatTitleViewModel.chatTitle.value!!.trim())
        // Each call builds and observes a fresh stream, and no earlier update observer is removed
        // here.
        LiveDataReactiveStreams.fromPublisher(updateGroupTitleUseCase.execute(request)).observe(lifecycleOwner, Observer {
            processUpdateTitleResult(it)
        })
    }

    private fun processTitleValidationResult(result: ValidateGroupTitleUseCaseResult) {
        // Only the IS_VALID status marks the title valid; any other status clears the flag.
        chatTitleViewModel.isChatTitleValid.value = result.status == ValidateGroupTitleUseCase.Status.IS_VALID
        chatTitleViewModel.titleLengthCount.value = getTitleCountText()
    }

    private fun processUpdateTitleResult(result: UpdateGroupTitleUseCaseResult) {
        // LOADING shows the progress dialog, and both SUCCESS and FAIL dismiss it. Only SUCCESS
        // notifies the view, so a failure gives no other feedback here.
        when(result.status) {
            UpdateGroupTitleUseCase.Status.LOADING -> {
                view.displayProgressDialog()
            }
            UpdateGroupTitleUseCase.Status.SUCCESS -> {
                view.dismissProgressDialog()
                view.onUpdateChatTitleSuccess()
            }
            UpdateGroupTitleUseCase.Status.FAIL -> {
                view.dismissProgressDialog()
            }
        }
    }

    // Current title length against the maximum of 50 characters
    private fun getTitleCountText():String {
        // For example, the title "Team" yields "4/50". A null title yields "null/50", because the
        // null length is converted to a string.
        return "${chatTitleViewModel.chatTitle.value?.length.toString()}/50"
    }
}

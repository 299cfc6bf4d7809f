/*
 * Builds the chat settings screen by hand: one group repository, three view models and two
 * presenters are created with the view. Observers mirror the view models onto the title field,
 * length counter, save button and leave button. Text typed in the field flows back into the title
 * view model and is validated on each change. Two repository queries then fill the group view
 * model, which both presenters share. Subscriptions last until the view is destroyed. Saving and
 * leaving both end the screen by finishing the activity.
 */
package com.syvavia.presentation.chatroom.chatsettings

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syvavia.data.group.datastore.local.GroupLocalDataStoreImpl
import com.syvavia.data.group.datastore.remote.GroupRemoteDataStoreImpl
import com.syvavia.data.group.repository.GroupRepositoryImpl
import com.syvavia.domain.group.permission.GroupPermission
import com.syvavia.domain.group.settings.leavegroup.LeaveGroupUseCase
import com.syvavia.domain.group.settings.updategrouptitle.UpdateGroupTitleUseCase
import com.syvavia.domain.group.settings.validategrouptitle.ValidateGroupTitleUseCase
import com.syvavia.eko.R
import com.syvavia.eko.Utils.Dialogs
import com.syvavia.presentation.chatroom.chatsettings.presenter.ChatTitlePresenter
import com.syvavia.presentation.chatroom.chatsettings.presenter.LeaveChatPresenter
import com.syvavia.presentation.chatroom.chatsettings.viewmodel.ChatTitleViewModel
import com.syvavia.presentation.chatroom.chatsettings.viewmodel.GroupDataViewModel
import com.syvavia.presentation.chatroom.chatsettings.viewmodel.LeaveChatViewModel
import com.syvavia.rx.ErrorConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/** The settings of the chat in the GROUP_ID argument: its title, saved when valid, and leaving it (which closes the chat). */
class ChatSettingsFragment : Fragment(), ChatSettingsContract.View, ChatSettingsContract.ChatTitleView {

    /**
     * Holds both repository subscriptions. Cleared rather than disposed in onDestroyView, so it
     * can take new ones if the view is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null while no progress dialog is showing.
     */
    private var progress: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val repository = GroupRepositoryImpl(GroupLocalDataStoreImpl(), GroupRemoteDataStoreImpl())
        // The GROUP_ID argument is required; missing arguments or a missing id throw here.
        val group = GroupDataViewModel(requireArguments().getString(GROUP_ID)!!)
        val title = ChatTitleViewModel()
        val leave = LeaveChatViewModel()
        // Both presenters get the same group view model, so the group and permissions loaded below
        // reach each of them.
        val titlePresenter = ChatTitlePresenter(this, viewLifecycleOwner, group, title, ValidateGroupTitleUseCase(), UpdateGroupTitleUseCase(repository))
        val leavePresenter = LeaveChatPresenter(this, viewLifecycleOwner, group, leave, LeaveGroupUseCase(repository))

        val titleText = view.findViewById<EditText>(R.id.chat_settings_title)
        val save = view.findViewById<Button>(R.id.chat_settings_save)
        val leaveButton = view.findViewById<Button>(R.id.chat_settings_leave)
        title.isVisible.observe(viewLifecycleOwner, Observer { view.findViewById<View>(R.id.chat_settings_title_row).visibility = if (it) View.VISIBLE else View.GONE })
        // Sets the text only when it differs. setText fires afterTextChanged, which writes
        // chatTitle again, so an unconditional set would loop and also reset the cursor while
        // typing.
        title.chatTitle.observe(viewLifecycleOwner, Observer { if (titleText.text.toString() != it) titleText.setText(it) })
        title.titleLengthCount.observe(viewLifecycleOwner, Observer { view.findViewById<TextView>(R.id.chat_settings_title_count).text = it })
        title.isEditable.observe(viewLifecycleOwner, Observer { titleText.isEnabled = it })
        // Save is enabled only when the title is valid and isEditable is true at that moment; a
        // null isEditable counts as not editable.
        title.isChatTitleValid.observe(viewLifecycleOwner, Observer { save.isEnabled = it && title.isEditable.value == true })
        titleText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Stores the new text before validating, so validation always sees the current title.
            override fun afterTextChanged(s: Editable) {
                title.chatTitle.value = s.toString()
                titlePresenter.validateChatTitle()
            }
        })
        // Save stays disabled until the first validation result arrives.
        save.isEnabled = false
        save.setOnClickListener { titlePresenter.updateChatTitle() }
        leave.isVisible.observe(viewLifecycleOwner, Observer { leaveButton.visibility = if (it) View.VISIBLE else View.GONE })
        // A direct chat shows the delete label and any other chat the leave label; both call the
        // same leaveChat.
        leave.isDirectChat.observe(viewLifecycleOwner, Observer { leaveButton.setText(if (it) R.string.delete_chat_title else R.string.home_popup_leave_chat) })
        leaveButton.setOnClickListener { leavePresenter.leaveChat() }

        // Only the first group of each result is used; an empty result changes nothing.
        disposables.add(repository.getGroup(group.groupId).observeOn(AndroidSchedulers.mainThread()).subscribe({ groups ->
            groups.firstOrNull()?.let {
                group.groupDB.value = it
                // A member may edit the group and leave it; a user who is not part of the group
                // gets no permissions.
                group.groupPermissions.value = if (it.partOfGroup) listOf(GroupPermission.EDIT_GROUP, GroupPermission.LEAVE_GROUP) else emptyList()
            }
        }, ErrorConsumer()))
        // Loads the settings the same way, taking only the first result.
        disposables.add(repository.getGroupSettings(group.groupId).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ settings -> settings.firstOrNull()?.let { group.groupSettingsDB.value = it } }, ErrorConsumer()))
    }

    override fun onDestroyView() {
        // Stops both queries first, so no result is written after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun displayProgressDialog() {
        // Indeterminate dialog with no title or message.
        progress = ProgressDialog.show(requireContext(), null, null, true)
    }

    override fun dismissProgressDialog() {
        progress?.dismiss()
        progress = null
    }

    /**
     * A saved title closes the screen without setting a result.
     */
    override fun onUpdateChatTitleSuccess() {
        requireActivity().finish()
    }

    override fun exitChatRoom() {
        // Only this path sets RESULT_OK; a saved title or a back press leaves the result unset.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun displayErrorDialog() {
        Dialogs.showError(parentFragmentManager, getString(R.string.general_error))
    }

    companion object {
        /**
         * The key under which the caller must put the group id.
         */
        const val GROUP_ID = "com.syvavia.eko.GROUP_ID"
    }
}

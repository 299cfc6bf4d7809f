/*
 * Carries what is needed to confirm and run one membership action on a group member. The
 * renderConfirmDialog extension shows a confirmation dialog built from the formatted message, and
 * only after the user confirms does rpcDecision dispatch on action to the matching Member call,
 * observed on the main thread.
 */
package com.syvavia.Group.data

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.syvavia.common.dialog.ConfirmDialogFragment
import com.syvavia.member.enumtype.GroupMemberAction
import com.syvavia.member.enumtype.GroupMemberAction.MAKE_AS_MODERATOR
import com.syvavia.member.enumtype.GroupMemberAction.REMOVE_AS_MODERATOR
import com.syvavia.member.enumtype.GroupMemberAction.REMOVE_FROM_GROUP
import com.syvavia.member.model.Member
import com.syvavia.search.listener.MemberActionEventHandler
import rx.android.schedulers.AndroidSchedulers

data class MemberActionData(
    val context: Context,
    val message: Int,
    val userName: CharSequence,
    val groupName: String,
    val userId: String,
    val groupId: String,
    val newType: String?,
    val action: GroupMemberAction) {
  /**
   * Callable only where this instance is in scope, for example with(data) {
   * fragmentManager.renderConfirmDialog(listener) }; message is formatted with the user name first
   * and the group name second.
   */
  fun FragmentManager.renderConfirmDialog(listener: MemberActionEventHandler) {
    ConfirmDialogFragment.builder()
        .setText(String.format(context.getString(message), userName, groupName))
        .build()
        .show(this)
        .confirm()
        .subscribe( {
          rpcDecision(listener)
        })
  }

  private fun rpcDecision(listener: MemberActionEventHandler){
  // Both moderator actions make the same changeMemberType call with newType; any other action does
  // nothing.
  when (action) {
    REMOVE_FROM_GROUP -> Member.remove(groupId, userId, listener).observeOn(
        AndroidSchedulers.mainThread()).subscribe()
    REMOVE_AS_MODERATOR -> Member.changeMemberType(groupId, userId, newType,
        listener).observeOn(AndroidSchedulers.mainThread()).subscribe()
    MAKE_AS_MODERATOR -> Member.changeMemberType(groupId, userId, newType, listener)
        .observeOn(AndroidSchedulers.mainThread()).subscribe()
    else -> {
    }
    }

  }
}

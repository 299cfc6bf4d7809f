/*
 * Declares what the card screens must be able to show and do. CardBasedView holds the calls each
 * card screen shares; the auto-save view adds locking, comment, status and sharing calls, the
 * explicit-save view adds creation, mention and limit calls, and CardSharedUserView stands alone
 * for the member list.
 */
package com.syvavia.card.view

import androidx.annotation.StringRes
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.syvavia.card.data.realm.CardDB
import com.syvavia.card.data.realm.CardUserDB
import com.syvavia.card.model.CardPriority
import com.syvavia.common.model.EkoErrorType

interface CardBasedView {
    fun presentErrorDialog(ekoErrorType: EkoErrorType)
    fun presentErrorDialog(title: String, message: String)
    fun presentExitConfirmDialog()
    fun presentCardData(cardDB: CardDB)
    fun presentLoadingView(show: Boolean)
    fun presentImageExceedLimitDialog()
    fun requestComponentFocus(componentId: String)
    fun finishActivity()
    fun terminateView()
    fun setPriority(priority: CardPriority)
    /**
     * Takes null, so an implementation must handle a card without a due date.
     */
    fun setDueDate(dueDate: String?)
    fun showProgressDialog()
    fun dismissProgressDialog()
}

interface CardAutoSaveView : CardBasedView {
    fun presentLockCard()
    fun presentLockCard(editorName: String)
    fun showCommentUnread()
    fun hideCommentUnread()
    fun presentCloseStatusSnackBar(wasOpen: Boolean)
    fun presentFavoriteSnackBar(isFavourite: Boolean)
    fun unlockCard()
    fun openSharePeoplePage()
    fun openAddPeoplePage()
    fun presentUpdateErrorDialog()
}

interface CardExplicitSaveView : CardBasedView {
    /**
     * Both ids are nullable, so an implementation may have neither a thread nor a group.
     */
    val threadId: String?
    val groupId: String?
    fun presentPendingUploadWarningDialog()
    fun presentMention(result: SuggestionsResult)
    fun enableCreateButton(enable: Boolean)
    fun presentExceedUserLimitErrorDialog(@StringRes messageRes: Int, value: Int, max: Int)
    fun presentCreateErrorDialog()
}

interface CardSharedUserView {
    fun showProgressDialog()
    fun dismissProgressDialog()
    fun setMemberEditable(editable: Boolean)
    fun addOrRemoveUser(userId: String)
    fun presentSharedUsers(users: List<CardUserDB>)
    fun terminateView()
}

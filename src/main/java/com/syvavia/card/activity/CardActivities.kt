/*
 * Two card screens built on CardBasedActivity. CardAutoSaveActivity opens a stored card and passes
 * lifecycle, connection and navigation events to its presenter. The presenter calls back to lock
 * or unlock editing, flag unread comments, show snackbars and open the people pages.
 * CardExplicitSaveActivity first writes a local card row to Realm, or reuses the one whose id is
 * already in its intent. It then shows a create button and returns mention suggestions to the
 * field that asked for them.
 */
package com.syvavia.card.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.syvavia.App.RealmLogger
import com.syvavia.Models.ObjectId
import com.syvavia.card.data.CardRealmHelper
import com.syvavia.card.intent.CardAddPeopleIntent
import com.syvavia.card.intent.CardIntent
import com.syvavia.card.intent.CardSharedUserIntent
import com.syvavia.card.model.CardPriority
import com.syvavia.card.model.CardStatus
import com.syvavia.card.model.CardMentionOptionParam
import com.syvavia.card.component.view.TextFieldView
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.syvavia.card.model.CreateCardOptionParam
import com.syvavia.card.presenter.CardAutoSavePresenter
import com.syvavia.card.presenter.CardExplicitSavePresenter
import com.syvavia.card.view.CardAutoSaveView
import com.syvavia.card.view.CardExplicitSaveView
import com.syvavia.common.dialog.ErrorDialogFragment
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.eko.R
import com.syvavia.eko.Utils.RealmUtil
import org.json.JSONObject

/** A stored card: every edit goes to the server at once. */
class CardAutoSaveActivity : CardBasedActivity<CardAutoSavePresenter, CardAutoSaveView>(), CardAutoSaveView {

    /**
     * cardId must be non-null by the time the presenter is created, or the !! throws.
     */
    override fun createPresenter() = CardAutoSavePresenter(this, this, cardId!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base screen is set up before the presenter starts.
        presenter!!.onPresenterInit()
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun onDestroy() {
        // The presenter is torn down before super.onDestroy, while the screen is still whole.
        presenter!!.onDestroy()
        super.onDestroy()
    }

    override fun onReconnected() {
        super.onReconnected()
        removeOfflineFragment()
        // This is the only lifecycle call that tolerates a null presenter.
        presenter?.onReconnected()
    }

    override fun onDisconnected() {
        super.onDisconnected()
        presentOfflineFragment()
    }

    override fun openSharedPeopleActivity() {
        presenter!!.onAddPeopleItemClick()
    }

    override fun onComponentEdit() {
        presenter!!.onComponentEdit()
    }

    override fun presentLockCard() {
        disableComponentEdit()
    }

    /**
     * findViewById may return null, so the "editing" text is set only where the layout has that
     * view.
     */
    override fun presentLockCard(editorName: String) {
        disableComponentEdit()
        presentLockFragment(editorName)
        findViewById<TextView>(R.id.card_editing_text)?.text = getString(R.string.card_editing, editorName)
    }

    override fun unlockCard() {
        enableComponentEdit()
        removeLockFragment()
    }

    override fun showCommentUnread() {
        findViewById<View>(R.id.card_action_comment)?.isSelected = true
    }

    override fun hideCommentUnread() {
        findViewById<View>(R.id.card_action_comment)?.isSelected = false
    }

    /**
     * true means the card was open and is now closed, so it shows card_closed; false shows
     * card_reopened.
     */
    override fun presentCloseStatusSnackBar(wasOpen: Boolean) {
        showSnackBar(if (wasOpen) R.string.card_closed else R.string.card_reopened)
    }

    override fun presentFavoriteSnackBar(isFavourite: Boolean) {
        showSnackBar(if (isFavourite) R.string.card_favorited else R.string.card_unfavorited)
    }

    override fun openSharePeoplePage() {
        startActivity(CardSharedUserIntent(this, cardId!!))
    }

    override fun openAddPeoplePage() {
        startActivity(CardAddPeopleIntent(this, cardId!!))
    }

    override fun presentUpdateErrorDialog() {
        ErrorDialogFragment.builder().setText(getString(R.string.card_error_unknown)).build()
            .showWithCommitAllowingStateLoss(supportFragmentManager)
    }
}

/** A new card of a thread or group: edits stay on the device until it is created. */
class CardExplicitSaveActivity : CardBasedActivity<CardExplicitSavePresenter, CardExplicitSaveView>(), CardExplicitSaveView {

    /**
     * Read from the intent on every access; null when the intent carries no thread or group.
     */
    override val threadId: String? get() = intent.getStringExtra(CardIntent.EXTRA_THREAD_ID)
    override val groupId: String? get() = intent.getStringExtra(CardIntent.EXTRA_GROUP_ID)

    override fun createPresenter(): CardExplicitSavePresenter {
        // If the intent already holds a new card id, the screen is being recreated, so it reuses
        // that card instead of creating a second one.
        intent.getStringExtra(NEW_CARD_ID)?.let { return CardExplicitSavePresenter(this, this, it) }
        val newCardId = ObjectId().toString()
        intent.putExtra(NEW_CARD_ID, newCardId)
        // Writes the local card synchronously, before the presenter exists: open, no priority, not
        // favorited, isLocal true, with the current user as creator.
        RealmUtil.executeTransaction(RealmLogger.getConfig()) { realm ->
            CardRealmHelper.createOrUpdate(realm, JSONObject().put("_id", newCardId)
                .put("creatorId", EkoSharedPreferencesSingleWrapper.myUserId()).put("status", CardStatus.OPEN.apiString)
                .put("priority", CardPriority.NONE.apiInteger).put("isFavorited", false).put("isLocal", true))
        }
        return CardExplicitSavePresenter(this, this, newCardId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.card_create_button).apply {
            visibility = View.VISIBLE
            // Creates the card with the presenter's own cardId and default options.
            setOnClickListener { presenter!!.onCreateCardClick(presenter!!.cardId, CreateCardOptionParam()) }
        }
        // Editing is on from the start here; the auto-save screen turns it on and off only through
        // unlockCard and the lock calls.
        enableComponentEdit()
        presenter!!.onPresenterInit()
    }

    override fun presentPendingUploadWarningDialog() = showError(getString(R.string.card_pending_upload))

    private var mentionField: TextFieldView? = null

    override fun requestMentions(view: TextFieldView, cardId: String, token: QueryToken?) {
        // Only the latest field is kept. If presentMention runs before any request, the result is
        // dropped.
        mentionField = view
        presenter!!.onMentionRequest(CardMentionOptionParam(cardId, groupId), token)
    }

    override fun presentMention(result: SuggestionsResult) {
        mentionField?.let { onMentionReceived(it, result) }
    }

    override fun enableCreateButton(enable: Boolean) {
        findViewById<Button>(R.id.card_create_button).isEnabled = enable
    }

    /**
     * The message resource is formatted with value and then max, so its placeholders must take two
     * numbers in that order.
     */
    override fun presentExceedUserLimitErrorDialog(messageRes: Int, value: Int, max: Int) = showError(getString(messageRes, value, max))

    override fun presentCreateErrorDialog() = showError(getString(R.string.card_error_unknown))

    private fun showError(text: String) {
        ErrorDialogFragment.builder().setText(text).build().showWithCommitAllowingStateLoss(supportFragmentManager)
    }

    private companion object {
        /** The local card this screen made, kept when the screen is recreated. */
        const val NEW_CARD_ID = "new_card_id"
    }
}

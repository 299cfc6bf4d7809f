/*
 * Builds the compose bar from its layout and exposes the edit text and buttons that the presenter
 * wires up. showMentions fills the suggestion list from a result. Picking a row replaces the typed
 * query token with a mention span for that user and hides the list. composeText and
 * sendButtonState are derived from the field's text each time they are read.
 */
package com.syvavia.presentation.chatroom.view.compose

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.syvavia.Models.User
import com.syvavia.Models.UserDB
import com.syvavia.eko.R
import com.syvavia.feature.authorized.sticker.StickerKeyboardDialogFragment
import com.syvavia.presentation.chatroom.view.compose.mention.ComposeViewMentionsPresenter

/** The chat room's message box, with the list of users a typed "@name" may mention, the photo and the voice note buttons. */
class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val messageEditText: MentionsEditText
    val recordButton: View
    val imageButton: View
    private val mentionsList: RecyclerView
    val mentionsListener: ComposeViewMentionsListener

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_compose, this)
        messageEditText = findViewById(R.id.compose_message_edit_text)
        recordButton = findViewById(R.id.compose_record)
        imageButton = findViewById(R.id.compose_image)
        mentionsList = findViewById(R.id.compose_mentions_list)
        mentionsList.layoutManager = LinearLayoutManager(context)
        // Created after every view is found, since this view is passed to it.
        mentionsListener = ComposeViewMentionsPresenter(this)
    }

    val composeText: CharSequence
        get() = messageEditText.text ?: ""

    fun showMentions(result: SuggestionsResult) {
        // Builds a new adapter for each result; an empty result hides the list.
        mentionsList.adapter = MentionsAdapter(result)
        mentionsList.visibility = if (result.suggestions.isEmpty()) View.GONE else View.VISIBLE
    }

    fun hideMentions() {
        mentionsList.visibility = View.GONE
    }

    /** AUDIO while nothing is typed (the send button records), else TEXT. */
    val sendButtonState: ComposeViewLayoutState
        get() = if (composeText.isBlank()) ComposeViewLayoutState.AUDIO else ComposeViewLayoutState.TEXT

    /** Opens the sticker keyboard over the screen, or closes it. */
    fun showStickerPopup(show: Boolean) {
        // Does nothing when the context is not a FragmentActivity.
        val fragments = (context as? FragmentActivity)?.supportFragmentManager ?: return
        val popup = fragments.findFragmentByTag(StickerKeyboardDialogFragment::class.java.name) as? StickerKeyboardDialogFragment
        // Closing when no dialog is found under the class-name tag does nothing. Opening builds a
        // dialog only when none is found.
        if (!show) popup?.dismiss() else if (popup == null) StickerKeyboardDialogFragment.builder().build(null).show(fragments)
    }

    /** Puts the user's name in place of the query token, as a mention span. */
    private fun insertMention(result: SuggestionsResult, user: UserDB) {
        val text = messageEditText.text ?: return
        val token = result.queryToken.tokenString
        // The token must end at or before the cursor. If the cursor is too close to the start for
        // the token to fit, the search starts from the end of the text.
        val end = messageEditText.selectionEnd.takeIf { it >= token.length } ?: text.length
        // Example: text "hi @jo", cursor 6 and token "@jo" give a search from 3, which finds the
        // token at 3. With no match the text stays unchanged.
        val start = text.lastIndexOf(token, end - token.length).takeIf { it >= 0 } ?: return
        val name = "@" + User.fullName(user)
        user.spanLength = name.length
        // The trailing space lets typing continue outside the mention.
        text.replace(start, start + token.length, "$name ")
        // The span covers the name but not the space. Exclusive bounds keep text typed at either
        // edge out of the span.
        text.setSpan(MentionSpan(user, messageEditText.mentionSpanConfig), start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Puts the cursor after the space.
        messageEditText.setSelection(start + name.length + 1)
        hideMentions()
    }

    private inner class MentionsAdapter(private val result: SuggestionsResult) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each suggestion is cast to UserDB; any other type throws here.
            val user = result.suggestions[position] as UserDB
            (holder.itemView as TextView).apply {
                text = User.fullName(user)
                setOnClickListener { insertMention(result, user) }
            }
        }

        override fun getItemCount(): Int = result.suggestions.size
    }
}

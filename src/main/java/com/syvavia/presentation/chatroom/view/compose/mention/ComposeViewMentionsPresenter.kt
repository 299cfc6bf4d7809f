/*
 * Connects the compose view's mention-enabled edit text to a user lookup. attachToView registers
 * this presenter as the text's query receiver and stores the group id, so it must run before any
 * query arrives. Each "@" token starts a mentions request, and its results reach
 * onReceiveSuggestionsResult. fromMessage later turns the mention spans left in the text into
 * Mention entries.
 */
package com.syvavia.presentation.chatroom.view.compose.mention

import com.syvavia.Models.UserDB
import com.syvavia.domain.user.UserMentionsGetUseCase
import com.syvavia.presentation.chatroom.view.compose.ComposeView
import com.syvavia.presentation.chatroom.view.compose.ComposeViewMentionsListener
import com.syvavia.presentation.chatroom.view.compose.mention.request.MentionsRequestCreator
import com.syvavia.thread_.view.Indices
import com.syvavia.thread_.view.Mention
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.mentions.MentionSpanConfig
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.tokenization.QueryToken
import io.realm.RealmList
import java.util.Arrays

class ComposeViewMentionsPresenter(val composeView: ComposeView) : ComposeViewMentionsListener {

    private val spanConfig: MentionSpanConfig = ComposeViewMentionsSpanConfigBuilder.build(composeView.context)
    /**
     * The compose text as it stood when the last "@" request was sent. Results are shown only
     * while the text still matches it.
     */
    private var lastSentMentionQuery: String = ""
    /**
     * Empty until attachToView runs. Any query sent before then goes out with an empty group id.
     */
    private var gid = ""

    override fun attachToView(gid: String) {
        this.gid = gid
        composeView.messageEditText.setQueryTokenReceiver(this)
        composeView.messageEditText.setMentionSpanConfig(spanConfig)
    }

    override fun detachFromView() {
        composeView.messageEditText.setQueryTokenReceiver(null)
    }

    override fun onQueryReceived(queryToken: QueryToken): MutableList<String> {
        if (queryToken.tokenString.startsWith("@")) {
            lastSentMentionQuery = composeView.composeText.toString()
            // Asks for at most 10 users for this token in the current group. Tokens without "@"
            // start no lookup at all.
            UserMentionsGetUseCase().execute(MentionsRequestCreator.create(queryToken, gid, 10))
                    .subscribe(ComposeViewMentionsRequestObserver(this, queryToken))
        }
        // Every token returns the same bucket name, including tokens that started no request.
        return Arrays.asList("mentions")
    }

    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        // If the text changed after the last request was sent, for example the user typed past the
        // token, the list is hidden instead of shown.
        if (lastSentMentionQuery == composeView.composeText.toString())
            composeView.showMentions(result)
        else
            composeView.hideMentions()
    }

    /**
     * Collects the mention spans of the message text as Mention entries.
     */
    fun fromMessage(): RealmList<Mention>? {
        val mentions = ArrayList<MentionSpan>()
        val predefinedMentions: RealmList<Mention> = RealmList<Mention>()
        val len: Int = composeView.messageEditText.mentionsText.length
        var value: MentionSpan?
        for (i in 0 until len) {
            value = composeView.messageEditText.mentionsText.getMentionSpanStartingAt(i)
            if (value != null && !mentions.contains(value)) {
                mentions.add(value)
                // This cast assumes every mention holds a UserDB. Any other type throws
                // ClassCastException.
                val user = value.mention as UserDB
                // Pairs the span's start offset in the text with the user's span length.
                val indice = Indices(i, user.spanLength)
                val mention = Mention(user._id, user.firstname, user.lastname, indice)
                predefinedMentions.add(mention)
            }
        }
        return predefinedMentions
    }

}

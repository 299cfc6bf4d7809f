/*
 * Compose bar mention contract: receives query tokens and suggestion results, attaches to a group
 * by gid, and detaches.
 */
package com.syvavia.presentation.chatroom.view.compose

import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver

interface ComposeViewMentionsListener : QueryTokenReceiver, SuggestionsResultListener {
    fun attachToView(gid: String)
    fun detachFromView()
}

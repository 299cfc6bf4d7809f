/*
 * Subscriber for a single "@" query's user lookup, created with the presenter and the token it
 * answers.
 */
package com.syvavia.presentation.chatroom.view.compose.mention

import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.syvavia.Models.UserDB
import io.reactivex.subscribers.DisposableSubscriber
import timber.log.Timber

/** Hands the users found for one "@" query to the presenter, in the "mentions" bucket. */
class ComposeViewMentionsRequestObserver(
    private val presenter: ComposeViewMentionsPresenter,
    private val queryToken: QueryToken
) : DisposableSubscriber<Array<UserDB>>() {

    override fun onNext(users: Array<UserDB>) {
        // Each emitted array becomes one result tied to this observer's token, so the results stay
        // matched to the query that asked for them.
        presenter.onReceiveSuggestionsResult(SuggestionsResult(queryToken, users.toList()), "mentions")
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }

    override fun onComplete() {}
}

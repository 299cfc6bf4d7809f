package com.syvavia.presentation.chatroom.view.compose.mention.request

import com.linkedin.android.spyglass.tokenization.QueryToken

object MentionsRequestCreator {
    /** The name prefix is the token without its "@". */
    fun create(queryToken: QueryToken, gid: String, limit: Int): MentionsRequest =
        MentionsRequest(queryToken.tokenString.removePrefix("@"), gid, mapOf("skip" to 0, "limit" to limit))
}

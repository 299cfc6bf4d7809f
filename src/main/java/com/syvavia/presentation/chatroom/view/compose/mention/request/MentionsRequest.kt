package com.syvavia.presentation.chatroom.view.compose.mention.request

/** Who may be mentioned: a name prefix, the group, and paging options. */
class MentionsRequest(val query: String, val gid: String, val params: Map<String, Any>)

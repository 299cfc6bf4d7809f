/*
 * Renders one header row of the chat list. The layout is inflated once per view. render then picks
 * the title text by the type of the content: the form, task or online user count each fills its
 * own string resource, and any other content leaves the title empty.
 */
package com.syvavia.presentation.chatlist.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syvavia.common.renderer.BaseRenderer
import com.syvavia.eko.R
import com.syvavia.presentation.chatlist.ChatListFormInfo
import com.syvavia.presentation.chatlist.ChatListOnlineUserCountInfo
import com.syvavia.presentation.chatlist.ChatListTaskInfo

/** A header row of the chat list: the unread forms, the unread tasks or the users online. */
class ChatListInfoRenderer : BaseRenderer<Any>() {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup?): View =
        inflater.inflate(R.layout.item_chat_list_info, parent, false)

    override fun render() {
        // Example: a ChatListTaskInfo with count 3 formats the chat_list_tasks string with 3 as
        // its argument.
        rootView.findViewById<TextView>(R.id.title).text = when (val info = content) {
            is ChatListFormInfo -> context.getString(R.string.chat_list_forms, info.count)
            is ChatListTaskInfo -> context.getString(R.string.chat_list_tasks, info.count)
            is ChatListOnlineUserCountInfo -> context.getString(R.string.chat_list_online_users, info.count)
            else -> ""
        }
    }
}

/*
 * Recents tab for Type.CHAT groups under the general chats title; it is always shown and forwards
 * each resume to its presenter.
 */
package com.syvavia.presentation.home.recent.pager.fragment

import com.syvavia.chatroom.model.Type
import com.syvavia.eko.R

class ChatsListFragment : RecentPagerFragment() {

    override val titleResId: Int = R.string.general_chats

    override val shouldBeAdded: Boolean get() = true

    override val chatType: Type = Type.CHAT

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }
}

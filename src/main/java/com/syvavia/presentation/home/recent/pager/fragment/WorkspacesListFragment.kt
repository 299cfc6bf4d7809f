/*
 * Recents tab for Type.WORKSPACE groups under the general workspaces title; it is always shown and
 * forwards each resume to its presenter.
 */
package com.syvavia.presentation.home.recent.pager.fragment

import com.syvavia.chatroom.model.Type
import com.syvavia.eko.R

class WorkspacesListFragment : RecentPagerFragment() {

    override val titleResId: Int = R.string.general_workspaces

    override val shouldBeAdded: Boolean get() = true

    override val chatType: Type = Type.WORKSPACE

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }
}

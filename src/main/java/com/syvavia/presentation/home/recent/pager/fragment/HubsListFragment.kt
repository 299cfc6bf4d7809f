/*
 * Recents tab for Type.DISCOVER groups. It is shown only while the DISCOVER feature is enabled,
 * which is checked again on each read, and it forwards each resume to its presenter.
 */
package com.syvavia.presentation.home.recent.pager.fragment

import com.syvavia.chatroom.model.Type
import com.syvavia.config.EkoFeature
import com.syvavia.eko.R

class HubsListFragment : RecentPagerFragment() {

    override val titleResId: Int = R.string.general_hubs

    override val shouldBeAdded: Boolean get() = config.isFeatureEnabled(EkoFeature.DISCOVER)

    override val chatType: Type = Type.DISCOVER

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }
}

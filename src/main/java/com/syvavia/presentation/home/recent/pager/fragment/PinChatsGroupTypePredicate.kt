/*
 * Guava predicate that lets every group type through except UNLOCK, which passes only while the
 * fragment's config enables DISCOVER.
 */
package com.syvavia.presentation.home.recent.pager.fragment

import com.syvavia.Models.GroupType
import com.syvavia.config.EkoFeature
import com.google.common.base.Predicate

internal class PinChatsGroupTypePredicate<T: String>(private val fragment: RecentsListFragment): Predicate<T> {

    override fun apply(type: T?): Boolean {
        return GroupType.UNLOCK.apiKey != type || fragment.config.isFeatureEnabled(EkoFeature.DISCOVER)
    }

}

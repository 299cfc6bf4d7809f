package com.syvavia.data.discover.repository

import com.syvavia.Models.UserDB
import io.reactivex.Flowable

interface DiscoverRepository {

    /** The network's users in global ranking order, as seen by the given user. */
    fun getGlobalRanking(userId: String): Flowable<List<UserDB>>
}

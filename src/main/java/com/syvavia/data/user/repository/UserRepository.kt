package com.syvavia.data.user.repository

import com.syvavia.Models.UserDB
import com.syvavia.realm.UserDBSingleGetter
import io.reactivex.Completable
import io.reactivex.Single

interface UserRepository {
    fun single(request: UserDBSingleGetter): Single<UserDB>

    /** Fetches the user from the server and stores it. */
    fun sync(userId: String): Completable
}

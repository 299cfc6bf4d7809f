/*
 * Reads one user through the repository, blocking the calling thread until the single result comes
 * back.
 */
package com.syvavia.domain.user.single

import com.syvavia.Models.UserDB
import com.syvavia.data.user.repository.UserRepository
import com.syvavia.realm.UserDBSingleGetter

class UserObjectUC(private val repository: UserRepository) {

    fun execute(getter: UserDBSingleGetter): UserDB = repository.single(getter).blockingGet()
}

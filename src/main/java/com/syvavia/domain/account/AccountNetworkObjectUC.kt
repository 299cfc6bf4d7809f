/*
 * Hands the network lookup straight to the account repository and returns its answer
 * synchronously, with no stream or scheduler involved.
 */
package com.syvavia.domain.account

import com.syvavia.Models.NetworkDB
import com.syvavia.data.account.repository.AccountRepositoryImpl
import com.syvavia.realm.NetworkDBSingleGetter

/** The signed-in account's network, or Accounts.networkNotFound. */
class AccountNetworkObjectUC(private val repository: AccountRepositoryImpl) {

    fun execute(getter: NetworkDBSingleGetter): NetworkDB = repository.network(getter)
}

/*
 * Reads and checks the signed-in account: it copies the stored account's user and network ids into
 * preferences and answers permission questions from account, network and URL data.
 */
package com.syvavia.util.realm

import com.syvavia.Models.AccountDB
import com.syvavia.Models.NetworkDB
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl
import com.syvavia.data.account.repository.AccountRepositoryImpl
import com.syvavia.data.preferences.EkoSharedPreferences
import com.syvavia.domain.account.AccountObjectUC
import com.syvavia.realm.AccountDBGetter
import com.syvavia.thread_.model.Account
import com.syvavia.util.Urls

object Accounts {

    fun updateSelfUserId() {
        // The use case is built fresh on every call, backed by a repository that combines the
        // local and remote account stores.
        val accountObjectUC = AccountObjectUC(AccountRepositoryImpl(AccountLocalDataStoreImpl(), AccountRemoteDataStoreImpl()))
        // Only the first account returned by AccountDBGetter is used.
        val accountDB = accountObjectUC.execute(AccountDBGetter.with().first())
        // When the use case returns the Account.ERROR result, both stored ids are left unchanged.
        if (accountDB != Account.ERROR) {
            EkoSharedPreferences.myUserId().set(accountDB.uid)
            EkoSharedPreferences.myNetworkId().set(accountDB.user.nid)
        }
    }

    val networkNotFound = NetworkDB()

    fun isBroadcastAllowed(accountDB: AccountDB, networkDB: NetworkDB): Boolean {
        // Permissions may be null, which counts as not allowed; broadcasting also requires the
        // network's allow_broadcast flag.
        val isUserPermissionAllowToBroadcast = ((accountDB.user.permissions != null) && (accountDB.user.permissions.canBroadcast))
        return (networkDB.isAllow_broadcast && isUserPermissionAllowToBroadcast)
    }

    fun isManagingNetworkAllowed(accountDB: AccountDB): Boolean {
        return accountDB.isAdmin
    }

    fun isAccessAdminPanelAllowed(): Boolean {
        // Access depends only on whether an admin-panel URL is stored, not on the account.
        return !Urls.adminPanel().isNullOrEmpty()
    }

    fun isCreateFormTemplateAllowed(accountDB: AccountDB): Boolean {
        return false
    }

}

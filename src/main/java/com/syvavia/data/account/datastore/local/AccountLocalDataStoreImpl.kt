/*
 * Reads the stored account and network through their getters, with fallbacks when the getters
 * return null, and saves a login answer's account into Realm along with the network's permission
 * flags and a suspension timestamp.
 */
package com.syvavia.data.account.datastore.local

import com.syvavia.App.RealmLogger
import com.syvavia.Models.AccountDB
import com.syvavia.Models.NetworkDB
import com.syvavia.data.preferences.EkoSharedPreferences
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.realm.AccountDBSingleGetter
import com.syvavia.realm.NetworkDBSingleGetter
import com.syvavia.suspension.SuspendedUser
import com.syvavia.thread_.model.Account
import com.syvavia.util.realm.Accounts
import io.reactivex.Completable
import org.json.JSONObject

class AccountLocalDataStoreImpl {

    /**
     * A null from the getter yields Account.ERROR instead of null.
     */
    fun account(getter: AccountDBSingleGetter): AccountDB = getter.get() ?: Account.ERROR

    fun network(getter: NetworkDBSingleGetter): NetworkDB = getter.get() ?: Accounts.networkNotFound

    /** Stores the signed-in account (with its user and network) from the login answer, and what the network lets it change. */
    fun save(account: JSONObject): Completable = Completable.fromAction {
        RealmUtil.executeTransaction(RealmLogger.getConfig()) { realm ->
            realm.createOrUpdateObjectFromJson(AccountDB::class.java, account)
        }
        // A missing network object reads as an empty one, so both flags are set to false.
        val network = account.optJSONObject("network") ?: JSONObject()
        EkoSharedPreferences.allowAccountUpdate().set(network.optBoolean("allowAccountUpdate"))
        EkoSharedPreferences.allowTitleUpdate().set(network.optBoolean("allowTitleUpdate"))
        // A user with a positive suspensionTime records the current time as the last suspension
        // update; a missing user or time counts as zero.
        if ((account.optJSONObject("user")?.optLong("suspensionTime") ?: 0L) > 0) {
            SuspendedUser.lastUpdate().set(System.currentTimeMillis())
        }
    }
}

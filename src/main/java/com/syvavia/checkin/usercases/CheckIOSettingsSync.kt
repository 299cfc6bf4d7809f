/*
 * Sends the checkin.getSettings RPC and, on success, stores result1 as a string in the app's
 * private shared preferences. It then completes without a value, and an error from the RPC passes
 * through as the Completable's error.
 */
package com.syvavia.checkin.usercases

import android.content.Context
import com.syvavia.App.Eko
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.RPCAction
import io.reactivex.Completable
import javax.inject.Inject

/** Fetches the network's check-in settings and keeps them for the check-in screens. */
class CheckIOSettingsSync @Inject constructor() {

    /**
     * An absent result1 writes null, which SharedPreferences treats as removing the key; apply
     * writes to disk asynchronously.
     */
    fun execute(): Completable = RxEkoStream.send(RPCAction.fromAction("checkin.getSettings"))
        .doOnSuccess { result ->
            Eko.get().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY, result.result1.orNull()?.toString()).apply()
        }
        .ignoreElement()

    companion object {
        // Readers must open this same preferences file and KEY to see the stored settings.
        const val PREFERENCES = "Eko.sharedPreferences"
        const val KEY = "com.syvavia.checkin.settings"
    }
}

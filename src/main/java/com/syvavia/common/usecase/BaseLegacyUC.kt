package com.syvavia.common.usecase

import com.syvavia.App.RealmLogger
import com.syvavia.core.service.rxsocket.RxRpcCallback
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import org.json.JSONObject

/** A use case over an RPC whose answer is stored in Realm. */
interface BaseLegacyUC {

    /** Runs [block] in one transaction with the answer's result object. */
    fun Single<RxRpcCallback.Result>.flatMapToRealmCompletable(block: (Realm, JSONObject) -> Any?): Completable =
        flatMapCompletable { result ->
            Completable.fromAction {
                val json = result.result1.get() as JSONObject
                val realm = Realm.getInstance(RealmLogger.getConfig())
                try {
                    realm.executeTransaction { block(it, json) }
                } finally {
                    realm.close()
                }
            }
        }
}

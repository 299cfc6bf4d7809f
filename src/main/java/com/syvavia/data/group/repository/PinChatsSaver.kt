/*
 * Wraps GroupRepositoryImpl.savePinChats as an RxJava Function, so a stream of JSONArray values
 * can be passed to flatMapCompletable and each array saved.
 */
package com.syvavia.data.group.repository

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import org.json.JSONArray

internal class PinChatsSaver(private val impl: GroupRepositoryImpl) :
    Function<JSONArray, CompletableSource> {

    override fun apply(it: JSONArray): Completable {
        return impl.savePinChats(it)
    }
}

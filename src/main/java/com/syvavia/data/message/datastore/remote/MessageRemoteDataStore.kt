/*
 * Declares the remote message operations: a translation lookup, plus sync, upload, create, edit
 * and delete of a MessageDB, each answered with a reactive MessageCreateUC.Response.
 */
package com.syvavia.data.message.datastore.remote

import com.syvavia.Models.MessageDB
import com.syvavia.data.UniqueRemoteDataStore
import com.syvavia.domain.message.MessageCreateUC
import com.syvavia.thread_.model.MessageTranslation

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface MessageRemoteDataStore : UniqueRemoteDataStore {

    fun getTranslation(data: String): Flowable<MessageTranslation>

    /**
     * These two return Maybe, so they may finish empty with no response; the implementation's
     * create relies on that to choose a path.
     */
    fun sync(message: MessageDB): Maybe<MessageCreateUC.Response>
    fun upload(message: MessageDB): Maybe<MessageCreateUC.Response>
    fun create(message: MessageDB): Single<MessageCreateUC.Response>
    fun edit(message: MessageDB): Single<MessageCreateUC.Response>

    fun delete(message: MessageDB): Single<MessageCreateUC.Response>

}

/*
 * Contract the message features use: reads of stored messages, translation, creating, editing,
 * deleting and retrying messages, and postback. Every write returns a Completable, so callers
 * learn only of completion or error.
 */
package com.syvavia.data.message.repository

import com.syvavia.Models.MessageDB
import com.syvavia.data.UniqueRepository
import com.syvavia.domain.message.MessageCreateUC
import com.syvavia.domain.message.MessageEditUC
import com.syvavia.realm.MessageDBGetter
import com.syvavia.realm.MessageDBSingleGetter
import com.syvavia.thread_.model.MessageTranslation
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single

interface MessageRepository : UniqueRepository<MessageDB> {
    fun lastMessage(threadId: String): Flowable<MessageDB?>
    fun single(request: MessageDBSingleGetter): Single<MessageDB>
    fun single(request: MessageDBGetter): Single<List<MessageDB>>
    fun doTranslation(messageId: String, data: String, lastUpdated: Long): Completable
    fun saveTranslation(messageId: String, translation: MessageTranslation): Completable
    /**
     * Removal here takes a language code, unlike the local store's removal, which takes the
     * message id alone.
     */
    fun removeTranslation(messageId: String, languageCode: String): Completable
    /**
     * create and retry take lists and a Scheduler chosen by the caller.
     */
    fun create(requests: List<MessageCreateUC.Request>, scheduler: Scheduler): Completable
    fun edit(request: MessageEditUC.Request): Completable
    fun delete(messageId: String): Completable
    fun retry(messageIds: List<String>, scheduler: Scheduler): Completable
    fun postback(threadId: String, data: String, displayText: String, text: String): Completable
}

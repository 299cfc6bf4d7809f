/*
 * Looks up one stored message through the repository, blocking the caller until the single result
 * is available.
 */
package com.syvavia.domain.message.single

import com.syvavia.Models.MessageDB
import com.syvavia.data.message.repository.MessageRepository
import com.syvavia.realm.MessageDBSingleGetter

class MessageDBObjectUC(private val repository: MessageRepository) {

    fun execute(getter: MessageDBSingleGetter): MessageDB = repository.single(getter).blockingGet()
}

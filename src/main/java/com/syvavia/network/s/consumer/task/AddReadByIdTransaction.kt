/*
 * Follows the same flow as the comment-read transaction but writes to the task's userReadByList.
 * When the task is stored locally, the reader id is added once. Otherwise the task is requested
 * from the server.
 */
package com.syvavia.network.s.consumer.task

import com.syvavia.App.EkoSpiceManager
import com.syvavia.Models.RealmString
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.realm.TaskDBGetter
import com.syvavia.rx.ErrorConsumer
import com.syvavia.task.model.v2.Task

import io.realm.Realm

internal class AddReadByIdTransaction (
    private val taskId: String,
    private val newReadById: String
) : RealmUtil.BetterTransaction {
    override fun execute(realm: Realm) {
    val taskDB = TaskDBGetter.with()._idEqualTo(taskId).get(realm)
    if (taskDB == null){
        // Errors from the fetch go to ErrorConsumer, and success is ignored.
        Task.get(EkoSpiceManager.get(), taskId).firstOrError().subscribe({ }, ErrorConsumer())
    }else{
        val realmString = realm.createObject(RealmString::class.java)
        realmString.value = newReadById.toString()
        if(!taskDB.userReadByList.contains(realmString)){
            taskDB.userReadByList.add(RealmString(newReadById))
        }
    }
}
}

/*
 * Stores work hours in Realm. Reads hold one Realm instance open for the stream's life and hand
 * out detached copies; writes run as async transactions, each opening its own instance and closing
 * it in the success or error callback before signalling the Completable.
 */
package com.syvavia.data.workhours.repository.datasource.local

import com.syvavia.App.RealmLogger
import com.syvavia.data.workhours.entity.WorkHoursEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.realm.Realm
import io.realm.Realm.Transaction
import io.realm.Realm.Transaction.OnError
import io.realm.Realm.Transaction.OnSuccess

class WorkHoursLocalDataStoreImpl(
) : WorkHoursLocalDataStore {
    override fun getWorkHours(): Flowable<List<WorkHoursEntity>> {
        val realm = RealmLogger.getInstance()
        // copyFromRealm detaches each list so it stays readable after doFinally closes the
        // instance on completion, error or cancel.
        return realm.where(WorkHoursEntity::class.java)
            .findAll()
            .asFlowable()
            .map { realm.copyFromRealm(it) }
            .doFinally { realm.close() }
    }

    override fun saveWorkHours(workHours: WorkHoursEntity): Completable {
        return Completable.create { emitter ->
            val localRealm = RealmLogger.getInstance()
            // The transaction gets a background Realm; disposing the Completable does not stop it,
            // since no cancellation is set.
            localRealm.executeTransactionAsync(Transaction { realm -> saveWorkHours(realm, workHours) },
                    OnSuccess { localRealm.close(); emitter.onComplete() },
                    OnError { localRealm.close(); emitter.onError(it) })
        }
    }

    override fun deleteWorkHours(): Completable {
        return Completable.create { emitter ->
            val localRealm = RealmLogger.getInstance()
            localRealm.executeTransactionAsync(Transaction { realm -> deleteWorkHours(realm) },
                    OnSuccess { localRealm.close(); emitter.onComplete() },
                    OnError { localRealm.close(); emitter.onError(it) })
        }
    }

    // Replaces the stored work hours; disabled work hours only clear the table.
    private fun saveWorkHours(realm: Realm, workHours: WorkHoursEntity) {
        // Clearing first means the table holds at most the one inserted entity.
        realm.delete(WorkHoursEntity::class.java)
        if (workHours.isEnable) {
            realm.insert(workHours)
        }
    }

    private fun deleteWorkHours(realm: Realm) {
        realm.delete(WorkHoursEntity::class.java)
    }
}

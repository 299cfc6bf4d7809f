package com.syvavia.domain.group.single

import com.syvavia.App.RealmLogger
import com.syvavia.Models.GroupDB
import com.syvavia.realm.GroupDBGetter
import io.reactivex.Flowable
import io.reactivex.Scheduler

/** The group, again after each change, read through a Realm of the given scheduler's thread. */
class GroupGetThreadSafeUC {

    fun execute(scheduler: Scheduler, gid: String): Flowable<GroupDB> =
        Flowable.using({ RealmLogger.getInstance() }, { GroupDBGetter.with()._idEqualTo(gid).getAsync(it) }, { RealmLogger.close(it) })
            .subscribeOn(scheduler)
}

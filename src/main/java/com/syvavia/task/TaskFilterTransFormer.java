/*
 * Picks one of four Task queries from showType and isMyTask; sortType is passed through unchanged.
 */
package com.syvavia.task;

import com.syvavia.Models.TaskDB;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.model.v2.TaskShowType;
import com.syvavia.task.model.v2.TaskSortType;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmResults;

/** The stored tasks a task list shows: mine or assigned to others, active or completed. */
public class TaskFilterTransFormer {

    public static Flowable<RealmResults<TaskDB>> queryAsObservable(Realm realm, TaskShowType showType, TaskSortType sortType, boolean isMyTask) {
        // Every other showType, ACTIVE or null, takes the active queries below.
        if (showType == TaskShowType.COMPLETED) {
            return isMyTask ? Task.getCompletedMyTaskAsObservable(realm, sortType) : Task.getCompletedTaskAssignedToOthersAsObservable(realm, sortType);
        }
        return isMyTask ? Task.getMyTaskAsObservable(realm, sortType) : Task.getAssignedToOtherAsObservable(realm, sortType);
    }
}

/*
 * Builds Realm queries over TaskDB for one user, each starting from live so deleted tasks are left
 * out. "My" tasks are those where the user is an assignee; tasks assigned to others are those the
 * user owns. The active and completed variants add a status test against DONE's API string.
 */
package com.syvavia.task.model;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.TaskDB;

import io.realm.Case;

import io.realm.Realm;
import io.realm.RealmQuery;

public class TaskQuery {

    /**
     * Every query here starts from this.
     */
    private static RealmQuery<TaskDB> live(Realm realm) {
        return realm.where(TaskDB.class).equalTo("deleted", false);
    }

    public static RealmQuery<TaskDB> getMyTaskRealmQuery(Realm realm, String userId) {
        return getAllMyTaskRealmQuery(realm, userId).notEqualTo("status", TaskStatusType2.DONE.getApiString());
    }

    public static RealmQuery<TaskDB> getAllMyTaskRealmQuery(Realm realm, String userId) {
        // This link path matches a task when any one of its assignees has this id.
        return live(realm).equalTo("assigneeDBs.assigneeId", userId);
    }

    public static RealmQuery<TaskDB> getAllAssignToOtherRealmQuery(Realm realm, String userId) {
        return live(realm).equalTo("ownerId", userId);
    }

    public static RealmQuery<TaskDB> getAssignToOtherRealmQuery(Realm realm, String userId) {
        return getAllAssignToOtherRealmQuery(realm, userId).notEqualTo("status", TaskStatusType2.DONE.getApiString());
    }

    public static RealmQuery<TaskDB> getCompletedAssignedToOtherRealmQuery(Realm realm, String userId) {
        return getAllAssignToOtherRealmQuery(realm, userId).equalTo("status", TaskStatusType2.DONE.getApiString());
    }

    public static RealmQuery<TaskDB> getMyCompletedTaskRealmQuery(Realm realm, String userId) {
        return getAllMyTaskRealmQuery(realm, userId).equalTo("status", TaskStatusType2.DONE.getApiString());
    }

    /** My tasks (owned or assigned) whose title contains the keyword, any case. */
    public static RealmQuery<TaskDB> searchTaskRealmQuery(String userId, String keyword) {
        // Uses the shared Realm from RealmLogger instead of a Realm passed in. The group keeps the
        // or inside, so the query reads: title matches AND (owner OR assignee).
        return live(RealmLogger.getInstance()).contains("title", keyword, Case.INSENSITIVE)
                .beginGroup().equalTo("ownerId", userId).or().equalTo("assigneeDBs.assigneeId", userId).endGroup();
    }
}

/*
 * Task label helpers. Server responses are written as TaskTagDB rows straight from JSON. Local
 * search runs asynchronous Realm queries on the text field, which emit again whenever the data
 * changes. The remote search and create requests are returned without first(), so every emission
 * reaches the caller. Two helpers flatten a TaskDB's label or assignee list into id strings.
 */
package com.syvavia.task.model.v2;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.Models.AssigneeDB;
import com.syvavia.Models.TaskDB;
import com.syvavia.Models.TaskTagDB;
import com.syvavia.Models.TaskTagIndexDB;
import com.syvavia.task.request.v2.CreateTaskTagsRequest;
import com.syvavia.task.request.v2.SearchTaskTagsRequest;
import com.google.common.collect.Lists;
import com.octo.android.robospice.SpiceManager;

import io.reactivex.Flowable;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

public class TaskTag {

    public static void createOrUpdate(Realm realm, JSONArray array) {
        realm.createOrUpdateAllFromJson(TaskTagDB.class, array);
    }

    public static void createOrUpdate(Realm realm, JSONObject json) {
        realm.createOrUpdateObjectFromJson(TaskTagDB.class, json);
    }

    /**
     * Case-insensitive substring match on text; for example "urg" matches "Urgent".
     */
    public static Flowable<RealmResults<TaskTagDB>> searchContainsLocally(Realm realm, String keyword) {
        return realm
                .where(TaskTagDB.class)
                .contains("text", keyword, Case.INSENSITIVE)
                .findAllAsync()
                .asFlowable();
    }

    /**
     * Case-insensitive whole-value match on text, so "urg" does not match "Urgent".
     */
    public static Flowable<RealmResults<TaskTagDB>> searchEqualsLocally(Realm realm, String keyword) {
        return realm
                .where(TaskTagDB.class)
                .equalTo("text", keyword, Case.INSENSITIVE)
                .findAllAsync()
                .asFlowable();
    }

    public static Observable<Boolean> search(SpiceManager spiceManager, String keyword) {
        return RoboSpice.with(spiceManager)
                .execute(SearchTaskTagsRequest.create(keyword));
    }

    public static Observable<Boolean> create(SpiceManager spiceManager, String label) {
        return RoboSpice.with(spiceManager)
                .execute(CreateTaskTagsRequest.create(label));
    }

    /**
     * Label ids in the task's list order, with duplicates kept.
     */
    public static ArrayList<String> taskTagIndexToArrayString(TaskDB task) {
        ArrayList<String> taskLabelIds = Lists.newArrayList();
        for(TaskTagIndexDB labelItem:task.getLabels()) {
            taskLabelIds.add(labelItem.getLabelId());
        }
        return taskLabelIds;
    }

    /**
     * Same result as Task.assigneeToArrayString: assignee ids in list order.
     */
    public static ArrayList<String> assigneeIndexToArrayString(TaskDB task) {
        ArrayList<String> assignees= Lists.newArrayList();
        for(AssigneeDB assignee:task.getAssigneeDBs()) {
            assignees.add(assignee.getAssigneeId());
        }
        return assignees;
    }

}

/*
 * Writes the recorded fields (only deleted here) onto every TaskDB row matched by a list of query
 * commands, and returns detached copies of the changed rows through an AsyncSubject. execute()
 * runs applyChanges in an async Realm transaction when on the UI thread, and through RealmUtil
 * otherwise. applyChanges rebuilds the query, adds each row's _id to the map and upserts it as
 * JSON.
 */
package com.syvavia.realm;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.TaskDB;
import com.syvavia.command.Command;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.eko.Utils.Utilities;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class TaskDBSetter {
    /**
     * If setDeleted was never called, the JSON carries only _id, so matched rows keep their values
     * and are still returned.
     */
    private final LinkedHashMap<String, Object> data = Maps.newLinkedHashMap();
    private List<Command> commands;

    protected TaskDBSetter(List<Command> commands) {
        this.commands = commands;
    }

    protected static TaskDBSetter with(List<Command> commands) {
        return new TaskDBSetter(commands);
    }

    public TaskDBSetter setDeleted(boolean newValue) {
        data.put("deleted", newValue);
        return this;
    }

    public Observable<List<TaskDB>> execute() {
        final AsyncSubject<List<TaskDB>> asyncSubject = AsyncSubject.create();
        if (Utilities.isUiThread()) {
            Realm realm = null;
            try {
                realm = RealmLogger.getInstance();
                // The transaction runs on a Realm instance of its own on a background thread;
                // OnSuccess and OnError then complete or fail the subject.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        asyncSubject.onNext(applyChanges(realm));
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        asyncSubject.onComplete();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        asyncSubject.onError(error);
                    }
                });
            } catch (Exception e){
                asyncSubject.onError(e);
            } finally {
                RealmLogger.close(realm);
            }
        } else {
            RealmUtil.executeTransaction(RealmLogger.getConfig(), new RealmUtil.BetterTransaction() {
                @Override
                public void execute(Realm betterRealm) throws Exception {
                    asyncSubject.onNext(applyChanges(betterRealm));
                    asyncSubject.onComplete();
                }
            });
        }
        return asyncSubject;
    }

    private List<TaskDB> applyChanges(Realm realm) {
        RealmQuery<TaskDB> query = realm.where(TaskDB.class);
        for (Command command : commands) {
            command.execute(query);
        }

        List<TaskDB> newList = Lists.newArrayList();
        // With no matches the loop does not run and subscribers receive an empty list.
        RealmResults<TaskDB> resultsToBeUpdated = query.findAll();

        for (TaskDB target : resultsToBeUpdated) {
            // Overwrites the previous row's _id, so each upsert targets the current row.
            data.put("_id", target.get_id());
            TaskDB item = realm.copyFromRealm(realm.createOrUpdateObjectFromJson(TaskDB.class, new JSONObject(data)));
            newList.add(item);
        }

        return newList;
    }
}

/*
 * Applies the same set of field values to each AssigneeDB row picked by a list of query commands.
 * Setters fill data and chain. execute runs applyChanges inside a Realm transaction, async on the
 * UI thread and through RealmUtil on other threads, and reports the updated rows through the
 * returned AsyncSubject.
 */
package com.syvavia.realm;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.AssigneeDB;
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

public class AssigneeDBSetter {
    /**
     * Holds the pending field values. _uniqueId is added per row during applyChanges and is still
     * present afterwards.
     */
    private final LinkedHashMap<String, Object> data = Maps.newLinkedHashMap();
    private List<Command> commands;

    protected AssigneeDBSetter(List<Command> commands) {
        this.commands = commands;
    }

    protected static AssigneeDBSetter with(List<Command> commands) {
        return new AssigneeDBSetter(commands);
    }

    public AssigneeDBSetter setTaskId(String newValue) {
        data.put("taskId", newValue);
        return this;
    }

    public AssigneeDBSetter setAssigneeId(String newValue) {
        data.put("assigneeId", newValue);
        return this;
    }

    public AssigneeDBSetter setStatus(String newValue) {
        data.put("status", newValue);
        return this;
    }

    /**
     * Stored under "isDone"; the boxed boolean becomes a JSON true or false.
     */
    public AssigneeDBSetter setIsDone(boolean newValue) {
        data.put("isDone", newValue);
        return this;
    }

    /**
     * completedDate is taken as a long here and written as a JSON number.
     */
    public AssigneeDBSetter setCompletedDate(long newValue) {
        data.put("completedDate", newValue);
        return this;
    }

    public Observable<List<AssigneeDB>> execute() {
        final AsyncSubject<List<AssigneeDB>> asyncSubject = AsyncSubject.create();
        if (Utilities.isUiThread()) {
            Realm realm = null;
            try {
                realm = RealmLogger.getInstance();
                // A failure inside applyChanges or during commit reaches subscribers through
                // onError, and the AsyncSubject then drops the list pushed by onNext.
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
                    // Off the UI thread, onNext and onComplete are called back to back inside the
                    // transaction callback, so subscribers get the list as soon as it completes.
                    asyncSubject.onNext(applyChanges(betterRealm));
                    asyncSubject.onComplete();
                }
            });
        }
        return asyncSubject;
    }

    private List<AssigneeDB> applyChanges(Realm realm) {
        RealmQuery<AssigneeDB> query = realm.where(AssigneeDB.class);
        for (Command command : commands) {
            command.execute(query);
        }

        List<AssigneeDB> newList = Lists.newArrayList();
        RealmResults<AssigneeDB> resultsToBeUpdated = query.findAll();

        for (AssigneeDB target : resultsToBeUpdated) {
            // Example: with two matched rows, data gets the first row's _uniqueId and that row is
            // upserted; the key is then overwritten with the second row's id for the next write.
            data.put("_uniqueId", target.get_uniqueId());
            AssigneeDB item = realm.copyFromRealm(realm.createOrUpdateObjectFromJson(AssigneeDB.class, new JSONObject(data)));
            newList.add(item);
        }

        return newList;
    }
}

/*
 * Applies archived and isDeleted values to every ThreadDB row selected by a list of query
 * commands, and emits detached copies of those rows through an AsyncSubject. The setters gather
 * values in an ordered map. execute() chooses between an async Realm transaction on the UI thread
 * and RealmUtil's transaction elsewhere; both call applyChanges to query, upsert and copy.
 */
package com.syvavia.realm;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.ThreadDB;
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

public class ThreadDBSetter {
    /**
     * Calling a setter twice replaces the earlier value under the same key and keeps its first
     * insertion position.
     */
    private final LinkedHashMap<String, Object> data = Maps.newLinkedHashMap();
    /**
     * Shared with the getter that created this setter through edit(), not copied.
     */
    private List<Command> commands;

    protected ThreadDBSetter(List<Command> commands) {
        this.commands = commands;
    }

    protected static ThreadDBSetter with(List<Command> commands) {
        return new ThreadDBSetter(commands);
    }

    public ThreadDBSetter setArchived(Boolean newValue) {
        data.put("archived", newValue);
        return this;
    }

    public ThreadDBSetter setIsDeleted(Boolean newValue) {
        data.put("isDeleted", newValue);
        return this;
    }

    public Observable<List<ThreadDB>> execute() {
        // An AsyncSubject emits nothing until completion and then only the last value, so
        // subscribers get a single list or an error.
        final AsyncSubject<List<ThreadDB>> asyncSubject = AsyncSubject.create();
        if (Utilities.isUiThread()) {
            Realm realm = null;
            try {
                realm = RealmLogger.getInstance();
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
            // Off the UI thread, the transaction goes through RealmUtil with the configuration
            // from RealmLogger, and the subject is completed from inside the body.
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

    private List<ThreadDB> applyChanges(Realm realm) {
        RealmQuery<ThreadDB> query = realm.where(ThreadDB.class);
        for (Command command : commands) {
            command.execute(query);
        }

        List<ThreadDB> newList = Lists.newArrayList();
        RealmResults<ThreadDB> resultsToBeUpdated = query.findAll();

        for (ThreadDB target : resultsToBeUpdated) {
            // Each row's _id joins the recorded fields: setArchived(true) on rows t1 and t2
            // upserts {archived: true, _id: t1}, then {archived: true, _id: t2}.
            data.put("_id", target.get_id());
            ThreadDB item = realm.copyFromRealm(realm.createOrUpdateObjectFromJson(ThreadDB.class, new JSONObject(data)));
            newList.add(item);
        }

        return newList;
    }
}

/*
 * Writes recorded unread, mention and pin values onto every GroupDB row that a list of query
 * commands matches, and publishes detached copies of those rows as an Observable. execute() runs
 * applyChanges either in an async Realm transaction on the UI thread or through RealmUtil's
 * transaction elsewhere. applyChanges rebuilds the query, fills in each row's _id and upserts the
 * map as JSON.
 */
package com.syvavia.realm;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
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

public class GroupDBSetter {
    /**
     * For example, setUnreadCount(0).setIsPinned(true) holds {unreadCount: 0, isPinned: true}. For
     * a row with _id g1 the JSON becomes {unreadCount: 0, isPinned: true, _id: g1}, and the row's
     * other fields keep their values.
     */
    private final LinkedHashMap<String, Object> data = Maps.newLinkedHashMap();
    private List<Command> commands;

    protected GroupDBSetter(List<Command> commands) {
        this.commands = commands;
    }

    protected static GroupDBSetter with(List<Command> commands) {
        return new GroupDBSetter(commands);
    }

    public GroupDBSetter setUnreadCount(int newValue) {
        data.put("unreadCount", newValue);
        return this;
    }

    public GroupDBSetter setMentionCount(int newValue) {
        data.put("mentionCount", newValue);
        return this;
    }

    public GroupDBSetter setIsPinned(Boolean newValue) {
        data.put("isPinned", newValue);
        return this;
    }

    public Observable<List<GroupDB>> execute() {
        // Subscribers receive the list only after onComplete, because AsyncSubject holds back its
        // last value until then.
        final AsyncSubject<List<GroupDB>> asyncSubject = AsyncSubject.create();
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
                // Errors thrown while opening the Realm or scheduling the transaction go to
                // subscribers instead of the caller.
                asyncSubject.onError(e);
            } finally {
                RealmLogger.close(realm);
            }
        } else {
            RealmUtil.executeTransaction(RealmLogger.getConfig(), new RealmUtil.BetterTransaction() {
                @Override
                public void execute(Realm betterRealm) throws Exception {
                    // The list is emitted and the subject completed within the transaction body
                    // itself.
                    asyncSubject.onNext(applyChanges(betterRealm));
                    asyncSubject.onComplete();
                }
            });
        }
        return asyncSubject;
    }

    private List<GroupDB> applyChanges(Realm realm) {
        RealmQuery<GroupDB> query = realm.where(GroupDB.class);
        for (Command command : commands) {
            command.execute(query);
        }

        List<GroupDB> newList = Lists.newArrayList();
        // The getter's sort keys are not part of commands, so rows are updated in the query's
        // default order.
        RealmResults<GroupDB> resultsToBeUpdated = query.findAll();

        for (GroupDB target : resultsToBeUpdated) {
            data.put("_id", target.get_id());
            // copyFromRealm returns detached objects, so the list stays readable after this
            // transaction's Realm closes.
            GroupDB item = realm.copyFromRealm(realm.createOrUpdateObjectFromJson(GroupDB.class, new JSONObject(data)));
            newList.add(item);
        }

        return newList;
    }
}

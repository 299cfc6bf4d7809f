/*
 * Builds a partial update for AcknowledgeUserDB rows. Each setter records one field in data and
 * returns this so calls chain, and execute then writes those fields to every row the commands
 * select. The write runs as an async Realm transaction on the UI thread, or through RealmUtil
 * elsewhere. The result, detached copies of the updated rows, comes out of the returned
 * AsyncSubject.
 */
package com.syvavia.realm;

import com.syvavia.App.RealmLogger;
import com.syvavia.acknowledge.model.AcknowledgeUserDB;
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

public class AcknowledgeUserDBSetter {
    /**
     * Maps each JSON field name to its value. Calling a setter twice keeps the last value, and
     * LinkedHashMap keeps the order in which keys were first added.
     */
    private final LinkedHashMap<String, Object> data = Maps.newLinkedHashMap();
    private List<Command> commands;

    protected AcknowledgeUserDBSetter(List<Command> commands) {
        this.commands = commands;
    }

    protected static AcknowledgeUserDBSetter with(List<Command> commands) {
        return new AcknowledgeUserDBSetter(commands);
    }

    /**
     * Writes the "_id" field, which is not the key applyChanges matches rows on; that key is
     * uniqueId.
     */
    public AcknowledgeUserDBSetter set_id(String newValue) {
        data.put("_id", newValue);
        return this;
    }

    public AcknowledgeUserDBSetter setEmail(String newValue) {
        data.put("email", newValue);
        return this;
    }

    public AcknowledgeUserDBSetter setUsername(String newValue) {
        data.put("username", newValue);
        return this;
    }

    public AcknowledgeUserDBSetter setFirstname(String newValue) {
        data.put("firstname", newValue);
        return this;
    }

    public AcknowledgeUserDBSetter setLastname(String newValue) {
        data.put("lastname", newValue);
        return this;
    }

    public AcknowledgeUserDBSetter setPosition(String newValue) {
        data.put("position", newValue);
        return this;
    }

    public AcknowledgeUserDBSetter setAvatar(String newValue) {
        data.put("avatar", newValue);
        return this;
    }

    /**
     * The long is boxed into the map and written as a JSON number.
     */
    public AcknowledgeUserDBSetter setAckCreatedAt(long newValue) {
        data.put("ackCreatedAt", newValue);
        return this;
    }

    public AcknowledgeUserDBSetter setDeleted(boolean newValue) {
        data.put("deleted", newValue);
        return this;
    }

    public AcknowledgeUserDBSetter setMid(String newValue) {
        data.put("mid", newValue);
        return this;
    }

    public AcknowledgeUserDBSetter setAcknowledged(boolean newValue) {
        data.put("acknowledged", newValue);
        return this;
    }

    public AcknowledgeUserDBSetter setIndex(int newValue) {
        data.put("index", newValue);
        return this;
    }

    /**
     * Emits nothing until the write completes. On success, subscribers get one list and then
     * completion; on failure they get only the error. If no row matches, the list is empty.
     */
    public Observable<List<AcknowledgeUserDB>> execute() {
        final AsyncSubject<List<AcknowledgeUserDB>> asyncSubject = AsyncSubject.create();
        if (Utilities.isUiThread()) {
            Realm realm = null;
            try {
                realm = RealmLogger.getInstance();
                // onNext is called inside the transaction, but the AsyncSubject holds the value
                // back until onSuccess calls onComplete, so a failed write never delivers a list.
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

    private List<AcknowledgeUserDB> applyChanges(Realm realm) {
        // Starts from all AcknowledgeUserDB rows and applies each Command to the same query in
        // list order; an empty command list leaves every row selected.
        RealmQuery<AcknowledgeUserDB> query = realm.where(AcknowledgeUserDB.class);
        for (Command command : commands) {
            command.execute(query);
        }

        List<AcknowledgeUserDB> newList = Lists.newArrayList();
        RealmResults<AcknowledgeUserDB> resultsToBeUpdated = query.findAll();

        for (AcknowledgeUserDB target : resultsToBeUpdated) {
            // The row's own uniqueId is put in before each write, so createOrUpdateObjectFromJson
            // updates that row instead of adding one. Fields with no key in data keep their stored
            // values.
            data.put("uniqueId", target.getUniqueId());
            // copyFromRealm gives a detached copy, so the returned list can be read after the
            // transaction's Realm is closed.
            AcknowledgeUserDB item = realm.copyFromRealm(realm.createOrUpdateObjectFromJson(AcknowledgeUserDB.class, new JSONObject(data)));
            newList.add(item);
        }

        return newList;
    }
}

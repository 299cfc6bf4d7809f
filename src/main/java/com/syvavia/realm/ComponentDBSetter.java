/*
 * Updates every ComponentDB row matched by a list of query commands with the recorded delete,
 * syncStatus and uploadStatus values, and returns detached copies of the updated rows through an
 * AsyncSubject. The setters fill an ordered field map. execute() runs applyChanges inside a Realm
 * write transaction: asynchronously when called on the UI thread, and through RealmUtil otherwise.
 * applyChanges rebuilds the query from the commands, writes the map as JSON onto each match keyed
 * by its _id, and collects the copies.
 */
package com.syvavia.realm;

import com.syvavia.App.RealmLogger;
import com.syvavia.card.data.realm.ComponentDB;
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

public class ComponentDBSetter {
    /**
     * Only keys stored here appear in the JSON, so fields that were never set keep their current
     * values on existing rows.
     */
    private final LinkedHashMap<String, Object> data = Maps.newLinkedHashMap();
    /**
     * Held by reference, so filters added to the same list later also change which rows execute()
     * updates.
     */
    private List<Command> commands;

    protected ComponentDBSetter(List<Command> commands) {
        this.commands = commands;
    }

    protected static ComponentDBSetter with(List<Command> commands) {
        return new ComponentDBSetter(commands);
    }

    public ComponentDBSetter setDelete(Boolean newValue) {
        data.put("delete", newValue);
        return this;
    }

    public ComponentDBSetter setSyncStatus(String newValue) {
        data.put("syncStatus", newValue);
        return this;
    }

    public ComponentDBSetter setUploadStatus(String newValue) {
        data.put("uploadStatus", newValue);
        return this;
    }

    public Observable<List<ComponentDB>> execute() {
        final AsyncSubject<List<ComponentDB>> asyncSubject = AsyncSubject.create();
        if (Utilities.isUiThread()) {
            Realm realm = null;
            try {
                realm = RealmLogger.getInstance();
                // The body receives a separate Realm on a background thread, and applyChanges must
                // use that instance rather than the UI-thread one.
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
                // Failures while opening the Realm or scheduling the transaction reach subscribers
                // as onError.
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

    private List<ComponentDB> applyChanges(Realm realm) {
        RealmQuery<ComponentDB> query = realm.where(ComponentDB.class);
        for (Command command : commands) {
            command.execute(query);
        }

        List<ComponentDB> newList = Lists.newArrayList();
        RealmResults<ComponentDB> resultsToBeUpdated = query.findAll();

        for (ComponentDB target : resultsToBeUpdated) {
            data.put("_id", target.get_id());
            // copyFromRealm detaches each result, so the returned list stays usable after the
            // transaction's Realm is gone.
            ComponentDB item = realm.copyFromRealm(realm.createOrUpdateObjectFromJson(ComponentDB.class, new JSONObject(data)));
            newList.add(item);
        }

        return newList;
    }
}

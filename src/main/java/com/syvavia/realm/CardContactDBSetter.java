/*
 * Updates CardContactDB rows in bulk. Setters record contact field values in data, then execute
 * selects rows by running each Command on a query and upserts every match with those values under
 * the match's own _id. The list of detached copies arrives through an AsyncSubject after the
 * transaction finishes, on either the async UI-thread path or the RealmUtil path.
 */
package com.syvavia.realm;

import com.syvavia.App.RealmLogger;
import com.syvavia.card.data.realm.CardContactDB;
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

public class CardContactDBSetter {
    /**
     * Only keys set before execute are written; createOrUpdateObjectFromJson leaves fields with no
     * key here unchanged.
     */
    private final LinkedHashMap<String, Object> data = Maps.newLinkedHashMap();
    private List<Command> commands;

    protected CardContactDBSetter(List<Command> commands) {
        this.commands = commands;
    }

    /**
     * Static factory that is protected like the constructor, so only code in this package or in
     * subclasses can start a setter with a command list.
     */
    protected static CardContactDBSetter with(List<Command> commands) {
        return new CardContactDBSetter(commands);
    }

    public CardContactDBSetter setEmail(String newValue) {
        data.put("email", newValue);
        return this;
    }

    public CardContactDBSetter setNid(String newValue) {
        data.put("nid", newValue);
        return this;
    }

    public CardContactDBSetter setFirstname(String newValue) {
        data.put("firstname", newValue);
        return this;
    }

    public CardContactDBSetter setLastname(String newValue) {
        data.put("lastname", newValue);
        return this;
    }

    public CardContactDBSetter setPosition(String newValue) {
        data.put("position", newValue);
        return this;
    }

    public CardContactDBSetter setAvatar(String newValue) {
        data.put("avatar", newValue);
        return this;
    }

    /**
     * On the UI thread this returns before the write finishes, so callers must subscribe to the
     * result instead of expecting it on return.
     */
    public Observable<List<CardContactDB>> execute() {
        final AsyncSubject<List<CardContactDB>> asyncSubject = AsyncSubject.create();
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

    private List<CardContactDB> applyChanges(Realm realm) {
        RealmQuery<CardContactDB> query = realm.where(CardContactDB.class);
        for (Command command : commands) {
            command.execute(query);
        }

        List<CardContactDB> newList = Lists.newArrayList();
        RealmResults<CardContactDB> resultsToBeUpdated = query.findAll();

        for (CardContactDB target : resultsToBeUpdated) {
            // Each match is keyed by its _id, which createOrUpdateObjectFromJson uses to find and
            // update the existing row.
            data.put("_id", target.get_id());
            CardContactDB item = realm.copyFromRealm(realm.createOrUpdateObjectFromJson(CardContactDB.class, new JSONObject(data)));
            // Copies are collected in findAll order; the list is empty when nothing matched.
            newList.add(item);
        }

        return newList;
    }
}

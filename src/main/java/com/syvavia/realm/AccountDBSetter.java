/*
 * Upserts every AccountDB row that a chain of query commands selects, and hands back detached
 * copies through an RxJava AsyncSubject. execute chooses the transaction style by thread, and both
 * paths run applyChanges. applyChanges applies each Command to one query in list order, then
 * rewrites each match from JSON built out of data. Nothing here fills data except the uid that
 * applyChanges copies from each match.
 */
package com.syvavia.realm;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.AccountDB;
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

public class AccountDBSetter {
    /**
     * Holds the field values to write, keyed by JSON name; it lives as long as the setter, so keys
     * put here stay for a later execute call.
     */
    private final LinkedHashMap<String, Object> data = Maps.newLinkedHashMap();
    private List<Command> commands;

    protected AccountDBSetter(List<Command> commands) {
        this.commands = commands;
    }

    protected static AccountDBSetter with(List<Command> commands) {
        return new AccountDBSetter(commands);
    }

    /**
     * Returns the subject itself. An AsyncSubject emits only its last value, and only once it
     * completes, so subscribers see the list after the write succeeds (or see the error instead),
     * and late subscribers still get it.
     */
    public Observable<List<AccountDB>> execute() {
        final AsyncSubject<List<AccountDB>> asyncSubject = AsyncSubject.create();
        if (Utilities.isUiThread()) {
            Realm realm = null;
            try {
                realm = RealmLogger.getInstance();
                // On the UI thread the write runs in Realm's async transaction; onSuccess is
                // called only after commit, so onComplete fires only then.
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

    private List<AccountDB> applyChanges(Realm realm) {
        RealmQuery<AccountDB> query = realm.where(AccountDB.class);
        for (Command command : commands) {
            command.execute(query);
        }

        List<AccountDB> newList = Lists.newArrayList();
        RealmResults<AccountDB> resultsToBeUpdated = query.findAll();

        for (AccountDB target : resultsToBeUpdated) {
            data.put("uid", target.getUid());
            // The uid put just above lets createOrUpdateObjectFromJson find and update the
            // existing row; copyFromRealm detaches it so the list stays readable after the Realm
            // closes.
            AccountDB item = realm.copyFromRealm(realm.createOrUpdateObjectFromJson(AccountDB.class, new JSONObject(data)));
            newList.add(item);
        }

        return newList;
    }
}

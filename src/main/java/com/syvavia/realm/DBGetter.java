/*
 * Collects filters and sort keys for one entity type and turns them into a Realm query on demand.
 * The query runs against a Realm the caller passes, or one the getter opens and closes itself.
 * Subclasses add filters through add() and sort keys through sort(). Single getters and setters
 * reuse query() and the commands list.
 */
package com.syvavia.realm;

import com.syvavia.App.RealmLogger;
import com.syvavia.command.Command;
import com.syvavia.eko.Utils.RealmUtil;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Query builder shared by the XDBGetter classes. Filters are kept as commands in call order and
 * sorts in call order (the first is the main key). Without a Realm of its own, get() reads from a
 * fresh instance and returns detached copies. getAsync emits only non-empty results unless
 * acceptEmpty() was called.
 */
public abstract class DBGetter<X extends RealmModel, G extends DBGetter<X, G>> {
    final Class<X> type;
    final Realm realm;
    final List<Command> commands = new ArrayList<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private boolean acceptEmpty;

    DBGetter(Class<X> type, Realm realm) {
        this.type = type;
        this.realm = realm;
    }

    /**
     * Returning this as G keeps subclass methods available in a chain; this relies on each
     * subclass naming itself as G.
     */
    @SuppressWarnings("unchecked")
    G add(Command command) {
        commands.add(command);
        return (G) this;
    }

    @SuppressWarnings("unchecked")
    G sort(String field, Sort order) {
        // Fields and orders are paired by index. For example, lastActivity DESCENDING followed by
        // name ASCENDING orders rows with equal lastActivity by name.
        sortFields.add(field);
        sortOrders.add(order);
        return (G) this;
    }

    @SuppressWarnings("unchecked")
    public G acceptEmpty() {
        acceptEmpty = true;
        return (G) this;
    }

    /**
     * A new query is built on each call, so one getter can be run repeatedly or against several
     * Realms.
     */
    RealmQuery<X> query(Realm realm) {
        RealmQuery<X> query = realm.where(type);
        for (Command command : commands) {
            command.execute(query);
        }
        if (!sortFields.isEmpty()) {
            query.sort(sortFields.toArray(new String[0]), sortOrders.toArray(new Sort[0]));
        }
        return query;
    }

    public List<X> get() {
        if (realm != null) {
            return get(realm);
        }
        Realm own = RealmLogger.getInstance();
        try {
            return own.copyFromRealm(get(own));
        } finally {
            RealmLogger.close(own);
        }
    }

    /**
     * Returns live results bound to the given Realm; they become unusable once the caller closes
     * it.
     */
    public RealmResults<X> get(Realm realm) {
        return query(realm).findAll();
    }

    public Flowable<RealmResults<X>> getAsync(Realm realm) {
        return query(realm).findAllAsync().asFlowable()
                .filter(results -> results.isLoaded() && (acceptEmpty || !results.isEmpty()));
    }

    public long count() {
        // Closes only an instance it opened itself, never the one the getter holds.
        Realm own = realm != null ? realm : RealmLogger.getInstance();
        try {
            return query(own).count();
        } finally {
            if (own != realm) {
                RealmLogger.close(own);
            }
        }
    }

    public void delete() {
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> query(realm).findAll().deleteAllFromRealm());
    }
}

package com.syvavia.realm;

import com.syvavia.App.RealmLogger;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * The first row of a getter's query. get() without a Realm returns a detached copy, or null.
 * getAsync emits the row at once when it exists and again after each change.
 */
public class DBSingleGetter<X extends RealmModel> {
    final DBGetter<X, ?> getter;

    DBSingleGetter(DBGetter<X, ?> getter) {
        this.getter = getter;
    }

    public X get() {
        if (getter.realm != null) {
            return get(getter.realm);
        }
        Realm own = RealmLogger.getInstance();
        try {
            X found = get(own);
            return found == null ? null : own.copyFromRealm(found);
        } finally {
            RealmLogger.close(own);
        }
    }

    public X get(Realm realm) {
        return getter.query(realm).findFirst();
    }

    public Flowable<X> getAsync(Realm realm) {
        return getter.getAsync(realm).filter(results -> !results.isEmpty()).map(results -> results.first());
    }
}

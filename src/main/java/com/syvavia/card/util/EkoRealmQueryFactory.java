package com.syvavia.card.util;

import com.syvavia.App.RealmLogger;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * A query's results as a stream of detached lists: the Realm is opened on the subscribing thread and
 * closed when the stream ends; a new list is emitted at once and after each change.
 */
public class EkoRealmQueryFactory<T extends RealmModel> {

    public Flowable<List<T>> createFlowable(Function<Realm, RealmQuery<T>> query) {
        return createFlowable(query, false);
    }

    public Flowable<List<T>> createFlowable(Function<Realm, RealmQuery<T>> query, boolean async) {
        return Flowable.using(
                () -> Realm.getInstance(RealmLogger.getConfig()),
                realm -> {
                    RealmQuery<T> q = query.apply(realm);
                    RealmResults<T> results = async ? q.findAllAsync() : q.findAll();
                    return results.asFlowable().filter(RealmResults::isLoaded).map(realm::copyFromRealm);
                },
                Realm::close);
    }
}

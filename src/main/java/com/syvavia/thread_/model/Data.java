package com.syvavia.thread_.model;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Group;
import com.syvavia.Models.GroupDB;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.network.request.EkoSpiceExecutor;

import org.json.JSONObject;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Completable;

/** Refreshes a stored model from the server. */
public class Data {

    /** Fetches the group with this id and stores it; other model types are not synced this way. */
    public static Completable sync(Class<?> type, String id) {
        if (type != GroupDB.class) {
            return Completable.error(new IllegalArgumentException("cannot sync " + type.getSimpleName()));
        }
        return RxJavaInterop.toV2Completable(EkoSpiceExecutor.INSTANCE.execute(GroupRequestAction.GET_BY_ID.toRequest().params(id))
                .doOnNext(result -> RealmUtil.executeTransaction(RealmLogger.getConfig(),
                        realm -> Group.createOrUpdate(realm, (JSONObject) result.getResult1().get())))
                .toCompletable());
    }
}

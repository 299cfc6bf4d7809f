/*
 * Sends GET_BY_ID with one user id, writes the returned user JSON into Realm as a UserDB, and
 * yields true once it is stored.
 */
package com.syvavia.form.request;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.UserDB;
import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.network.request.AbstractEkoSpiceRequest;

import io.realm.Realm;

import org.json.JSONObject;

/** Fetches one user and stores it. */
public class UserRequest extends AbstractEkoSpiceRequest<Boolean> {

    private UserRequest() {
        super(UserRequestAction.GET_BY_ID, Boolean.class);
    }

    public static UserRequest create(String userId) {
        return (UserRequest) new UserRequest().params(userId);
    }

    @Override
    public Boolean onResult(RxRpcCallback.Result result) {
        JSONObject user = (JSONObject) result.getResult1().get();
        try (Realm realm = RealmLogger.getInstance()) {
            // createOrUpdateObjectFromJson matches on UserDB's primary key, so a user already
            // stored is updated rather than added twice. The try block closes the Realm instance
            // after the transaction.
            realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(UserDB.class, user));
        }
        // The only value returned is TRUE. A bad cast or a failed transaction surfaces as an
        // exception, never as FALSE.
        return Boolean.TRUE;
    }
}

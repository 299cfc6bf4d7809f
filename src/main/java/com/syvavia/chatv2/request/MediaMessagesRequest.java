/*
 * Base of the group and thread media requests: subclasses pass only the action and id. The
 * constructor sends id, media kind key, skip and limit in that order, and onResult creates or
 * updates the returned messages in Realm, then reports true.
 */
package com.syvavia.chatv2.request;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.Stream.requests.RPCAction;
import com.syvavia.chatv2.model.MediaType;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.network.request.AbstractEkoSpiceRequest;

import org.json.JSONArray;

/** Asks the server for a page of a thread's or group's media messages and stores them. */
abstract class MediaMessagesRequest extends AbstractEkoSpiceRequest<Boolean> {

    MediaMessagesRequest(RPCAction action, String id, int skip, int limit, MediaType mediaType) {
        super(action, Boolean.class);
        params(id, mediaType.getApiKey(), skip, limit);
    }

    @Override
    public Boolean onResult(RxRpcCallback.Result result) {
        JSONArray messages = (JSONArray) result.getResult1().get();
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> realm.createOrUpdateAllFromJson(MessageDB.class, messages));
        return true;
    }
}

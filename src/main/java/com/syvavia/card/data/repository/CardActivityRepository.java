/*
 * Turns server payloads for a card's activity feed into Realm rows, and starts the network request
 * that fetches them. load hands a GetCardActivityRequest for a card and a since/until window to
 * the shared spice manager. createOrUpdate is the parsing entry point: it writes the payload's
 * users first and its activities second, into the Realm the caller passes in.
 */
package com.syvavia.card.data.repository;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.Models.User;
import com.syvavia.card.data.realm.CardActivityDB;
import com.syvavia.card.request.GetCardActivityRequest;
import com.syvavia.common.json.EkoGsonProvider;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class CardActivityRepository {
    public static Observable<Boolean> load(String cardId, long since, long until) {
        return RoboSpice.with(EkoSpiceManager.get())
                .execute(GetCardActivityRequest.create(cardId, since, until))
                .first();
    }

    public static void createOrUpdate(Realm realm, JSONObject jObjSub, String cardId) throws JSONException {
        // Both steps write through the caller's Realm, so the caller must already hold a write
        // transaction; a JSONException thrown midway leaves the rows written before it inside that
        // transaction.
        createUsers(realm, jObjSub);
        createTaskMeta(realm, jObjSub, cardId);
    }

    private static void createUsers(Realm realm, JSONObject jObjSub) throws JSONException {
        // getJSONArray throws when "users" is missing, which aborts the call before any activity
        // is stored.
        JSONArray arrActivities = jObjSub.getJSONArray("users");
        for (int i = 0; i < arrActivities.length(); i++) {
            User.createOrUpdate(realm, arrActivities.optJSONObject(i));
        }
    }

    private static void createTaskMeta(Realm realm, JSONObject jObjSub, String cardId) throws JSONException {
        JSONArray arrActivities = jObjSub.getJSONArray("activities");
        for (int i = 0; i < arrActivities.length(); i++) {
            JSONObject object = arrActivities.getJSONObject(i);
            JSONObject meta = object.getJSONObject("meta");

            String _id = object.getString("_id");
            String userId = object.getString("userId");
            String createdAt = object.getString("createdAt");
            String updatedAt = object.getString("updatedAt");

            // Each activity's top-level fields are copied into its meta object, overwriting
            // same-named keys, so one Gson parse gives a full CardActivityDB; e.g.
            // {"_id":"a1","userId":"u1","meta":{"text":"x"}} yields meta
            // {"text":"x","_id":"a1","userId":"u1","cardId":cardId,...}.
            meta.put("_id" , _id);
            meta.put("userId" , userId);
            meta.put("cardId" , cardId);
            meta.put("createdAt" , createdAt);
            meta.put("updatedAt" , updatedAt);


            CardActivityDB taskMetaDB =
                    EkoGsonProvider.get().fromJson(meta.toString(), CardActivityDB.class);
            // copyToRealmOrUpdate replaces a stored row with the same primary key, so syncing the
            // same activity again updates it instead of adding a second row.
            realm.copyToRealmOrUpdate(taskMetaDB);
        }
    }

}

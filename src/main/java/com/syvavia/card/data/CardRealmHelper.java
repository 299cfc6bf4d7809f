/*
 * Writes server card JSON into a Realm the caller passes in, inside a write transaction the caller
 * already holds. createOrUpdate stores the card, then stores each component that createComponent
 * builds unless hasLocalChange reports pending edits for it. createComponent recurses into
 * sub-components and marks each one as synced and uploaded. createOrUpdateMembers stores the
 * per-card member rows and the shared user records.
 */
package com.syvavia.card.data;

import com.syvavia.card.data.realm.CardDB;
import com.syvavia.card.data.realm.CardUserDB;
import com.syvavia.Models.User;
import com.syvavia.card.data.realm.ComponentDB;
import com.syvavia.card.data.realm.ComponentDataDB;
import com.syvavia.card.model.SyncState;
import com.syvavia.card.model.UploadState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;
import io.realm.RealmList;

/** Stores the server's card JSON: the card, its components (but not one with a local change still to send) and its members (as users too). */
public class CardRealmHelper {

    public static void createOrUpdateAll(Realm realm, JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            createOrUpdate(realm, json.getJSONObject(i));
        }
    }

    public static CardDB createOrUpdate(Realm realm, JSONObject json) throws JSONException {
        // Reparsing the string gives a separate copy, so the id wrapping below leaves the caller's
        // JSON as it was.
        JSONObject card = new JSONObject(json.toString());
        // Wraps each id for the RealmString lists of CardDB, e.g. ["a","b"] becomes
        // [{"value":"a"},{"value":"b"}]; an absent key is skipped.
        for (String key : new String[]{"sharedUserIds", "userIds"}) {
            JSONArray ids = card.optJSONArray(key);
            if (ids == null) continue;
            JSONArray values = new JSONArray();
            for (int i = 0; i < ids.length(); i++) values.put(new JSONObject().put("value", ids.getString(i)));
            card.put(key, values);
        }
        CardDB cardDB = realm.createOrUpdateObjectFromJson(CardDB.class, card);
        JSONArray components = json.optJSONArray("components");
        if (components != null) {
            for (int i = 0; i < components.length(); i++) {
                // A component with pending local edits is left untouched; a component without _id
                // throws JSONException.
                if (hasLocalChange(realm, components.getJSONObject(i).getString("_id"))) continue;
                // The array position is only a fallback index; sub-components are upserted along
                // with the parent through its data link.
                realm.copyToRealmOrUpdate(createComponent(cardDB.get_id(), components.getJSONObject(i), i, null));
            }
        }
        return cardDB;
    }

    /** Whether the stored component has a change of this device still to send, which a server copy must not overwrite. */
    public static boolean hasLocalChange(Realm realm, String componentId) {
        ComponentDB stored = realm.where(ComponentDB.class).equalTo("_id", componentId).findFirst();
        return stored != null && !SyncState.SYNCED.getApiString().equals(stored.getSyncStatus());
    }

    /**
     * Builds an unmanaged component tree without writing anything; a missing _id or type throws
     * JSONException. index is used only when the JSON has none, e.g. the third entry of an array
     * without "index" gets 2.0.
     */
    public static ComponentDB createComponent(String cardId, JSONObject json, double index, String appendComponentId) throws JSONException {
        ComponentDB component = new ComponentDB();
        component.set_id(json.getString("_id"));
        component.setCardId(cardId);
        component.setType(json.getString("type"));
        component.setIndex(json.has("index") ? json.getDouble("index") : index);
        component.setAppendId(appendComponentId);
        component.setSyncStatus(SyncState.SYNCED.getApiString());
        component.setUploadStatus(UploadState.UPLOADED.getApiKey());
        component.setDelete(false);
        component.setLastEdited(json.optString("updatedAt", json.optString("createdAt", "")));
        JSONObject data = json.optJSONObject("data");
        // Data is attached even when the JSON has none; value and meta then stay null.
        ComponentDataDB dataDB = new ComponentDataDB();
        if (data != null) {
            dataDB.setValue(data.optString("value", null));
            dataDB.setMeta(data.optString("meta", null));
            if (data.has("isChecked")) dataDB.setIsChecked(data.optBoolean("isChecked"));
            JSONArray subs = data.optJSONArray("subcomponents");
            if (subs != null) {
                RealmList<ComponentDB> list = new RealmList<>();
                for (int i = 0; i < subs.length(); i++) {
                    // Sub-components point back through parentComponentId, which keeps them out of
                    // the card-level list query.
                    ComponentDB sub = createComponent(cardId, subs.getJSONObject(i), i, null);
                    sub.setParentComponentId(component.get_id());
                    list.add(sub);
                }
                dataDB.setSubcomponents(list);
            }
        }
        component.setData(dataDB);
        return component;
    }

    /**
     * Deleting matching rows first leaves one row per card and user id.
     */
    public static void createOrUpdateMembers(Realm realm, String cardId, JSONArray users) throws JSONException {
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            realm.where(CardUserDB.class).equalTo("cardId", cardId).equalTo("_id", user.getString("_id")).findAll().deleteAllFromRealm();
            // Only the copy gets cardId; User.createOrUpdate receives the member JSON unchanged.
            realm.createOrUpdateObjectFromJson(CardUserDB.class, new JSONObject(user.toString()).put("cardId", cardId));
            User.createOrUpdate(realm, user);
        }
    }
}

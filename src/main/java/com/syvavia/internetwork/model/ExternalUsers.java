/*
 * Writes one page of server users into Realm as external-user rows, adding a paging index and a
 * lowercase sort key to each.
 */
package com.syvavia.internetwork.model;

import com.syvavia.common.pagination.PageData;
import com.syvavia.contacts.model.Contacts;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternalUsers {

    /** Stores a page of external users in the page's order, sorted within a position by name. */
    public static void createOrUpdate(Realm realm, PageData page) throws JSONException {
        JSONArray data = page.getData();
        for (int i = 0; i < data.length(); i++) {
            // Works on a copy, so the added keys leave the page's own array unchanged.
            JSONObject user = new JSONObject(data.getJSONObject(i).toString());
            String name = Contacts.getNameSettings().format(user.optString("firstname", null), user.optString("lastname", null));
            // Index is absolute; for example, skip 20 and i 3 give contact_index 23, so rows from
            // later pages sort after earlier ones.
            user.put("contact_index", page.getSkip() + i).put("contactSortingKey", name.toLowerCase());
            realm.createOrUpdateObjectFromJson(ExternalUserDB.class, user);
        }
    }
}

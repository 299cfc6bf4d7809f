/*
 * Keeps the favourite flag on stored users in step with the server. syncFavorites writes every
 * user the server lists with the flag set. A favourite tap calls the server first, then saves the
 * returned user with the flag flipped. Both writes run in a Realm transaction through
 * User.createOrUpdate.
 */
package com.syvavia.contacts;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.User;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.data.user.datastore.remote.UserRemoteDataStoreImpl;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.search.view.OnFavoriteContactClickListener;

import org.json.JSONObject;

/** Keeps the signed-in user's favourite contacts: fetched from the server, and toggled from a row. */
public class AllContactsPresenter implements OnFavoriteContactClickListener {
    private final UserRemoteDataStoreImpl remote = new UserRemoteDataStoreImpl();

    public void syncFavorites() {
        // Only sets the flag to true, so a user the server no longer lists keeps whatever flag was
        // stored before.
        remote.syncFavoriteContacts().subscribe(users -> RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
            for (int i = 0; i < users.length(); i++) {
                store(realm, users.getJSONObject(i), true);
            }
        }), new ErrorConsumer());
    }

    @Override
    public void onFavoriteButtonClicked(String contactId) {
        // The direction of the toggle comes from the local database. If the stored flag is true,
        // the tap removes the favourite and stores false.
        boolean favorite = Contacts.isContact(contactId);
        (favorite ? remote.removeFavoriteContact(contactId) : remote.addFavoriteContact(contactId))
                .subscribe(user -> RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> store(realm, user, !favorite)),
                        new ErrorConsumer());
    }

    private static void store(io.realm.Realm realm, JSONObject user, boolean favorite) throws Exception {
        // Reparses the JSON text to get a copy, so the put does not change the object the caller
        // passed in.
        User.createOrUpdate(realm, new JSONObject(user.toString()).put("isFavoriteContact", favorite));
    }
}

/*
 * of() watches the stored users whose _id is among ids and turns each emission of that query into
 * a map with one entry per requested id, delivered on the main thread. The asked set belongs to
 * the returned Flowable, so across all its emissions each missing id triggers FormManager.loadUser
 * at most once.
 */
package com.syvavia.form.Utils;

import com.octo.android.robospice.SpiceManager;
import com.syvavia.Models.UserDB;
import com.syvavia.card.util.EkoRealmQueryFactory;
import com.syvavia.form.manager.FormManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Users' names by id, from the stored users; a user not stored yet (or stored without a name) is fetched once, and the names come again when it is. */
public final class FormUserNames {

    private FormUserNames() {
    }

    public static Flowable<Map<String, String>> of(SpiceManager spiceManager, Collection<String> ids) {
        Set<String> asked = new HashSet<>();
        return new EkoRealmQueryFactory<UserDB>()
                .createFlowable(realm -> realm.where(UserDB.class).in("_id", ids.toArray(new String[0])))
                .map(users -> {
                    Map<String, String> names = new HashMap<>();
                    for (UserDB user : users) {
                        // The first and last name joined and trimmed, e.g. Ann with no last name
                        // gives "Ann"; a user with no first name counts as missing.
                        if (user.getFirstname() != null) names.put(user.get_id(), (user.getFirstname() + " " + (user.getLastname() != null ? user.getLastname() : "")).trim());
                    }
                    for (String id : ids) {
                        if (!names.containsKey(id) && asked.add(id)) FormManager.loadUser(spiceManager, id);
                        // A missing id maps to itself, so callers always find a key for every
                        // requested id.
                        if (!names.containsKey(id)) names.put(id, id);
                    }
                    return names;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Builds ExternalUserDB queries ordered by contact index and sorting key.
 */
package com.syvavia.realm;

import com.syvavia.internetwork.model.ExternalUserDB;

import io.realm.Realm;
import io.realm.Sort;

public class ExternalUserDBGetter extends DBGetter<ExternalUserDB, ExternalUserDBGetter> {
    private ExternalUserDBGetter(Realm realm) {
        super(ExternalUserDB.class, realm);
    }

    public static ExternalUserDBGetter with() {
        return new ExternalUserDBGetter(null);
    }

    /**
     * Both sorts are fixed ascending; whichever is called first becomes the main key, and the
     * other breaks ties.
     */
    public ExternalUserDBGetter sortByContact_index() {
        return sort("contact_index", Sort.ASCENDING);
    }

    public ExternalUserDBGetter sortByContactSortingKey() {
        return sort("contactSortingKey", Sort.ASCENDING);
    }
}

/*
 * First-row lookup over ContactDB filters that adds nothing to the base single getter.
 */
package com.syvavia.realm;

import com.syvavia.contacts.model.ContactDB;

public class ContactDBSingleGetter extends DBSingleGetter<ContactDB> {
    ContactDBSingleGetter(DBGetter<ContactDB, ?> getter) {
        super(getter);
    }
}

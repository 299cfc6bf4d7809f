/*
 * Marks its threads as archived by overriding the flag that the parent thread collection reads.
 */
package com.syvavia.Collections;

import io.realm.Realm;

public class ArchivedThreadCollection extends ThreadCollection  {
    public ArchivedThreadCollection(Realm realm) {
        super(realm);
    }

    @Override
    protected boolean isArchived() {
        return true;
    }
}

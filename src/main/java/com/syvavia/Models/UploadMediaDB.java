/*
 * Realm row keyed by _id, with no other fields or accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UploadMediaDB extends RealmObject {
    @PrimaryKey
    private String _id;
}

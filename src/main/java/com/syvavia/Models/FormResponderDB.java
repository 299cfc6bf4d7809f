/*
 * Realm record of one responder in a tier, keyed by id: the user id, a boxed response time that
 * may be null, and the chosen option as data.
 */
package com.syvavia.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FormResponderDB extends RealmObject {
    @PrimaryKey
    private String id;
    private String userId;
    private Long respondedDate;
    private FormFieldMetaOptionsDB data;

    public String getUserId() {
        return userId;
    }

    public Long getRespondedDate() {
        return respondedDate;
    }

    public FormFieldMetaOptionsDB getData() {
        return data;
    }
}

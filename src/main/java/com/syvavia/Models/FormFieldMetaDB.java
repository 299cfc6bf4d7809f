/*
 * Realm record of a form field's settings: a max kept as text, signature switches, a confirmation
 * message and whether a reason is required.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class FormFieldMetaDB extends RealmObject {
    private String max;
    private boolean signatureEnabled;
    private boolean signatureRequired;
    private String confirmMessage;
    private boolean requireReason;

    public String getMax() {
        return max;
    }

    public boolean isSignatureEnabled() {
        return signatureEnabled;
    }

    public boolean isSignatureRequired() {
        return signatureRequired;
    }

    /**
     * A missing message reads as an empty string, so callers never get null; the other getters
     * return stored values as they are.
     */
    public String getConfirmMessage() {
        return confirmMessage == null ? "" : confirmMessage;
    }

    public boolean isRequireReason() {
        return requireReason;
    }
}

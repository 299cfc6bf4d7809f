/*
 * Realm label/value pair; only the label has a getter.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class FormFieldMetaOptionsDB extends RealmObject {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }
}

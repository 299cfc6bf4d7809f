package com.syvavia.Models;

import io.realm.RealmObject;

public class FormFieldMetaDB extends RealmObject {
    private String max;

    public String getMax() {
        return max;
    }
}

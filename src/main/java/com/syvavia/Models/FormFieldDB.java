/*
 * Realm record of one entry in FormDBv2.data: id, name, type, a plain string value, settings in
 * meta and a richer answer in dynamicValue; org_field has no accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class FormFieldDB extends RealmObject {
    private String id;
    private String name;
    private String type;
    private String value;
    private FormFieldMetaDB meta;
    private DynamicValueDB dynamicValue;
    private String org_field;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public FormFieldMetaDB getMeta() {
        return meta;
    }

    /**
     * Null when no DynamicValueDB has been linked to this field.
     */
    public DynamicValueDB getDynamicValue() {
        return dynamicValue;
    }

    public void setDynamicValue(DynamicValueDB dynamicValue) {
        this.dynamicValue = dynamicValue;
    }
}

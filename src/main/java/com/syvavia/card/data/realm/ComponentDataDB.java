/*
 * Content of a component, embedded as ComponentDB.data: a value and a meta string, an optional
 * checked state and nested sub-components.
 */
package com.syvavia.card.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ComponentDataDB extends RealmObject {
    private String meta;
    private String value;
    private RealmList<ComponentDB> subcomponents;
    /**
     * Stays null unless the JSON carries isChecked.
     */
    private Boolean isChecked;

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RealmList<ComponentDB> getSubcomponents() {
        return subcomponents;
    }

    public void setSubcomponents(RealmList<ComponentDB> subcomponents) {
        this.subcomponents = subcomponents;
    }

    public Boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * True for a null, empty or whitespace-only value, e.g. "  "; meta is not looked at.
     */
    public boolean isEmptyText() {
        return value == null || value.trim().isEmpty();
    }
}

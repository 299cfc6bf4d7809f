/*
 * Query builder for ComponentDB rows. Each filter method other than _idEqualTo hands add a lambda
 * that puts one condition on a Realm query, and returns a ComponentDBGetter so calls chain.
 * sortByIndex asks sort for index in ascending or the given order, _idEqualTo turns the chain into
 * a single-result getter, and edit passes the getter's commands to ComponentDBSetter.
 */
package com.syvavia.realm;

import com.syvavia.card.data.realm.ComponentDB;

import io.realm.Realm;
import io.realm.Sort;

public class ComponentDBGetter extends DBGetter<ComponentDB, ComponentDBGetter> {
    private ComponentDBGetter(Realm realm) {
        super(ComponentDB.class, realm);
    }

    public static ComponentDBGetter with() {
        return new ComponentDBGetter(null);
    }

    /**
     * Same as with(), but gives the base class this Realm instead of null.
     */
    public static ComponentDBGetter with(Realm realm) {
        return new ComponentDBGetter(realm);
    }

    /**
     * The _id condition is added to this getter before it is wrapped, so the single getter carries
     * every condition chained so far.
     */
    public ComponentDBSingleGetter _idEqualTo(String value) {
        add(query -> query.equalTo("_id", value));
        return new ComponentDBSingleGetter(this);
    }

    public ComponentDBGetter cardIdEqualTo(String value) {
        return add(query -> query.equalTo("cardId", value));
    }

    public ComponentDBGetter deleteEqualTo(boolean value) {
        return add(query -> query.equalTo("delete", value));
    }

    public ComponentDBGetter parentComponentIdEqualTo(String value) {
        return add(query -> query.equalTo("parentComponentId", value));
    }

    /**
     * Matches any syncStatus listed in the array, using Realm's in.
     */
    public ComponentDBGetter syncStatusIn(String[] value) {
        return add(query -> query.in("syncStatus", value));
    }

    public ComponentDBGetter syncStatusEqualTo(String value) {
        return add(query -> query.equalTo("syncStatus", value));
    }

    public ComponentDBGetter syncStatusNotEqualTo(String value) {
        return add(query -> query.notEqualTo("syncStatus", value));
    }

    public ComponentDBGetter typeEqualTo(String value) {
        return add(query -> query.equalTo("type", value));
    }

    public ComponentDBGetter typeNotEqualTo(String value) {
        return add(query -> query.notEqualTo("type", value));
    }

    public ComponentDBGetter uploadStatusEqualTo(String value) {
        return add(query -> query.equalTo("uploadStatus", value));
    }

    public ComponentDBGetter uploadStatusNotEqualTo(String value) {
        return add(query -> query.notEqualTo("uploadStatus", value));
    }

    /**
     * Both bounds are strict: indexGreaterThan(1.0).indexLessThan(3.0) keeps 2.0 and 2.5 but not
     * 1.0 or 3.0.
     */
    public ComponentDBGetter indexGreaterThan(double value) {
        return add(query -> query.greaterThan("index", value));
    }

    public ComponentDBGetter indexLessThan(double value) {
        return add(query -> query.lessThan("index", value));
    }

    public ComponentDBGetter sortByIndex() {
        return sort("index", Sort.ASCENDING);
    }

    public ComponentDBGetter sortByIndex(Sort sort) {
        return sort("index", sort);
    }

    public ComponentDBSetter edit() {
        return ComponentDBSetter.with(commands);
    }
}

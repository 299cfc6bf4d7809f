/*
 * Builds FormDBv2 queries by id, mute state and comment group, sorted by last activity, and turns
 * them into single-row getters.
 */
package com.syvavia.realm;

import com.syvavia.Models.FormDBv2;

import io.realm.Realm;
import io.realm.Sort;

public class FormDBv2Getter extends DBGetter<FormDBv2, FormDBv2Getter> {
    private FormDBv2Getter(Realm realm) {
        super(FormDBv2.class, realm);
    }

    public static FormDBv2Getter with() {
        return new FormDBv2Getter(null);
    }

    /**
     * Returns a single getter rather than this builder, so every other filter or sort must come
     * before this call in the chain.
     */
    public FormDBv2SingleGetter idEqualTo(String value) {
        add(query -> query.equalTo("id", value));
        return new FormDBv2SingleGetter(this);
    }

    public FormDBv2Getter isMutedEqualTo(boolean value) {
        return add(query -> query.equalTo("isMuted", value));
    }

    public FormDBv2Getter commentGroupIdEqualTo(String value) {
        return add(query -> query.equalTo("commentGroupId", value));
    }

    public FormDBv2Getter sortByLastActivity(Sort sort) {
        return sort("lastActivity", sort);
    }

    /**
     * Each filter and sort already added still shapes which row the single getter yields.
     */
    public FormDBv2SingleGetter first() {
        return new FormDBv2SingleGetter(this);
    }
}

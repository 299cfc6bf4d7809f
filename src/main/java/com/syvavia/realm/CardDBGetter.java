/*
 * Query builder for CardDB rows whose filters chain. _idEqualTo ends the chain in a
 * CardDBSingleGetter, and edit passes the getter's commands to CardDBSetter.
 */
package com.syvavia.realm;

import com.syvavia.card.data.realm.CardDB;

import io.realm.Realm;

public class CardDBGetter extends DBGetter<CardDB, CardDBGetter> {
    private CardDBGetter(Realm realm) {
        super(CardDB.class, realm);
    }

    public static CardDBGetter with() {
        return new CardDBGetter(null);
    }

    public CardDBSingleGetter _idEqualTo(String value) {
        add(query -> query.equalTo("_id", value));
        return new CardDBSingleGetter(this);
    }

    public CardDBGetter isArchivedEqualTo(boolean value) {
        return add(query -> query.equalTo("isArchived", value));
    }

    /**
     * Adds one not-equal condition per value. Realm joins them with AND, so ("a", "b") excludes
     * both ids, and no values excludes nothing.
     */
    public CardDBGetter _idNotIn(String... values) {
        return add(query -> {
            for (String value : values) {
                query.notEqualTo("_id", value);
            }
        });
    }

    public CardDBSetter edit() {
        return CardDBSetter.with(commands);
    }
}

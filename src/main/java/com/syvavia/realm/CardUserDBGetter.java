/*
 * Query builder for CardUserDB rows. The cardId and isDeleted filters chain, and the sort methods
 * order by isCreator in a given direction or by firstname ascending.
 */
package com.syvavia.realm;

import com.syvavia.card.data.realm.CardUserDB;

import io.realm.Realm;
import io.realm.Sort;

public class CardUserDBGetter extends DBGetter<CardUserDB, CardUserDBGetter> {
    private CardUserDBGetter(Realm realm) {
        super(CardUserDB.class, realm);
    }

    public static CardUserDBGetter with() {
        return new CardUserDBGetter(null);
    }

    public CardUserDBGetter cardIdEqualTo(String value) {
        return add(query -> query.equalTo("cardId", value));
    }

    public CardUserDBGetter isDeletedEqualTo(boolean value) {
        return add(query -> query.equalTo("isDeleted", value));
    }

    /**
     * The caller picks the direction here; sortByFirstname always sorts ascending.
     */
    public CardUserDBGetter sortByIsCreator(Sort sort) {
        return sort("isCreator", sort);
    }

    public CardUserDBGetter sortByFirstname() {
        return sort("firstname", Sort.ASCENDING);
    }
}

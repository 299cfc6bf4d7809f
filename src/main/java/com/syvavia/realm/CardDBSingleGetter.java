/*
 * Single-result CardDB getter; edit builds a CardDBSetter from the wrapped getter's commands.
 */
package com.syvavia.realm;

import com.syvavia.card.data.realm.CardDB;

public class CardDBSingleGetter extends DBSingleGetter<CardDB> {
    CardDBSingleGetter(DBGetter<CardDB, ?> getter) {
        super(getter);
    }

    public CardDBSetter edit() {
        return CardDBSetter.with(getter.commands);
    }
}

package com.syvavia.card.collection;

import com.syvavia.card.data.realm.CardUserDB;

import java.util.List;

/**
 * The members a card's member list shows, read through to the given list.
 */
public class CardUserCollection {

    private final List<CardUserDB> users;

    public CardUserCollection(List<CardUserDB> users) {
        this.users = users;
    }

    public CardUserDB get(int position) {
        return users.get(position);
    }

    public int size() {
        return users.size();
    }
}

package com.syvavia.card.data.realm;

import io.realm.RealmObject;

public class CardUserDB extends RealmObject {
    private String _id;
    private String cardId;
    private String firstname;
    private String lastname;
    private String position;
    private boolean isCreator;
    private boolean isDeleted;

    public String get_id() {
        return _id;
    }

    public String getPosition() {
        return position;
    }

    public boolean isCreator() {
        return isCreator;
    }

    public String getFirstname() {
        return firstname;
    }
}

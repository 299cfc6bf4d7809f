package com.syvavia.internetwork.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ExternalUserDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private int contact_index;
    private String contactSortingKey;
}

/*
 * Realm row for one network, keyed by _id. It holds the network's name, broadcast switch, cover
 * photo, voice and video call limits, and the profile fields of its users. Only getters are
 * defined, and name and _id have none.
 */
package com.syvavia.Models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NetworkDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String name;
    private boolean allow_broadcast;
    private String cover_photo;
    private int voiceCallLimit;
    private int videoCallLimit;
    private RealmList<UserProfileFieldDB> userProfileFields;

    public boolean isAllow_broadcast() {
        return allow_broadcast;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public int getVoiceCallLimit() {
        return voiceCallLimit;
    }

    public int getVideoCallLimit() {
        return videoCallLimit;
    }

    public RealmList<UserProfileFieldDB> getUserProfileFields() {
        return userProfileFields;
    }
}

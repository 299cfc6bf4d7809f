/*
 * Realm row for one user, keyed by _id, with profile, presence, contact-list, notification and
 * permission data. It serves both as a Mentionable for the Spyglass mention input and as a
 * Contact. User wraps it for name building, lookups and JSON storage, and only firstname, email
 * and spanLength have setters here.
 */
package com.syvavia.Models;

import com.linkedin.android.spyglass.mentions.Mentionable;
import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;

import io.reactivex.Flowable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class UserDB extends RealmObject implements Mentionable, Contact {
    @PrimaryKey
    private String _id;
    private String firstname;
    private String lastname;
    private String email;
    private String nid;
    private String position;
    private String status;
    private int level;
    private String avatar;
    private String coverPhoto;
    private String mood_sticker;
    private String extraData;
    private boolean online;
    private long lastActivity;
    private long suspensionTime;
    private boolean isFavoriteContact;
    private int contact_index;
    private String contactSortingKey;
    private NotificationSettingsDB notificationSettings;
    private UserPermissionDB permissions;
    private RealmList<TagDB> tags;
    @Ignore
    private int spanLength;

    public String get_id() {
        return _id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNid() {
        return nid;
    }

    public String getPosition() {
        return position;
    }

    public String getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public String getMood_sticker() {
        return mood_sticker;
    }

    public String getExtraData() {
        return extraData;
    }

    public boolean isOnline() {
        return online;
    }

    public long getLastActivity() {
        return lastActivity;
    }

    public long getSuspensionTime() {
        return suspensionTime;
    }

    public NotificationSettingsDB getNotificationSettings() {
        return notificationSettings;
    }

    public UserPermissionDB getPermissions() {
        return permissions;
    }

    public int getSpanLength() {
        return spanLength;
    }

    public void setSpanLength(int spanLength) {
        this.spanLength = spanLength;
    }

    /**
     * Null parts become empty and trim removes the extra space. For example, "Ann" with a null
     * lastname gives "Ann", and two nulls give "". The result matches User.fullName.
     */
    public String getDisplayName() {
        return ((firstname == null ? "" : firstname) + " " + (lastname == null ? "" : lastname)).trim();
    }

    @Override
    public String getName(Contacts.NameSettings nameSettings) {
        return nameSettings.format(firstname, lastname);
    }

    /**
     * Returns the email as stored; nameSettings is not used.
     */
    public String getDisplayEmail(Contacts.NameSettings nameSettings) {
        return email;
    }

    /**
     * Overrides only to give callers a Flowable<UserDB> without a type argument; the behaviour is
     * the superclass's.
     */
    @Override
    public Flowable<UserDB> asFlowable() {
        return super.asFlowable();
    }
}

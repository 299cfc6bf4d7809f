/*
 * Holds one recently active contact's id, names, position and avatar, exposed through Contact,
 * plus a last-seen time.
 */
package com.syvavia.contacts.model;

/** A contact seen online lately: who, and when last (ms). */
public class ActiveContact implements Contact {
    private String _id;
    private long lastSeen;
    private String firstname;
    private String lastname;
    private String position;
    private String avatar;

    @Override
    public String get_id() {
        return _id;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    @Override
    public String getName(Contacts.NameSettings nameSettings) {
        // A null part becomes empty and the result is trimmed. For example, firstname "Ann" with
        // no lastname gives "Ann".
        return nameSettings.format(firstname, lastname);
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}

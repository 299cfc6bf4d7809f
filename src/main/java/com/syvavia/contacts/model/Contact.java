package com.syvavia.contacts.model;

/** A person in a contact list: a user, a directory entry, a group member or an external user. */
public interface Contact {
    String get_id();

    String getName(Contacts.NameSettings nameSettings);

    String getPosition();

    default boolean isOnline() {
        return false;
    }

    default String getAvatar() {
        return null;
    }
}

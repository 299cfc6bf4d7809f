package com.syvavia.contacts.model;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.UserDB;

import java.util.Locale;

/** The contact placeholder, the name format and the section headers of contact lists. */
public final class Contacts {

    /** Stands for a directory row whose data has not arrived yet. */
    public static final Contact PROXY = new Contact() {
        @Override
        public String get_id() {
            return "";
        }

        @Override
        public String getName(NameSettings nameSettings) {
            return "";
        }

        @Override
        public String getPosition() {
            return "";
        }
    };

    private Contacts() {
    }

    public enum NameSettings {
        FIRSTNAME_LASTNAME;

        public String format(String firstname, String lastname) {
            return ((firstname == null ? "" : firstname) + " " + (lastname == null ? "" : lastname)).trim();
        }
    }

    public static NameSettings getNameSettings() {
        return NameSettings.FIRSTNAME_LASTNAME;
    }

    public static boolean isProxy(Contact contact) {
        return contact == PROXY;
    }

    /** True when the user is one of the signed-in user's favourite contacts. */
    public static boolean isContact(String userId) {
        return RealmLogger.getInstance().where(UserDB.class)
                .equalTo("_id", userId)
                .equalTo("isFavoriteContact", true)
                .findFirst() != null;
    }

    /** A list section: placeholders have none ('#'), others the first letter of their name. */
    public enum Header {
        PROXY, NAME;

        public static Header fromContact(Contact contact) {
            return isProxy(contact) ? PROXY : NAME;
        }

        public Character getCharacter(Contact contact) {
            String name = this == PROXY ? "" : contact.getName(getNameSettings());
            if (name == null || name.isEmpty() || !Character.isLetter(name.charAt(0))) {
                return '#';
            }
            return name.substring(0, 1).toUpperCase(Locale.getDefault()).charAt(0);
        }
    }
}

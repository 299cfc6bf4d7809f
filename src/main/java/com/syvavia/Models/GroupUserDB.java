/*
 * Stores one group member as a Realm row and lets it stand wherever a Contact is expected. Each
 * field has a getter, and only role can be changed. getName passes the stored first and last name
 * to the caller's NameSettings, which decides how they are combined.
 */
package com.syvavia.Models;

import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;

import io.realm.RealmObject;

public class GroupUserDB extends RealmObject implements Contact {
    private String _id;
    private String gid;
    private String firstname;
    private String lastname;
    private String email;
    private String position;
    private String role;
    private int index;

    public String get_id() {
        return _id;
    }

    public String getGid() {
        return gid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getPosition() {
        return position;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public String getName(Contacts.NameSettings nameSettings) {
        return nameSettings.format(firstname, lastname);
    }
}

package com.syvavia.form.model;

import org.parceler.Parcel;

/** A user offered as a form recipient, read from the server's user JSON. */
@Parcel
public class FormUserModel {
    String _id;
    String firstname;
    String lastname;
    String position;

    public String get_id() {
        return _id;
    }

    public String getFullName() {
        return ((firstname == null ? "" : firstname) + " " + (lastname == null ? "" : lastname)).trim();
    }

    public String getPosition() {
        return position;
    }
}

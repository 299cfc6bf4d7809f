package com.syvavia.contacts.model;

import java.util.List;

/** The rows of a contact list, with the section letter of each. */
public interface ContactCollection extends List<Contact> {
    void loadFirstPage();

    Character getCharacterForElement(int position);
}

/*
 * Vertical list of plain text rows, one per contact, rebuilt from scratch on each showResults
 * call.
 */
package com.syvavia.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;

import java.util.List;

/** The contacts whose names match the user picker's search, one row each. */
public class UserPickerSearchResultsView extends LinearLayout {

    public interface OnContactClickListener {
        void onContactClick(Contact contact);
    }

    public UserPickerSearchResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showResults(List<? extends Contact> contacts, OnContactClickListener listener) {
        // Old rows are removed first, so repeated calls never pile up rows and an empty list
        // leaves the view blank.
        removeAllViews();
        for (Contact contact : contacts) {
            TextView row = new TextView(getContext());
            // Each name is formatted with the shared name settings from Contacts.
            row.setText(contact.getName(Contacts.getNameSettings()));
            // Each row's click passes the contact of that row to the listener.
            row.setOnClickListener(v -> listener.onContactClick(contact));
            addView(row);
        }
    }
}

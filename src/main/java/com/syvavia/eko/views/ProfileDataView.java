/*
 * Vertical layout of two TextViews built in code, with the name above the value. The constructor
 * only stores the strings and sets the enabled state from editable. The text appears once draw()
 * is called, so callers must call it after construction.
 */
package com.syvavia.eko.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One profile field: its name over its value; shown disabled when it cannot be edited. */
public class ProfileDataView extends LinearLayout {

    private final TextView nameView;
    private final TextView valueView;
    private final String name;
    private final String value;

    public ProfileDataView(Context context, String name, boolean editable, String value) {
        super(context);
        setOrientation(VERTICAL);
        this.name = name;
        this.value = value;
        nameView = new TextView(context);
        valueView = new TextView(context);
        addView(nameView);
        addView(valueView);
        setEnabled(editable);
    }

    public void draw() {
        nameView.setText(name);
        valueView.setText(value);
    }
}

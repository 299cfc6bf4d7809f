/*
 * Highlights the row chosen with setSelectedPosition by marking it activated and tinting its
 * background; the setter does not notify, so callers refresh the list themselves.
 */
package com.syvavia.Settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.syvavia.util.Colors;

public class StatusViewAdapter extends ArrayAdapter<String> {

    private int selectedPosition = -1;

    public StatusViewAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setActivated(position == selectedPosition);
        // Keeps the action color's RGB with alpha forced to 0x33, so 0xFF2196F3 becomes
        // 0x332196F3. Other rows get 0, which clears a recycled row's tint.
        view.setBackgroundColor(position == selectedPosition ? (Colors.INSTANCE.action() & 0x00FFFFFF) | 0x33000000 : 0);
        return view;
    }
}

/*
 * Builds list rows for the snooze choices, whose labels come from the NotificationSetting string
 * array. getView recycles or inflates each row, sets its label and exposes the row's progress bar
 * through a view tag.
 */
package com.syvavia.eko.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvavia.eko.R;

/**
 * The snooze choices; each row carries its progress bar under the tag key snooze_progress_view.
 */
public class SnoozeAdapter extends ArrayAdapter<String> {

    public SnoozeAdapter(Context context) {
        // ArrayAdapter wraps the array in a fixed-size list, so rows keep the array's order and
        // calling add or remove on this adapter throws.
        super(context, R.layout.item_snooze, context.getResources().getStringArray(R.array.NotificationSetting));
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Reuses the recycled row when one is offered; otherwise it inflates without attaching,
        // because the list view adds the row itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_snooze, parent, false);
        ((TextView) row.findViewById(R.id.snooze_label)).setText(getItem(position));
        // The keyed setTag needs a resource id as its key, and R.integer.snooze_progress_view is
        // one; setting the tag on every bind keeps a recycled row pointing at its own progress
        // bar.
        row.setTag(R.integer.snooze_progress_view, row.findViewById(R.id.snooze_progress));
        return row;
    }
}

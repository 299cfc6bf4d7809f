/*
 * Holds the checklist lines typed for a task that does not exist yet. Each line is shown as a
 * single text row, and addChecklistItem appends one line at a time. The caller reads the whole
 * list back through getCheckListStrings.
 */
package com.syvavia.task.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The checklist items typed for a task not created yet. */
public class CreateCheckListRecyclerViewAdapter extends RecyclerView.Adapter<CreateCheckListRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's own list, not a copy, so every added line also shows up in the list the caller
     * passed in.
     */
    private final ArrayList<String> checkListStrings;

    public CreateCheckListRecyclerViewAdapter(ArrayList<String> checkListStrings) {
        this.checkListStrings = checkListStrings;
    }

    public ArrayList<String> getCheckListStrings() {
        return checkListStrings;
    }

    public void addChecklistItem(String text) {
        checkListStrings.add(text);
        // The line was appended, so its position is the last index; with two lines already
        // present, the new one goes in at position 2.
        notifyItemInserted(checkListStrings.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(checkListStrings.get(position));
    }

    @Override
    public int getItemCount() {
        return checkListStrings.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}

/*
 * Shows checkable checklist rows and keeps its own copy of the items. Added text goes to the end
 * with no id. A click hands the listener a copy of the item with done flipped and leaves the row's
 * item unchanged. A long press removes the row and hands the listener the remaining list.
 * viewOnly, read when a row is clicked, blocks both actions and disables the rows.
 */
package com.syvavia.task.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.Models.CheckListItemDB;

import java.util.ArrayList;
import java.util.List;

/**
 * A task's checklist: its stored items, then those typed since. Ticking an item (unless view only)
 * tells the listener the item with its new state; a long press takes it off and tells the listener the items left.
 */
public class EditCheckListRecyclerViewAdapter extends RecyclerView.Adapter<EditCheckListRecyclerViewAdapter.ViewHolder> {

    public interface Listener {
        void onSubtaskUpdated(List<CheckListItemDB> subtasks);

        void onSubtaskItemUpdated(CheckListItemDB subtaskItem);

        void onSubtaskEditing();
    }

    private final Listener listener;
    private final List<CheckListItemDB> items;
    /**
     * Read inside the click handlers at the moment of the click, not when the row was bound.
     */
    private boolean viewOnly;

    public EditCheckListRecyclerViewAdapter(Listener listener, List<CheckListItemDB> checklist, boolean viewOnly) {
        this.listener = listener;
        // Copied so that long-press removals never change the list the caller passed in.
        this.items = new ArrayList<>(checklist);
        this.viewOnly = viewOnly;
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
        // Rebinds every row so its enabled state follows the new flag.
        notifyDataSetChanged();
    }

    public List<CheckListItemDB> getCheckListItems() {
        return items;
    }

    public void addChecklistItem(String text) {
        // A typed item has a null id and starts not done.
        items.add(new CheckListItemDB(null, text, false));
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheckListItemDB item = items.get(position);
        holder.item.setText(item.getText());
        holder.item.setChecked(item.isDone());
        holder.item.setEnabled(!viewOnly);
        holder.item.setOnClickListener(v -> {
            if (viewOnly) return;
            // onSubtaskEditing is always told before onSubtaskItemUpdated.
            listener.onSubtaskEditing();
            // items is not touched, so the checkbox stays as bound until the host rebinds it. An
            // item with isDone false is sent as a copy with isDone true, keeping its id and text.
            listener.onSubtaskItemUpdated(new CheckListItemDB(item.get_id(), item.getText(), !item.isDone()));
        });
        holder.item.setOnLongClickListener(v -> {
            // The current adapter position is used instead of the bound position because earlier
            // removals shift rows. It is negative while the holder is detached, and the press is
            // then ignored.
            int at = holder.getAdapterPosition();
            if (viewOnly || at < 0) return false;
            items.remove(at);
            notifyItemRemoved(at);
            // The listener receives the adapter's own list, so any later additions or removals
            // show through it.
            listener.onSubtaskUpdated(items);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView item;

        ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(android.R.id.text1);
        }
    }
}

/*
 * Backs a RecyclerView with one list of items that all use the same row layout. set replaces the
 * list and redraws every row. Each bind hands the row view and its item to the Binder, which looks
 * up views itself, so no holder subclass is needed.
 */
package com.syvavia.common.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Rows of one list-item layout (such as android.R.layout.simple_list_item_2), each filled by the binder. */
public class ListRowsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Runs on every bind, including for recycled rows, so it has to set every view it changes.
     */
    public interface Binder<T> {
        void bind(View row, T item);
    }

    /** Fills a two-line row (android.R.layout.simple_list_item_2). */
    public static void twoLines(View row, CharSequence first, CharSequence second) {
        ((TextView) row.findViewById(android.R.id.text1)).setText(first);
        ((TextView) row.findViewById(android.R.id.text2)).setText(second);
    }

    /**
     * The adapter owns this list, and set copies into it.
     */
    private final List<T> items = new ArrayList<>();
    private final int layout;
    private final Binder<T> binder;

    public ListRowsAdapter(int layout, Binder<T> binder) {
        this.layout = layout;
        this.binder = binder;
    }

    /**
     * Copies the given list, so later changes to that list are not shown until set is called
     * again. A null list throws.
     */
    public void set(List<? extends T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, and changing it directly does not notify the RecyclerView.
     */
    public List<T> items() {
        return items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params while the
        // RecyclerView adds the row itself. The empty anonymous subclass is there because
        // ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        binder.bind(holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

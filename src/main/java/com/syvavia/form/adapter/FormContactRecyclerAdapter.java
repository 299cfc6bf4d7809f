/*
 * Renders users as two-line rows and, while loading is set, one extra progress row after them.
 * getItemCount adds that row and getItemViewType maps any position past the user list to it.
 * update, showProgressBar and hideProgressBar each redraw the whole list.
 */
package com.syvavia.form.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.form.model.FormUserModel;

import java.util.List;

/** A form's recipients, one row each (name and position), with a loading row at the end while a page loads. */
public class FormContactRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_USER = 0;
    private static final int TYPE_PROGRESS = 1;

    private final Context context;
    /**
     * Must not be null: getItemCount and getItemViewType call size() on it.
     */
    private List<FormUserModel> users;
    private boolean loading;

    public FormContactRecyclerAdapter(Context context, List<FormUserModel> users) {
        this.context = context;
        this.users = users;
    }

    public void update(List<FormUserModel> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public void showProgressBar() {
        loading = true;
        notifyDataSetChanged();
    }

    public void hideProgressBar() {
        loading = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 users and loading set, positions 0 to 4 are users and position 5 is the progress
        // row.
        return position < users.size() ? TYPE_USER : TYPE_PROGRESS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_USER
                ? LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
                : new ProgressBar(context);
        // An anonymous holder is enough, as binding looks up the text views by id each time.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The progress row has nothing to bind.
        if (getItemViewType(position) != TYPE_USER) return;
        FormUserModel user = users.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(user.getFullName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(user.getPosition());
    }

    @Override
    public int getItemCount() {
        return users.size() + (loading ? 1 : 0);
    }
}

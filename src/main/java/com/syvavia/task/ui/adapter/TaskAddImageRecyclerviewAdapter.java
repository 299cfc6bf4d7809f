/*
 * Shows task attachment thumbnails loaded by URL, each with a delete button that is shown only
 * while deletable is true. A delete click always emits the attachment id and row position on a
 * subject, which the host subscribes to through deleteImageObservable. Outside create mode the row
 * is removed here before the event goes out. In create mode the host is expected to call
 * removeItem itself.
 */
package com.syvavia.task.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvavia.eko.R;
import com.syvavia.task.model.TaskImageObject;
import com.syvavia.task.model.v2.TaskAttachmentDB;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A task's attachment thumbnails. Deleting one (when deletable) is told through
 * deleteImageObservable; in create mode (the task exists) the item stays until the host removes it
 * after the server's answer, otherwise it is removed here at once.
 */
public class TaskAddImageRecyclerviewAdapter extends RecyclerView.Adapter<TaskAddImageRecyclerviewAdapter.ViewHolder> {

    private final Context context;
    private final List<TaskAttachmentDB> attachments = new ArrayList<>();
    /**
     * A PublishSubject replays nothing, so only observers subscribed at the time of a click
     * receive that delete.
     */
    private final PublishSubject<TaskImageObject> deletes = PublishSubject.create();
    /**
     * Read only at click time, so changing it needs no rebind.
     */
    private boolean createMode;
    private boolean deletable = true;

    public TaskAddImageRecyclerviewAdapter(Context context) {
        this.context = context;
    }

    public TaskAddImageRecyclerviewAdapter(Context context, List<TaskAttachmentDB> attachments) {
        this(context);
        this.attachments.addAll(attachments);
    }

    public void setCreateMode(boolean createMode) {
        this.createMode = createMode;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    /**
     * The list is refilled in place, so the final list field keeps the same object.
     */
    public void setTaskAttachments(List<TaskAttachmentDB> taskAttachments) {
        attachments.clear();
        attachments.addAll(taskAttachments);
        notifyDataSetChanged();
    }

    public Observable<TaskImageObject> deleteImageObservable() {
        return deletes;
    }

    /**
     * The position must be within the list's range.
     */
    public void removeItem(int position) {
        attachments.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaskAttachmentDB attachment = attachments.get(position);
        Glide.with(context).load(attachment.getUrl()).into(holder.image);
        holder.delete.setVisibility(deletable ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time, because earlier removals shift rows.
            int at = holder.getAdapterPosition();
            // Built before any removal, so the event carries the position the row had when it was
            // clicked. If the row had no position, the event still goes out with
            // RecyclerView.NO_POSITION.
            TaskImageObject deleted = new TaskImageObject(attachment.get_id(), at);
            if (!createMode && at != RecyclerView.NO_POSITION) {
                // Removes the row locally at once, in the same step as the click.
                removeItem(at);
            }
            deletes.onNext(deleted);
        });
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.task_attachment_image);
            delete = itemView.findViewById(R.id.task_attachment_delete);
        }
    }
}

/*
 * Shows a task's assignees in a RecyclerView, one row per assignee: avatar, name, raw status text
 * and a status icon. Each bind chooses the icon image and its visibility from the assignee's
 * status string. Tapping a row opens that assignee's contact profile. The list passed in is read
 * directly by position and size, so it must not change without the adapter being notified.
 */
package com.syvavia.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvavia.Models.TaskAssigneeDB;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.EkoViewHolder;
import com.syvavia.feature.authorized.avatar.view.AvatarView;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.task.model.TaskStatusType2;
import com.google.common.base.Objects;

import java.util.List;

public class AssigneeDetailAdapter extends RecyclerView.Adapter<AssigneeDetailAdapter.ViewHolder>{
    private List<TaskAssigneeDB> users;
    private Context context;
    public AssigneeDetailAdapter(List<TaskAssigneeDB> users, Context context){
        this.users = users;
        this.context=context;
    }
    @Override
    public  AssigneeDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; with attach set to false, RecyclerView
        // attaches the row itself.
        return new AssigneeDetailAdapter.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.task_assignee_detail_recylcerview_item, parent,
                        false));
    }

    @Override
    public void onBindViewHolder(AssigneeDetailAdapter.ViewHolder holder, int position) {
        // isUpdate is true for any status other than the TO_DO API string, including a null
        // status, because Guava's Objects.equal is null-safe. isComplete is true only for the DONE
        // string.
        TaskAssigneeDB taskAssigneeDB = users.get(position);
        boolean isUpdate = Objects.equal(taskAssigneeDB.getStatus(), com.syvavia.task.model.TaskStatusType2.TO_DO.getApiString())
                ? false : true;
        boolean isComplete = Objects.equal(taskAssigneeDB.getStatus(), TaskStatusType2.DONE.getApiString())
                ? true : false;
        holder.avatar.withContact(taskAssigneeDB);
        holder.nameTextView.setText(taskAssigneeDB.getName(com.syvavia.contacts.model.Contacts.getNameSettings()));
        holder.statusTextView.setText(taskAssigneeDB.getStatus());
        // The wait icon is the default, so any status that is neither TO_DO nor DONE shows the
        // wait image. DONE swaps in the approve image.
        int value = R.drawable.img_form_status_wait;
        if (isComplete) {
            value = R.drawable.img_form_status_approve;
        }
        holder.statusIcon.setImageResource(value);
        // TO_DO rows hide the icon completely with GONE, so the row's layout closes up the space.
        holder.statusIcon.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind because holders are recycled. Each one captures
        // the assignee for this position, so a reused row never opens the previous assignee's
        // profile.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactProfileActivity.startInstance(context, taskAssigneeDB.getAssigneeId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * These fields are filled by the generated binding class, and each id must exist in the
     * assignee row layout.
     */
    public class ViewHolder extends EkoViewHolder {
        @BindView(com.ekocustom.cppc.R.id.avatar)
        AvatarView avatar;
        @BindView(R.id.ic_status)
        ImageView statusIcon;
        @BindView(R.id.name)
        TextView nameTextView;
        @BindView(com.syvavia.R.id.time)
        TextView timeTextView;
        @BindView(R.id.status)
        TextView statusTextView;
        @BindView(R.id.item_recipient)
        View container;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

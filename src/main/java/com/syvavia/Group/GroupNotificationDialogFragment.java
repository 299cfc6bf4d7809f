/*
 * newInstance stores a group's id and the ordinal of its current notification type in the
 * arguments. The dialog shows a single-choice list whose checked row is that ordinal. Each tap
 * sends the tapped index to the delegate together with the dialog itself. The receiver can then
 * read getGroupId and map the index through getNotificationLevel. The dialog does not dismiss
 * itself on a tap.
 */
package com.syvavia.Group;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.syvavia.App.EkoDialogFragment;
import com.syvavia.Models.GroupDB;
import com.syvavia.eko.R;

/** Lets the user pick what a group notifies them of; the choice goes to the delegate. */
public class GroupNotificationDialogFragment extends EkoDialogFragment {

    private static final String GROUP_ID = "com.syvavia.eko.GROUP_ID";
    private static final String LEVEL = "level";

    private NotifSettingSelected delegate;

    public interface NotifSettingSelected {
        void setNotifOpt(GroupNotificationDialogFragment dialogFragment, int opt);
    }

    public static GroupNotificationDialogFragment newInstance(GroupDB group) {
        Bundle arguments = new Bundle();
        arguments.putString(GROUP_ID, group.get_id());
        // This ordinal is used as the checked row of the group_notification_levels array, so the
        // array's rows must follow the same order as that type's constants.
        arguments.putInt(LEVEL, group.getGroupNotificationType().ordinal());
        GroupNotificationDialogFragment dialog = new GroupNotificationDialogFragment();
        dialog.setArguments(arguments);
        return dialog;
    }

    public void setDelegate(NotifSettingSelected delegate) {
        this.delegate = delegate;
    }

    public String getGroupId() {
        return requireArguments().getString(GROUP_ID);
    }

    public GroupViewController.NotificationLevel getNotificationLevel(int opt) {
        // Indexes NotificationLevel by position, so 1 gives MENTION. An index outside 0 to 2
        // throws ArrayIndexOutOfBoundsException.
        return GroupViewController.NotificationLevel.values()[opt];
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.general_notifications)
                .setSingleChoiceItems(R.array.group_notification_levels, requireArguments().getInt(LEVEL), (dialog, which) -> {
                    if (delegate != null) {
                        delegate.setNotifOpt(this, which);
                    }
                })
                .create();
    }
}

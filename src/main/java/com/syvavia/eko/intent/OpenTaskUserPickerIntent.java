/*
 * Builds the Intent that opens a user picker and carries the ids of users already selected. The
 * picker is TaskCreateUserPickerActivity by default, or any UserPickerActivity subclass the caller
 * passes in.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.chatv2.ui.activity.UserPickerActivity;
import com.syvavia.task.ui.activity.TaskCreateUserPickerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OpenTaskUserPickerIntent extends EkoIntent {

    private static final String EXTRA_SELECTED_USER = "com.ekocustom.cppc.intent.extra..selectedUser";


    public OpenTaskUserPickerIntent(Context context, Class<? extends UserPickerActivity> clazz) {
        super(context, clazz);
    }

    public OpenTaskUserPickerIntent(Context context) {
        super(context, TaskCreateUserPickerActivity.class);
    }

    public OpenTaskUserPickerIntent setSelectedUserIds(ArrayList<String> userIds) {
        putStringArrayListExtra(EXTRA_SELECTED_USER, userIds);
        return this;
    }
    public OpenTaskUserPickerIntent setSelectedUserIds(String[] userIds) {
        // Arrays.asList gives a fixed-size list that is not an ArrayList, so it is copied into a
        // new ArrayList, the type putStringArrayListExtra needs.
        List<String> array  = Arrays.asList(userIds);
        this.setSelectedUserIds(new ArrayList<>(array));
        return this;
    }

    /**
     * Returns null when no selection was stored.
     */
    public static List<String> getSelectedUserIds(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_USER);
    }

}

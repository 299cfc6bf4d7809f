/*
 * Builds the Intent that opens GroupHierarchyAssigneeChooserActivity. The constructor fixes the
 * template id, tier and hierarchy flag, and optional chained setters add group, thread, title,
 * description, condition detail, tier key and a list of already selected users. The receiving
 * activity reads each value with the matching static getter from this class, since the keys are
 * private. Selected users travel as a Parceler-wrapped Parcelable and are unwrapped on the way
 * back.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.form.activity.GroupHierarchyAssigneeChooserActivity;
import com.syvavia.form.model.FormUserModel;

import java.util.ArrayList;

import org.parceler.Parcels;

public class OpenGroupHierarchyAssigneeChooserIntent extends UserChooserIntent {

    private static final String GROUP_ID = "com.ekocustom.cppc.intent.extra..groupId";
    private static final String TEMPLATE_ID = "com.ekocustom.cppc.intent.extra..templateId";
    private static final String THREAD_ID = "com.ekocustom.cppc.intent.extra..threadId";
    private static final String TIER = "com.ekocustom.cppc.intent.extra..tier";
    private static final String TITLE = "com.ekocustom.cppc.intent.extra..title";
    private static final String DESCRIPTION = "com.ekocustom.cppc.intent.extra..description";
    private static final String MODEL_USERS = "com.ekocustom.cppc.intent.extra..modelUser";
    private static final String CONDITION_DETAIL = "com.ekocustom.cppc.intent.extra..conditionDetail";
    private static final String IS_HIERARCHY = "com.ekocustom.cppc.intent.extra..hierarchy";

    public OpenGroupHierarchyAssigneeChooserIntent(Context context, String templateId, int tier, boolean isHierarchy) {
        super(context, GroupHierarchyAssigneeChooserActivity.class);
        putExtra(TEMPLATE_ID, templateId);
        putExtra(TIER, tier);
        putExtra(IS_HIERARCHY, isHierarchy);
    }

    public OpenGroupHierarchyAssigneeChooserIntent setSelectedHierarchyUsers(ArrayList<FormUserModel> model) {
        // Parcels.wrap turns the list into a Parcelable so the FormUserModel objects can go into
        // the extras; getSelectedHierarchyUsers reverses this with Parcels.unwrap.
        putExtra(MODEL_USERS, Parcels.wrap(model));
        return this;
    }
    public static ArrayList<FormUserModel> getSelectedHierarchyUsers(Intent intent) {
        // The cast is unchecked and holds only when the extra was written by
        // setSelectedHierarchyUsers.
        return  ((ArrayList<FormUserModel>) Parcels.unwrap(intent.getParcelableExtra(MODEL_USERS)));
    }

    public static String getTemplateId(Intent intent) {
        return intent.getStringExtra(TEMPLATE_ID);
    }

    public static int getTier(Intent intent) {
        return intent.getIntExtra(TIER, 0);
    }
    public static boolean getIsHierarchy(Intent intent) {
        // Defaults to true, which only matters for Intents not built by this class, because the
        // constructor always writes the flag.
        return intent.getBooleanExtra(IS_HIERARCHY, true);
    }

    public static String getDescription(Intent intent) {
        return intent.getStringExtra(DESCRIPTION);
    }

    public static String getTitle(Intent intent) {
        return intent.getStringExtra(TITLE);
    }

    /**
     * The overridden setters return this subclass type, so a chain can go on to call this class's
     * own setters such as setGroupId.
     */
    @Override
    public OpenGroupHierarchyAssigneeChooserIntent setTitle(String title) {
        putExtra(TITLE, title);
        return this;
    }

    @Override
    public OpenGroupHierarchyAssigneeChooserIntent setTierKey(String tierKey) {
        // The tier key is written under an inline key string and this class has no getter for it,
        // so a reader must use that same literal.
        putExtra("com.ekocustom.cppc.intent.extra..tierKey",tierKey);
        return this;
    }

    @Override
    public OpenGroupHierarchyAssigneeChooserIntent setDescription(String description) {
        putExtra(DESCRIPTION, description);
        return this;
    }

    public OpenGroupHierarchyAssigneeChooserIntent setGroupId(String groupId) {
        putExtra(GROUP_ID, groupId);
        return this;
    }
    public static String getGroupId(Intent intent) {
        return intent.getStringExtra(GROUP_ID);
    }
    public OpenGroupHierarchyAssigneeChooserIntent setThreadId(String threadId) {
        putExtra(THREAD_ID, threadId);
        return this;
    }

    public static String getThreadId(Intent intent) {
        return intent.getStringExtra(THREAD_ID);
    }

    @Override
    public OpenGroupHierarchyAssigneeChooserIntent setConditionDetail(String conditionDetail) {
        putExtra(CONDITION_DETAIL, conditionDetail);
        return this;
    }
    public static String getConditionDetail(Intent intent) {
        return intent.getStringExtra(CONDITION_DETAIL);
    }

}

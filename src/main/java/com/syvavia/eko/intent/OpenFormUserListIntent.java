/*
 * Builds the Intent that opens FormUserListActivity and reads its extras back on the receiving
 * side. Each setter stores one value under a key and returns this for chaining, and the matching
 * static getter reads that key from whatever Intent the activity receives. setExcludeUser reads
 * the tier already stored on this same Intent, so setTier must be called first or the tier is
 * taken as 0.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.form.activity.FormUserListActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OpenFormUserListIntent extends EkoIntent {


    /**
     * TIER and SELECTED_USER are public so other code can read those extras by key; the other keys
     * are reachable only through this class's getters.
     */
    private static final String GROUP_ID = "com.ekocustom.cppc.intent.extra..group_id";
    private static final String TEMPLATE_ID = "com.ekocustom.cppc.intent.extra..templateId";
    private static final String CONDITION_DETAIL = "com.ekocustom.cppc.intent.extra..conditionDetail";
    public static final String TIER = "com.ekocustom.cppc.intent.extra..tier";
    public static final String SELECTED_USER = "com.ekocustom.cppc.intent.extra..selected_user";
    private static final String EXCLUDE_USER = "com.ekocustom.cppc.intent.extra..exclude_user";

    public OpenFormUserListIntent(Context context) {
        super(context, FormUserListActivity.class);
    }

    public OpenFormUserListIntent setGroupId(String groupId) {
        putExtra(GROUP_ID, groupId);
        return this;
    }
    public static String getTemplateId(Intent intent) {
        return intent.getStringExtra(TEMPLATE_ID);
    }

    public OpenFormUserListIntent setTemplateId(String templateId) {
        putExtra(TEMPLATE_ID, templateId);
        return this;
    }

    public static int getTier(Intent intent) {
        // Falls back to 0 when no tier was stored.
        return intent.getIntExtra(TIER, 0);
    }

    public OpenFormUserListIntent setTier(int tier) {
        putExtra(TIER, tier);
        return this;
    }

    public static ArrayList<String> getUserIds(Intent intent) {
        return intent.getStringArrayListExtra(SELECTED_USER);
    }

    public OpenFormUserListIntent setUserIds(ArrayList<String> userIds) {
        putStringArrayListExtra(SELECTED_USER, userIds);
        return this;
    }

    public static String getGroupId(Intent intent) {
        return intent.getStringExtra(GROUP_ID);
    }

    public OpenFormUserListIntent setExcludeUser(JSONArray array) {
        JSONArray arrayJSONObject = new JSONArray();
        ArrayList<String> arrayList = new ArrayList<>();
        // Reads the tier back from this Intent itself, so it reflects whatever setTier stored
        // earlier, or 0 if setTier was not called.
        int tier = getTier(this);
        // Use the excluded users of the entry matching the current tier
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.optJSONObject(i);
            // Only the first entry whose tier matches is used: with tier 2 and entries for tiers 1
            // and 2, the second entry's excludedUsers is taken and the loop stops.
            if (tier == jsonObject.optInt("tier")) {
                arrayJSONObject = jsonObject.optJSONArray("excludedUsers");
                // A matching entry with no excludedUsers array gives an empty list rather than
                // null.
                if (arrayJSONObject == null) {
                    arrayJSONObject = new JSONArray();
                }
                break;
            }
        }
        for (int k = 0; k < arrayJSONObject.length(); k++) {
            arrayList.add(arrayJSONObject.optString(k));
        }
        // A list is always stored, empty when no entry matches, so getExcludeUser finds an extra
        // after this call.
        putStringArrayListExtra(EXCLUDE_USER, arrayList);
        return this;
    }

    public static ArrayList<String> getExcludeUser(Intent intent) {
        return intent.getStringArrayListExtra(EXCLUDE_USER);
    }

    public OpenFormUserListIntent setConditionDetail(String conditionDetail) {
        putExtra(CONDITION_DETAIL, conditionDetail);
        return this;
    }
    public static String getConditionDetail(Intent intent) {
        return intent.getStringExtra(CONDITION_DETAIL);
    }

}

/*
 * Carries the options of a user-picking screen as Intent extras. The caller chains the instance
 * setters, each of which stores one extra under a private key and returns this. The receiving side
 * reads the values back with the matching static getters on whatever Intent it got. Getters and
 * setters share only the key constants, so a value is read back only by the getter that uses the
 * same key. When an extra is absent, the getters return defaults rather than failing: null for
 * strings and lists, false for booleans, 0 for tier and minimum weight, and Integer.MAX_VALUE for
 * the user cap.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class UserChooserIntent extends EkoIntent {

    private static final String SELECTED_USER = "com.ekocustom.cppc.intent.extra..selectedUser";
    private static final String EXTRA_MAX_USERS = "com.ekocustom.cppc.intent.extra..maxUsers";
    private static final String IS_INCLUDE_MY_SELF = "com.ekocustom.cppc.intent.extra..isIncludeMySelf";
    private static final String IS_HIERARCHY = "com.ekocustom.cppc.intent.extra..isHierarchy";
    private static final String EXCLUDED_USER = "com.ekocustom.cppc.intent.extra..excludedUser";
    private static final String SELECT_ALL_USER = "com.ekocustom.cppc.intent.extra..selectAll";
    /**
     * Equal to Integer.MAX_VALUE, which getMaxUserSize returns when no cap was set, so an unset
     * cap and this value read the same.
     */
    public static final int GLOBAL_MAX_USERS = 2147483647;
    /**
     * Public cap that callers can pass to setMaxUserSize; nothing in this class applies it on its
     * own.
     */
    public static final int FORM_MAX_USERS = 100;
    private static final String MININUN_WEIGHT = "com.ekocustom.cppc.intent.extra..minimumWeight";
    public static final String TIER = "com.ekocustom.cppc.intent.extra..tier";
    public static final String TITLE = "com.ekocustom.cppc.intent.extra..title";
    public static final String TIER_KEY = "com.ekocustom.cppc.intent.extra..tierKey";
    private static final String DESCRIPTION = "com.ekocustom.cppc.intent.extra..description";
    private static final String CONDITION_DETAIL = "com.ekocustom.cppc.intent.extra..conditionDetail";

    public UserChooserIntent setSelectedUserIds(ArrayList<String> userIds) {
        putStringArrayListExtra(SELECTED_USER, userIds);
        return this;
    }

    /**
     * Copies the array into a new ArrayList with Guava, so both overloads store the same extra
     * type under the same key and getSelectedUserIds reads either one back.
     */
    public UserChooserIntent setSelectedUserIds(String[] userIds) {
        putStringArrayListExtra(SELECTED_USER, Lists.newArrayList(userIds));
        return this;
    }

    /**
     * Returns null, not an empty list, when no selection was stored.
     */
    public static List<String> getSelectedUserIds(Intent intent) {
        return intent.getStringArrayListExtra(SELECTED_USER);
    }

    public UserChooserIntent setMaxUserSize(int size) {
        putExtra(EXTRA_MAX_USERS, size);
        return this;
    }

    public static int getMaxUserSize(Intent intent) {
        // For example, an Intent built without setMaxUserSize yields 2147483647 here, which places
        // no practical limit on the count.
        return intent.getIntExtra(EXTRA_MAX_USERS, Integer.MAX_VALUE);
    }

    public UserChooserIntent setIncludeMySelf(boolean isIncludeMySelf) {
        putExtra(IS_INCLUDE_MY_SELF, isIncludeMySelf);
        return this;
    }

    public static boolean getIncludeMySelf(Intent intent) {
        return intent.getBooleanExtra(IS_INCLUDE_MY_SELF, false);
    }

    public UserChooserIntent(Context context, Class<?> cls) {
        super(context, cls);
    }

    public UserChooserIntent setIsHierarchy(boolean isHierarchy) {
        putExtra(IS_HIERARCHY, isHierarchy);
        return this;
    }

    public static boolean getIsHierarchy(Intent intent) {
        return intent.getBooleanExtra(IS_HIERARCHY, false);
    }

    public UserChooserIntent setTierKey(String key) {
        putExtra(TIER_KEY, key);
        return this;
    }

    public static String getTierKey(Intent intent) {
        return intent.getStringExtra(TIER_KEY);
    }

    public UserChooserIntent setTier(int tier) {
        putExtra(TIER, tier);
        return this;
    }

    public static int getTier(Intent intent) {
        // A missing tier reads as 0, so a stored 0 can't be told apart from no tier at all.
        return intent.getIntExtra(TIER, 0);
    }

    public static String getTitle(Intent intent) {
        return intent.getStringExtra(TITLE);
    }

    public UserChooserIntent setTitle(String title) {
        putExtra(TITLE, title);
        return this;
    }

    public static String getDescription(Intent intent) {
        return intent.getStringExtra(DESCRIPTION);
    }

    public UserChooserIntent setDescription(String description) {
        putExtra(DESCRIPTION, description);
        return this;
    }

    public UserChooserIntent setExcludeUserIds(ArrayList<String> userIds) {
        putStringArrayListExtra(EXCLUDED_USER, userIds);
        return this;
    }

    /**
     * Unlike getSelectedUserIds, this exposes the ArrayList type; it returns null when nothing was
     * excluded.
     */
    public static ArrayList<String> getExcludeUserIds(Intent intent) {
        return intent.getStringArrayListExtra(EXCLUDED_USER);
    }

    public UserChooserIntent setIsSelectAll(boolean isSelectAll) {
        putExtra(SELECT_ALL_USER, isSelectAll);
        return this;
    }

    public static boolean getIsSelectAll(Intent intent) {
        return intent.getBooleanExtra(SELECT_ALL_USER, false);
    }

    public UserChooserIntent setConditionDetail(String conditionDetail) {
        putExtra(CONDITION_DETAIL, conditionDetail);
        return this;
    }

    public static String getConditionDetail(Intent intent) {
        return intent.getStringExtra(CONDITION_DETAIL);
    }

    public UserChooserIntent setMinimumWeight(int minimumWeight) {
        putExtra(MININUN_WEIGHT, minimumWeight);
        return this;
    }

    public static int getMinimumWeight(Intent intent){
        // Follows the same default-to-0 rule as getTier, so an unset weight and a weight of 0 read
        // the same.
        return intent.getIntExtra(MININUN_WEIGHT, 0);
    }
}

/*
 * Builds the Intent that opens SelectFormTemplateActivity, carrying an optional group id and
 * thread id. Each setter stores its value and returns this for chaining. The static getters read
 * the same private keys on the receiving side and return null for a value that was never set.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.form.activity.SelectFormTemplateActivity;

public class OpenSelectFormIntent extends EkoIntent {

    private static final String GROUP_ID = "com.ekocustom.cppc.intent.extra..groupId";
    private static final String THREAD_ID = "com.ekocustom.cppc.intent.extra..threadId";
    public OpenSelectFormIntent(Context context) {
        super(context, SelectFormTemplateActivity.class);
    }
    public OpenSelectFormIntent setGroupId(String groupId) {
        putExtra(GROUP_ID, groupId);
        return this;
    }

    public static String getGroupId(Intent intent) {
        return intent.getStringExtra(GROUP_ID);
    }

    public OpenSelectFormIntent setThreadId(String threadId) {
        putExtra(THREAD_ID, threadId);
        return this;
    }

    public static String getThreadId(Intent intent) {
        return intent.getStringExtra(THREAD_ID);
    }

}

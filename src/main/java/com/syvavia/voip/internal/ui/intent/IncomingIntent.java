/*
 * Explicit intent that opens IncomingActivity in a new task, so a context that is not an activity
 * can start it.
 */
package com.syvavia.voip.internal.ui.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.voip.internal.ui.IncomingActivity;

public class IncomingIntent extends Intent {

    public IncomingIntent(Context context) {
        super(context, IncomingActivity.class);
        addFlags(FLAG_ACTIVITY_NEW_TASK);
    }
}

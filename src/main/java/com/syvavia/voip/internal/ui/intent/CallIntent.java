/*
 * Builds the explicit intent that opens CallActivity for one call id, starting a new task so a
 * context that is not an activity can launch it.
 */
package com.syvavia.voip.internal.ui.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.voip.internal.ui.CallActivity;

public class CallIntent extends Intent {

    public static final String EXTRA_CALL_ID = "call_id";

    public CallIntent(Context context, String callId) {
        super(context, CallActivity.class);
        putExtra(EXTRA_CALL_ID, callId);
        addFlags(FLAG_ACTIVITY_NEW_TASK);
    }
}

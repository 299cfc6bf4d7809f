/*
 * Timber tree that forwards only INFO messages, and ERROR messages with their throwable, to
 * Android's Log; every other priority is dropped.
 */
package com.syvavia.voip.internal.log;

import android.util.Log;

import timber.log.Timber;

public class VoipTree extends Timber.Tree {

    public static final String TAG = "voip_tree";

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (Log.INFO == priority) {
            Log.i(tag, message);
        } else if (Log.ERROR == priority) {
            Log.e(tag, message, t);
        }
    }

}

package com.syvavia.eko.intent;

/**
 * Opens the home screen by action; HomeActivity2 answers it in the manifest.
 */
public class GoHomeIntent extends EkoIntent {

    public static final String ACTION_GO_HOME = ACTION + "GO_HOME";

    public GoHomeIntent() {
        super(ACTION_GO_HOME);
    }
}

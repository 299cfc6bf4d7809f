/*
 * Builds the Intent that opens FormSignatureActivity and carries what that activity needs about
 * one signature field: form and action ids, label, type, current value, index, whether a signature
 * is required, a confirmation message and a reason. Each setter puts one extra and returns this,
 * so a caller chains only the ones it needs. Each static getter reads the same key from the Intent
 * the activity receives. Unset strings come back as null, the index as 0 and the required flag as
 * false.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.form.activity.FormSignatureActivity;

public class OpenSignatureActivityIntent extends EkoIntent {

    /**
     * The keys are private, so the activity must read values through this class's getters rather
     * than by key.
     */
    private static final String KEY_FORM_ID = "com.ekocustom.cppc.intent.extra.form_id";
    private static final String KEY_ACTION_ID = "com.ekocustom.cppc.intent.extra.action_id";
    private static final String KEY_LABEL = "com.ekocustom.cppc.intent.extra.label";
    private static final String KEY_TYPE = "com.ekocustom.cppc.intent.extra.type";
    private static final String KEY_VALUE = "com.ekocustom.cppc.intent.extra.value";
    private static final String KEY_INDEX = "com.ekocustom.cppc.intent.extra.index";
    private static final String KEY_SIGNATURE_REQUIRE = "com.ekocustom.cppc.intent.extra.signature_require";
    private static final String KEY_CONFIRM_MESSAGE = "com.ekocustom.cppc.intent.extra.confirm_msg";
    private static final String KEY_REASON = "com.ekocustom.cppc.intent.extra.reason";


    public OpenSignatureActivityIntent(Context context) {
        super(context, FormSignatureActivity.class);
    }

    public OpenSignatureActivityIntent setFormId(String formId) {
        putExtra(KEY_FORM_ID, formId);
        return this;
    }

    public static String getFormId(Intent intent) {
        return intent.getStringExtra(KEY_FORM_ID);
    }

    public OpenSignatureActivityIntent setActionId(String actionId) {
        putExtra(KEY_ACTION_ID, actionId);
        return this;
    }

    public static String getActionId(Intent intent) {
        return intent.getStringExtra(KEY_ACTION_ID);
    }

    public OpenSignatureActivityIntent setLabel(String label) {
        putExtra(KEY_LABEL, label);
        return this;
    }

    public static String getLabel(Intent intent) {
        return intent.getStringExtra(KEY_LABEL);
    }
    /**
     * Overrides the inherited setType without calling it, so the string is stored as the KEY_TYPE
     * extra and the Intent's own type field is left unchanged by this call.
     */
    @Override
    public OpenSignatureActivityIntent setType(String type) {
        putExtra(KEY_TYPE, type);
        return this;
    }

    public static String getType(Intent intent) {
        return intent.getStringExtra(KEY_TYPE);
    }

    public OpenSignatureActivityIntent setValue(String value) {
        putExtra(KEY_VALUE, value);
        return this;
    }
    public static String getValue(Intent intent) {
        return intent.getStringExtra(KEY_VALUE);
    }

    public OpenSignatureActivityIntent setIndex(int index) {
        putExtra(KEY_INDEX, index);
        return this;
    }
    /**
     * An index of 0 cannot be told apart from a missing extra, because this getter falls back to
     * 0.
     */
    public static int getIndex(Intent intent) {
        return intent.getIntExtra(KEY_INDEX, 0);
    }

    public OpenSignatureActivityIntent setSignatureRequire(boolean isRequire) {
        putExtra(KEY_SIGNATURE_REQUIRE, isRequire);
        return this;
    }
    public static boolean getIsSignatureRequire(Intent intent) {
        return intent.getBooleanExtra(KEY_SIGNATURE_REQUIRE, false);
    }

    public OpenSignatureActivityIntent setConfirmMessage(String message) {
        putExtra(KEY_CONFIRM_MESSAGE, message);
        return this;
    }
    public static String getConfirmMessage(Intent intent) {
        return intent.getStringExtra(KEY_CONFIRM_MESSAGE);
    }

    public OpenSignatureActivityIntent setReason(String reason) {
        putExtra(KEY_REASON, reason);
        return this;
    }
    public static String getReason(Intent intent) {
        return intent.getStringExtra(KEY_REASON);
    }
}

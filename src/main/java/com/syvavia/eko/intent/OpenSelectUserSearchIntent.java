/*
 * Builds the Intent that opens FormSelectUserSearchActivity with two extras: a toolbar title and a
 * flag for returning a model. The setters chain by returning this. The static getters read the
 * values back in the activity, giving null for an unset title and false for an unset flag.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

import com.syvavia.form.activity.FormSelectUserSearchActivity;

public class OpenSelectUserSearchIntent extends UserChooserIntent {
    private static final String TITLE_TOOLBAR = "com.ekocustom.cppc.intent.extra..titleToolbar";
    private static final String IS_RETURN_MODEL = "com.ekocustom.cppc.intent.extra..isReturnModel";

    public OpenSelectUserSearchIntent(Context context) {
        super(context, FormSelectUserSearchActivity.class);
    }


    public static String getTitleToolbar(Intent intent) {
        return intent.getStringExtra(TITLE_TOOLBAR);
    }

    public OpenSelectUserSearchIntent setTitleToolbar(String title) {
        putExtra(TITLE_TOOLBAR, title);
        return this;
    }

    public static boolean getIsReturnModel(Intent intent) {
        return intent.getBooleanExtra(IS_RETURN_MODEL, false);
    }

    public OpenSelectUserSearchIntent setIsReturnModel(boolean isReturnModel) {
        putExtra(IS_RETURN_MODEL, isReturnModel);
        return this;
    }
}

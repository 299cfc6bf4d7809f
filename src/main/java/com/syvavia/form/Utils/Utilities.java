/*
 * Holds one static helper, which shows the general error dialog with a try-again text over an
 * activity.
 */
package com.syvavia.form.Utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.syvavia.common.dialog.ErrorDialogFragment;
import com.syvavia.eko.R;

public final class Utilities {

    /** Tells that a form call failed and may be tried again. */
    public static void presentErrorDialog(Activity activity) {
        // The dialog needs a support fragment manager, so plain activities are skipped, as are
        // activities already finishing.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) return;
        ErrorDialogFragment.builder()
                .setTitle(activity.getString(R.string.general_error))
                .setText(activity.getString(R.string.general_try_again))
                .build()
                .show(((FragmentActivity) activity).getSupportFragmentManager());
    }
}

/*
 * Tests the change-password dialog's checks before anything is sent. The dialog is shown in a
 * plain activity, the three fields are filled and save is clicked, then each field's error text
 * and the progress bar are checked.
 */
package com.syvavia.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.eko.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * Shows the dialog under the "pwd" tag, then idles the main looper so the show goes through
     * and the fragment's view exists.
     */
    private View open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ChangePasswordDialogFragment().show(activity.getSupportFragmentManager(), "pwd");
        shadowOf(Looper.getMainLooper()).idle();
        return ((ChangePasswordDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pwd")).getView();
    }

    /**
     * Sets the old, new and confirmation passwords, then clicks save, which runs the checks.
     */
    private static void fill(View v, String old, String fresh, String confirm) {
        ((EditText) v.findViewById(R.id.oldPass)).setText(old);
        ((EditText) v.findViewById(R.id.newPass)).setText(fresh);
        ((EditText) v.findViewById(R.id.confirmPass)).setText(confirm);
        v.findViewById(R.id.saveButton).performClick();
    }

    // SET-01: every field is checked before anything is sent
    @Test
    public void rulesAreCheckedBeforeSending() {
        View v = open();
        // Each field breaks a different rule: the old password is empty, the new one has 5
        // characters and the confirmation differs.
        fill(v, "", "abc12", "abc13");
        assertEquals("This cannot be empty", ((EditText) v.findViewById(R.id.oldPass)).getError().toString());
        assertEquals("At least 6 characters", ((EditText) v.findViewById(R.id.newPass)).getError().toString());
        assertEquals("Passwords do not match", ((EditText) v.findViewById(R.id.confirmPass)).getError().toString());
        // A hidden progress bar shows that no request started.
        assertFalse(v.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE);

        // "abc123" has 6 characters and passes, but "ABC123" still fails the match, so the
        // comparison is case-sensitive.
        fill(v, "secret1", "abc123", "ABC123");
        assertNull(((EditText) v.findViewById(R.id.newPass)).getError());
        assertEquals("Passwords do not match", ((EditText) v.findViewById(R.id.confirmPass)).getError().toString());
    }
}

package com.syvavia.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.eko.R;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private View open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ChangePasswordDialogFragment().show(activity.getSupportFragmentManager(), "pwd");
        shadowOf(Looper.getMainLooper()).idle();
        return ((ChangePasswordDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pwd")).getView();
    }

    private static void fill(View v, String old, String fresh, String confirm) {
        ((EditText) v.findViewById(R.id.oldPass)).setText(old);
        ((EditText) v.findViewById(R.id.newPass)).setText(fresh);
        ((EditText) v.findViewById(R.id.confirmPass)).setText(confirm);
        v.findViewById(R.id.saveButton).performClick();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // SET-01: the server takes the new password; the dialog toasts and closes
    @Test
    public void changesThePassword() throws Exception {
        View v = open();
        fill(v, "secret1", "abc123", "abc123");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Password updated", ShadowToast.getTextOfLatestToast());

        View again = open();
        fill(again, "secret1", "other1", "other1");
        TextView error = again.findViewById(R.id.error);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("The password could not be changed", error.getText().toString());
    }

    @Test
    public void rulesAreCheckedBeforeSending() {
        View v = open();
        fill(v, "", "abc12", "abc13");
        assertEquals("This cannot be empty", ((EditText) v.findViewById(R.id.oldPass)).getError().toString());
        assertEquals("At least 6 characters", ((EditText) v.findViewById(R.id.newPass)).getError().toString());
        assertEquals("Passwords do not match", ((EditText) v.findViewById(R.id.confirmPass)).getError().toString());
        assertFalse(v.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE);

        fill(v, "secret1", "abc123", "ABC123");
        assertNull(((EditText) v.findViewById(R.id.newPass)).getError());
        assertEquals("Passwords do not match", ((EditText) v.findViewById(R.id.confirmPass)).getError().toString());
    }
}

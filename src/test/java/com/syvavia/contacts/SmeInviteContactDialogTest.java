package com.syvavia.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.contacts.view.SmeInviteContactDialog;
import com.syvavia.eko.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmeInviteContactDialogTest {

    // CON-04: the network code is shown in the invite dialog
    @Test
    public void showsTheCode() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SmeInviteContactDialog dialog = SmeInviteContactDialog.create("NET-42");
        dialog.show(activity.getSupportFragmentManager(), "invite");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertEquals("NET-42", ((TextView) shown.findViewById(R.id.sme_invite_contact_network_code_textview)).getText().toString());
    }
}

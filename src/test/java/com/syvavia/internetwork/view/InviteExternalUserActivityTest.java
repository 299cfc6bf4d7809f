package com.syvavia.internetwork.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;
import android.widget.EditText;

import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteExternalUserActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // INT-03: an email typed and sent becomes an invitation; the field is cleared and a toast names the address.
    @Test
    public void anInvitationIsSentToTheTypedEmail() throws Exception {
        InviteExternalUserActivity activity = Robolectric.buildActivity(InviteExternalUserActivity.class).setup().get();
        EditText email = activity.findViewById(R.id.internetwork_invite_external_user_email_edittext);
        Button send = activity.findViewById(R.id.internetwork_invite_external_user_send_button).findViewById(R.id.button);
        assertFalse(send.isEnabled());

        email.setText("guest@example.org");
        send.performClick();

        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invitation sent to guest@example.org", ShadowToast.getTextOfLatestToast());
        assertEquals("", email.getText().toString());
        assertFalse(send.isEnabled());
    }
}

package com.syvavia.ekosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.syvavia.core.model.socket.SocketPreferenceStore;
import com.syvavia.ekosdk.login.provider.EkoLoginProviderActivity;
import com.syvavia.ekosdk.sdk.R;
import com.syvavia.App.Eko;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EkoLoginProviderTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // Another app starts the exported screen for a result; the test installs nothing in the app.
    private static ShadowActivity login() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("eko://login?app=other"))
                .setClassName(Eko.get(), EkoLoginProviderActivity.class.getName());
        Activity activity = Robolectric.buildActivity(EkoLoginProviderActivity.class, intent).setup().get();
        assertEquals("Eko", ((TextView) activity.findViewById(R.id.eko_login_provider_target_app_textview)).getText().toString());
        // The result comes back from the server asynchronously, so the main looper is idled every
        // 20 ms until the activity is finishing, for at most ten seconds.
        for (long end = System.currentTimeMillis() + 10000; !activity.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity);
    }

    // A03-21
    @Test
    public void theSignedInAppHandsItsAccountBack() throws Exception {
        ShadowActivity result = login();
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // The account extra is JSON text, so the user id is checked as a substring.
        assertTrue(result.getResultIntent().getStringExtra("account").contains("\"userId\":\"u1\""));
    }

    @Test
    public void aRefusedTokenCancelsWithTheError() throws Exception {
        // The stale token is saved before login starts, so the request carries it and the server
        // answers 401.
        new SocketPreferenceStore(Eko.get()).saveToken("stale");
        ShadowActivity result = login();
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        assertTrue(result.getResultIntent().getStringExtra("error").contains("401"));
    }
}

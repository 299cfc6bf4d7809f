package com.syvavia.ekosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.syvavia.core.model.socket.SocketPreferenceStore;
import com.syvavia.ekosdk.login.provider.EkoLoginProvider;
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

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EkoLoginProviderTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static ShadowActivity loginWith(String token) throws InterruptedException {
        EkoLoginProvider.provider = new EkoLoginProvider() {
            @Override
            public String baseUrl() {
                return System.getProperty(SocketPreferenceStore.SERVER_URL) + "/";
            }

            @Override
            public Map<String, String> headers() {
                return Collections.singletonMap("Authorization", "Bearer " + token);
            }
        };
        Activity activity = Robolectric.buildActivity(EkoLoginProviderActivity.class).setup().get();
        assertEquals("Eko", ((TextView) activity.findViewById(R.id.eko_login_provider_target_app_textview)).getText().toString());
        for (long end = System.currentTimeMillis() + 10000; !activity.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity);
    }

    // A03-21
    @Test
    public void theSignedInAppHandsItsAccountBack() throws Exception {
        ShadowActivity result = loginWith(new SocketPreferenceStore(Eko.get()).token());
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertTrue(result.getResultIntent().getStringExtra("account").contains("\"userId\":\"u1\""));
    }

    @Test
    public void aRefusedTokenCancelsWithTheError() throws Exception {
        ShadowActivity result = loginWith("stale");
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        assertTrue(result.getResultIntent().getStringExtra("error").contains("401"));
    }
}

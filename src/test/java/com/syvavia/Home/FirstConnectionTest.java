/*
 * Tests of the requests home makes on its first connection: storing the server's password
 * expiration and, only when check-in is enabled, syncing check-in settings. Before each test the
 * stored expiration is deleted, a fresh config is requested and awaited as new but not yet in
 * force, and the check-in preferences file is opened. Each test then starts home and waits for the
 * results.
 */
package com.syvavia.Home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvavia.App.Eko;
import com.syvavia.checkin.usercases.CheckIOSettingsSync;
import com.syvavia.config.EkoConfig;
import com.syvavia.config.EkoFeature;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.transport.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstConnectionTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private SharedPreferences preferences;

    @Before
    public void freshState() throws Exception {
        // Deleting the stored expiration makes the later wait prove that home fetched it again,
        // not that an earlier test left it.
        EkoSharedPreferences.INSTANCE.getPasswordExpiration().delete();
        Waits.freshConfig();
        // A new config arrives first and comes into force only on a reconnect, as the second test
        // shows by still finding it new afterwards.
        Waits.until(new EkoConfig()::hasNewConfig);
        preferences = Eko.get().getSharedPreferences(CheckIOSettingsSync.PREFERENCES, Context.MODE_PRIVATE);
    }

    // CORE-27: on home's first connection the server's password expiration is stored and, check-in being
    // enabled by the network's config, the check-in settings are synced.
    @Test
    public void homeRunsTheFirstConnectionRequests() throws Exception {
        // The reconnect puts the new config in force, which turns check-in on before home starts.
        Waits.reconnect();
        Waits.until(() -> new EkoConfig().isFeatureEnabled(EkoFeature.CHECK_IN));

        Robolectric.buildActivity(HomeActivity2.class).setup();

        Waits.until(EkoSharedPreferencesSingleWrapper.INSTANCE::getPasswordExpiration);
        // The synced settings are stored as JSON text; "radius":200 comes from the server's
        // check-in settings.
        Waits.until(() -> preferences.getString(CheckIOSettingsSync.KEY, "").contains("\"radius\":200"));
    }

    // Check-in not enabled yet: only the password expiration request is made.
    @Test
    public void noCheckInSyncWithoutTheFeature() throws Exception {
        Robolectric.buildActivity(HomeActivity2.class).setup();

        Waits.until(EkoSharedPreferencesSingleWrapper.INSTANCE::getPasswordExpiration);
        assertFalse(new EkoConfig().isFeatureEnabled(EkoFeature.CHECK_IN));
        // Without the check-in feature, no settings are stored under the key, and the config stays
        // new because nothing reconnected.
        assertFalse(preferences.contains(CheckIOSettingsSync.KEY));
        assertTrue(new EkoConfig().hasNewConfig());
    }
}

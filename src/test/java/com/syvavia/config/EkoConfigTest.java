/*
 * Tests EkoConfig's two config sets against the StandInServer rule. Before each test,
 * Waits.freshConfig leaves a new config fetched but not active. One test checks that a reconnect
 * activates it and reads its feature values; the other checks that logout clears both sets.
 */
package com.syvavia.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvavia.App.Eko;
import com.syvavia.config.model.custom.JitsiConfig;
import com.syvavia.transport.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EkoConfigTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final EkoConfig config = new EkoConfig();

    @Before
    public void forgetStoredConfig() throws Exception {
        Waits.freshConfig();
    }

    // CORE-21: the server's connected event carries a newer config time, so the set is fetched; it is
    // activated on the next connection and then read per feature.
    @Test
    public void fetchedOnConnectionAndActivatedOnTheNext() throws Exception {
        Waits.until(config::hasNewConfig);
        // The config has been fetched but is not yet active, so TASK still reads as disabled.
        assertFalse(config.isFeatureEnabled(EkoFeature.TASK));

        Waits.reconnect();
        Waits.until(() -> config.isFeatureEnabled(EkoFeature.TASK));

        assertEquals("Jobs", config.getTabTitle(EkoFeature.TASK, Eko.get().getResources()));
        // TASK sits at tab index 2, while CARD's index equals its enum ordinal.
        assertEquals(2, config.getTabIndex(EkoFeature.TASK));
        assertEquals(EkoFeature.CARD.ordinal(), config.getTabIndex(EkoFeature.CARD));
        assertFalse(config.isFeatureEnabled(EkoFeature.WORKFLOW));
        assertTrue(config.isFeatureEnabled(EkoFeature.HOME));
        JitsiConfig jitsi = config.getFeatureConfig(EkoFeature.JITSI, JitsiConfig.class);
        assertEquals("http://127.0.0.1/meet", jitsi.getUrl());
        assertTrue(jitsi.getDisplayCreateMenu());
        assertTrue(jitsi.getUseJitsiSDK());
    }

    // Logging out clears both sets: the active one is missing again.
    @Test
    public void logoutClearsTheConfig() throws Exception {
        Waits.until(config::hasNewConfig);
        // blockingAwait finishes the logout before the wait for the missing active config starts.
        Eko.app().logout().blockingAwait();
        Waits.until(config::isActiveConfigMissing);
        assertFalse(config.hasNewConfig());
    }
}

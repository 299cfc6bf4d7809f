package com.syvavia.voip;

import static org.junit.Assert.assertTrue;

import com.syvavia.App.Eko;
import com.syvavia.voip.internal.provider.ContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoipStartTest {

    // VOIP-11: the provider hands out the app's context once the app has started
    @Test
    public void contextProviderServesTheAppContext() {
        assertTrue(ContextProvider.get() instanceof Eko);
    }
}

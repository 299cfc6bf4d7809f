package com.syvavia.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvavia.App.Eko;
import com.syvavia.voip.internal.model.CameraMode;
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

    // VOIP-12: camera modes swap and read their keys
    @Test
    public void cameraModes() {
        assertEquals(CameraMode.REAR, CameraMode.DEFAULT.toggle());
        assertEquals(CameraMode.FRONT, CameraMode.REAR.toggle());
        assertEquals(CameraMode.REAR, CameraMode.fromKey("rear"));
        assertNull(CameraMode.fromKey(null));
    }
}

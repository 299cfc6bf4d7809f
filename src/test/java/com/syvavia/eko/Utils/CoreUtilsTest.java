package com.syvavia.eko.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syvavia.App.Eko;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {

    // CORE-04: a target time already past today counts to the same time tomorrow.
    @Test
    public void aPastTargetIsTomorrow() {
        Calendar target = Calendar.getInstance();
        target.add(Calendar.HOUR_OF_DAY, -1);
        int seconds = Utilities.getCurrentTimeToTarget(target);
        assertTrue(seconds > 22 * 3600 && seconds <= 23 * 3600);
        assertTrue(Utilities.dp(0, Eko.get()) >= 1);
    }

    // CORE-05: a bare file id becomes the server's view address; a server address gets the large size, others stay;
    // a file uri is its file, an http one none.
    @Test
    public void imageAddresses() {
        String server = EkoSharedPreferencesSingleWrapper.INSTANCE.serverHttpUrl();
        assertEquals(server + "/file/view/f1?size=small", ImageUtil.getImageUrlFromId("f1", ImageUtil.ImageSize.SMALL));
        assertEquals(server + "/a.png?size=large", ImageUtil.getImageUrlFromId(server + "/a.png"));
        assertEquals("http://x.example/a.png", ImageUtil.getImageUrlFromId("http://x.example/a.png"));
        assertEquals("", ImageUtil.getImageUrlFromId(null));
        assertEquals(new java.io.File("/tmp/a.png"),
                ImageUtil.getFromMediaUri(Eko.get(), Eko.get().getContentResolver(), android.net.Uri.parse("file:///tmp/a.png")));
        assertEquals(null, ImageUtil.getFromMediaUri(Eko.get(), Eko.get().getContentResolver(), android.net.Uri.parse("http://x.example/a")));
    }

    // CORE-06: a resource id goes to a uri and back; an unknown id or a bad uri is refused.
    @Test
    public void resourceUris() {
        assertEquals(R.string.general_try_again, Res.uriToId(Res.idToUri(R.string.general_try_again)));
        assertEquals(0, Res.uriToId("android.resource://com.ekocustom.cppc/x"));
        assertTrue(Res.isResourceExist(R.string.general_try_again));
        assertFalse(Res.isResourceExist(null));
        assertFalse(Res.isResourceExist(0x7f7fffff));
    }

    // CORE-07: the window sizes are measured once and kept in the preferences.
    @Test
    public void windowSizesAreKept() throws Exception {
        for (String cached : new String[]{"coverPhotoHeight", "windowWidth", "commendationHeight"}) {
            java.lang.reflect.Field field = WindowSize.class.getDeclaredField(cached);
            field.setAccessible(true);
            field.setInt(null, 0); // an earlier screen test of this JVM measured them into memory
        }
        int width = Eko.get().getResources().getDisplayMetrics().widthPixels;
        assertEquals((int) (width / 2.5f), WindowSize.getCoverPhotoHeight(Eko.get()));
        assertEquals(width, WindowSize.getWindowWidth(Eko.get()));
        assertEquals((int) (width / 2.5f),
                Eko.get().getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE).getInt("com.syvavia.eko.cover_photo_height", 0));
    }
}

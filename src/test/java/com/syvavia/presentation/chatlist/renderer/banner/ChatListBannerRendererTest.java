/*
 * Opens the home screen and checks the banner carousel in the first page's chat list against the
 * stored banner data. banners finds the carousel row, banner finds one card in it by title, and
 * storedIds reads the ids kept in the stored ChatListBannerData. The test dismisses one card, then
 * expects it to stay out of storage and out of the carousel after Waits.reconnect.
 */
package com.syvavia.presentation.chatlist.renderer.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvavia.App.RealmLogger;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.presentation.home.recent.pager.RecentPagerAdapter;
import com.syvavia.transport.StandInServer;

import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatListBannerRendererTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void freshRealm() {
        RealmLogger.config = new RealmConfiguration.Builder().name("banners-" + System.nanoTime()).build();
    }

    /**
     * Reaches the first page fragment through the pager's adapter and lays its chat list out with
     * exact 1000 by 2000 specs so the rows exist as child views. It returns the first row that
     * contains a list_banners RecyclerView, or null before the banners are bound.
     */
    private static RecyclerView banners(HomeActivity2 home) {
        ViewPager pager = home.findViewById(R.id.pager);
        RecyclerView list = ((RecentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.view_chat_list_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView row = list.getChildAt(i).findViewById(R.id.list_banners);
            if (row != null) return row;
        }
        return null;
    }

    /**
     * Matches a card by the text of its first child view. It returns null when no laid-out card
     * carries that title.
     */
    private static View banner(RecyclerView row, String title) {
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView text = (TextView) ((ViewGroup) row.getChildAt(i)).getChildAt(0);
            if (title.contentEquals(text.getText())) return row.getChildAt(i);
        }
        return null;
    }

    private static List<String> storedIds() {
        List<String> ids = new ArrayList<>();
        // Returns the banner ids of the first stored ChatListBannerData, in stored order.
        for (ChatListBanner b : RealmLogger.getInstance().where(ChatListBannerData.class).findFirst().getBanner()) ids.add(b.get_id());
        return ids;
    }

    // PCR-03: home fetches the server's banners; the running ones loop in the carousel, a dismissed one stays gone on reconnection.
    @Test
    public void serversRunningBannersShowAndCanBeDismissed() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();

        Waits.until(() -> banners(home) != null && banner(banners(home), "Welcome to the team") != null);
        // The carousel adapter is expected to report 4 items, and no laid-out card may carry the
        // title Old survey.
        assertEquals(4, banners(home).getAdapter().getItemCount());
        assertNull(banner(banners(home), "Old survey"));

        // Clicking the card's banner_close must leave exactly b2 and b3 in storage.
        banner(banners(home), "Welcome to the team").findViewById(R.id.banner_close).performClick();
        Waits.until(() -> storedIds().size() == 2);
        assertEquals(Arrays.asList("b2", "b3"), storedIds());
        // After the reconnect, the sleep lets the new fetch start before polling. The adapter must
        // then settle at one item while storage still holds b2 and b3, so the dismissed banner
        // does not come back.
        Waits.reconnect();
        Thread.sleep(500);
        Waits.until(() -> banners(home) != null && banners(home).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("b2", "b3"), storedIds());
    }
}

package com.syvavia.Commendation;

import static com.syvavia.Collections.CollectionsTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.common.intent.OpenSecureWebView;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // GTC-29: the fragment form loads the ranking when shown while connected, and its rewards item opens the redeem page.
    @Test
    public void fragmentLoadsTheRankingWhileConnected() throws Exception {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LeaderboardFragment fragment = new LeaderboardFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.getView().findViewById(com.syvavia.eko.R.id.listView);
        await(() -> list.getAdapter().getCount() == 6);
        assertEquals(6, list.getAdapter().getCount());

        fragment.onOptionsItemSelected(new RoboMenuItem(com.syvavia.eko.R.id.rewards));
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra(OpenSecureWebView.EXTRA_URL);
        assertEquals(true, url.endsWith("/commendation/redeem?id=u1&v=1"));
    }
}

/*
 * Exercises the commendation screens: the leaderboard list and its rewards menu item, the user
 * commendations screen reached from the home screen's profile tab, and that screen's handling of a
 * refused fetch. The rankings and scores come from the StandInServer rule. configSource reaches
 * the active config SharedPreferences by reflection so that one test can switch the commendation
 * feature on; the finally block removes the setting again so later tests see it off.
 */
package com.syvavia.Commendation;

import static com.syvavia.Collections.CollectionsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syvavia.App.RealmLogger;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Models.AccountDB;
import com.syvavia.common.intent.OpenSecureWebView;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.common.security.SecureWebViewActivity;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class CommendationScreensTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // GTC-29: the leaderboard shows the server's ranking, rows of equal scores split by separators; a card opens the user's profile.
    @Test
    public void leaderboardShowsTheRankingAndOpensAProfile() throws Exception {
        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        ListView list = activity.findViewById(com.syvavia.eko.R.id.listView);
        // The six adapter rows mix ranking rows and separators; position 2 is a separator whose
        // item is null.
        await(() -> list.getAdapter().getCount() == 6);

        assertEquals(View.GONE, activity.findViewById(com.ekocustom.cppc.R.id.progressBar).getVisibility());
        // A ranking row reads as rank, full name, two spaces, then score.
        assertEquals("1. Ann Archer  2", text(list, 1));
        assertNull(list.getItemAtPosition(2));
        assertEquals("3. Bob Baker  0", text(list, 5));

        // Position 1 is the first ranking row; the click starts ContactProfileActivity with that
        // user's id, u2, in the extra.
        list.performItemClick(null, 1, 1);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u2", profile.getStringExtra("com.syvavia.eko.USER_ID"));
        ContactProfileActivity shown = Robolectric.buildActivity(ContactProfileActivity.class, profile).setup().get();
        assertEquals("Ann Archer", shown.getTitle().toString());

        // Clicking the separator at position 2 starts nothing, so getNextStartedActivity returns
        // null.
        list.performItemClick(null, 2, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // GTC-29: the rewards item opens the redeem page of the signed-in user.
    @Test
    public void rewardsOpensTheRedeemPage() throws Exception {
        // The redeem URL takes its id from the stored user id, so it is set before the activity is
        // built.
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(com.syvavia.eko.R.id.rewards));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecureWebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra(OpenSecureWebView.EXTRA_URL);
        // The URL is passed as the failure message so a mismatch shows the whole URL.
        assertTrue(url, url.endsWith("/commendation/redeem?id=u1&v=1"));
    }

    // GTC-30: with commendations on, the settings tab's row opens the user's scores, fetched at once and shown once.
    @Test
    public void userCommendationsShowTheScores() throws Exception {
        SharedPreferences config = configSource();
        // commit writes synchronously, so the feature setting is in place before the home screen
        // reads it.
        config.edit().putString("com.syvavia.commendation", "{\"identifier\":\"com.syvavia.commendation\",\"enabled\":true}").commit();
        try {
            // A stored account with uid u1 gives the profile tab a signed-in user.
            JSONObject account = new JSONObject("{uid:'u1',user:{_id:'u1'}}");
            RealmLogger.getInstance().executeTransaction(r -> r.createOrUpdateObjectFromJson(AccountDB.class, account));
            HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
            TabLayout tabs = home.findViewById(com.syvavia.eko.R.id.home_tabs);
            // The tab is found by its text; selecting it and running pending transactions attaches
            // the fragment that holds viewCommendation.
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if ("Profile".contentEquals(tabs.getTabAt(i).getText())) tabs.selectTab(tabs.getTabAt(i));
            }
            home.getSupportFragmentManager().executePendingTransactions();
            home.findViewById(com.syvavia.eko.R.id.viewCommendation).performClick();
            UserCommendationsActivity activity = Robolectric.buildActivity(UserCommendationsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            // The scores fragment is added only after the fetch replies, so the test polls for it.
            await(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
            shadowOf(android.os.Looper.getMainLooper()).idle();

            ListView scores = (ListView) activity.getSupportFragmentManager().getFragments().get(0).getView();
            assertEquals(3, scores.getAdapter().getCount());
            assertEquals(View.GONE, activity.findViewById(com.ekocustom.cppc.R.id.progressBar).getVisibility());
            // After a reconnect and a short wait, still exactly one fragment is present, so
            // reconnecting does not fetch and show the scores a second time.
            Waits.reconnect();
            Thread.sleep(500);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        } finally {
            config.edit().remove("com.syvavia.commendation").commit();
        }
    }

    /**
     * Reads the private static ACTIVE field of the nested EkoConfigSources class.
     */
    static SharedPreferences configSource() throws Exception {
        java.lang.reflect.Field active = Class.forName("com.syvavia.config.EkoConfig$EkoConfigSources").getDeclaredField("ACTIVE");
        active.setAccessible(true);
        return (SharedPreferences) active.get(null);
    }

    // GTC-30: a refused fetch hides the spinner, adds nothing and leaves the screen ready to ask again.
    @Test
    public void refusedScoresHideTheSpinner() throws Exception {
        // The server refuses the fetch for this user id; the test waits until queried is false and
        // the spinner is gone, then checks that no fragment was added.
        Intent intent = new Intent().putExtra("com.syvavia.eko.USER_ID", "nobody");
        UserCommendationsActivity activity = Robolectric.buildActivity(UserCommendationsActivity.class, intent).setup().get();
        Waits.until(() -> !activity.queried && activity.progressBar.getVisibility() == View.GONE);
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
    }

    /**
     * Asks the adapter for a fresh row view with no recycled view and reads it as a TextView.
     */
    private static String text(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }
}

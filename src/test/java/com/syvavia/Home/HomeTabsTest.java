/*
 * Signs in through the start and login screens, opens home from the intent sign-in started, and
 * checks its feature tabs. It taps each tab by title and checks the fragment shown and, for
 * several tabs, the data loaded from the server or the activity started. Home is kept in a field
 * so the After step can destroy it and the calendar's pages do not carry into the next test.
 */
package com.syvavia.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syvavia.App.StartTest;
import com.syvavia.Commendation.LeaderboardFragment;
import com.syvavia.Settings.ProfileSettingFragment;
import com.syvavia.calendar.presentation.fragment.CalendarPagerFragment;
import com.syvavia.card.activity.CardArchiveListActivity;
import com.syvavia.card.fragment.CardListFragment;
import com.syvavia.common.intent.OpenSecureWebView;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.form.activity.SelectFormTemplateActivity;
import com.syvavia.presentation.checkin.log.export.userpicker.CheckInLogExportUserPickerActivity;
import com.syvavia.task.ui.TaskListFragment;
import com.syvavia.transport.StandInServer;
import com.syvavia.webview.view.EPSWebViewTabFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Kept as a controller, not just the activity, so the After step can pause, stop and destroy
     * home.
     */
    private ActivityController<HomeActivity2> screen;
    private HomeActivity2 home;

    // The calendar's pages are one set per app; a home left open would keep them added.
    @After
    public void closeHome() {
        // Screen stays null when a test fails before home is built.
        if (screen != null) screen.pause().stop().destroy();
    }

    /**
     * Clicks every tab whose title matches, then returns whatever fragment sits in the home
     * container. Unlike HomeTab.tap it does no layout first.
     */
    private Fragment tap(String title) {
        TabLayout tabs = home.findViewById(R.id.home_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).view.performClick();
        }
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /**
     * A list with no adapter yet counts as 0, so polling conditions can run before the adapter is
     * set.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    // PCR-01, CARD-11, TASK-02, TASK-03, PCR-20, GTC-29, FORM-05, WF-02, CAL-01: after signing in, home shows a tab for each
    // feature the network's config turns on, in its tab order and titles, and each tab shows its screen's data from the server
    // (the task search shows its hits only, though the tab's list loads meanwhile).
    @Test
    public void signingInShowsTheNetworksFeatureTabs() throws Exception {
        // An app that is not signed in first launches the login screen.
        assertEquals(com.syvavia.eko.Activities.LoginActivity.class.getName(), StartTest.launch().getComponent().getClassName());
        // Signs in and waits until a screen is started; its intent is the one home is built from.
        Intent opened = StartTest.awaitStarted(shadowOf(StartTest.signIn("tester@example.com", "secret1")));
        screen = Robolectric.buildActivity(HomeActivity2.class, opened).setup();
        home = screen.get();
        TabLayout tabs = home.findViewById(R.id.home_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // The network's config decides both the set of tabs and this order; a missing or extra
        // feature changes the list.
        assertEquals(Arrays.asList("Chats", "Network", "Contacts", "Cards", "Jobs", "Check-in", "Profile", "Commendations",
                "Forms", "Insights", "Calendar"), titles);

        ListView cards = tap("Cards").requireView().findViewById(com.syvavia.R.id.card_list);
        Waits.until(() -> cards.getCount() > 0);
        shadowOf(home).clickMenuItem(com.syvavia.R.id.card_archived);
        assertEquals(CardArchiveListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        TaskListFragment taskTab = (TaskListFragment) tap("Jobs");
        RecyclerView tasks = taskTab.requireView().findViewById(R.id.task_list);
        ((EditText) taskTab.requireView().findViewById(R.id.task_list_search)).setText("chairs");
        RecyclerView found = taskTab.requireView().findViewById(R.id.task_list_search_results);
        // The tab's full list loads 2 tasks while the search for "chairs" finds 1, and the full
        // list is hidden while the search results show.
        Waits.until(() -> count(tasks) == 2 && count(found) == 1);
        assertFalse(tasks.isShown());

        // Check-in starts the user picker screen without switching tabs, so Jobs stays selected
        // and the container still holds the task list.
        assertTrue(tap("Check-in") instanceof TaskListFragment);
        assertEquals(CheckInLogExportUserPickerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Jobs", String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));

        assertTrue(tap("Profile") instanceof ProfileSettingFragment);

        LeaderboardFragment leaderboard = (LeaderboardFragment) tap("Commendations");
        ListView ranking = leaderboard.requireView().findViewById(R.id.listView);
        Waits.until(() -> ranking.getAdapter().getCount() == 6);
        shadowOf(home).clickMenuItem(R.id.rewards);
        // The rewards link carries the signed-in user's id, u1 here, in its query.
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra(OpenSecureWebView.EXTRA_URL).endsWith("/commendation/redeem?id=u1&v=1"));

        tap("Forms");
        assertEquals(SelectFormTemplateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        EPSWebViewTabFragment insights = (EPSWebViewTabFragment) tap("Insights");
        // The Insights tab is a web view tab that loads the portal address from the config.
        assertEquals("https://portal-api.example/oauth2/portal", shadowOf((WebView) insights.webView()).getLastLoadedUrl());

        assertTrue(tap("Calendar") instanceof CalendarPagerFragment);
        TabLayout pages = home.findViewById(com.syvavia.calendar.R.id.fragment_calender_pager_tab_layout);
        // The calendar's pager has 4 pages.
        assertEquals(4, pages.getTabCount());
    }
}

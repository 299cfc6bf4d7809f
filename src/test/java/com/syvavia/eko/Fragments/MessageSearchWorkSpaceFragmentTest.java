/*
 * Robolectric tests that reach the workspace search the way a user does, then search against the
 * StandInServer rule. designsSearch sets up the home activity, clicks the Design row on the first
 * recent page, replays the intent that click started into a WorkspaceActivity, opens the search
 * menu item and returns the running controller. Each test types "green" into the search bar and
 * waits for the result list to fill. One test taps the first result and checks the thread screen
 * it starts. The other pauses and resumes first, then checks that results still arrive.
 */
package com.syvavia.eko.Fragments;

import static com.syvavia.Collections.CollectionsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Thread.SearchThreadResultActivity;
import com.syvavia.eko.R;
import com.syvavia.presentation.home.recent.RecentFragmentTest;
import com.syvavia.presentation.home.recent.pager.RecentPagerAdapter;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessageSearchWorkSpaceFragmentTest {

    /**
     * The rule wraps each test, and both the home list and the search results come from its
     * answers.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    // CORE-02: home's Design row opens the workspace; its search finds the server's message and opens the thread at it.
    @Test
    public void aFoundMessageOpensItsThread() throws Exception {
        WorkspaceActivity activity = designsSearch().get();

        ((EditText) activity.findViewById(R.id.searchBar)).setText("green");
        ListView found = activity.findViewById(android.R.id.list);
        // Results arrive from the server later, so the tap waits until the adapter holds at least
        // one row. Otherwise getChildAt(0) would have nothing to click.
        await(() -> found.getAdapter().getCount() > 0);
        found.performItemClick(found.getChildAt(0), 0, 0);

        // Robolectric records started activities instead of launching them, so the intent fired by
        // the click is read back here.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchThreadResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("t2", opened.getStringExtra("com.syvavia.eko.THREAD_ID"));
        assertEquals("m3", opened.getStringExtra("com.syvavia.eko.MESSAGE_ID"));
    }

    // The workspace search still gets the server's matches after the screen is paused and resumed.
    @Test
    public void aSearchAfterPauseAndResumeStillFindsTheServersMessage() throws Exception {
        ActivityController<WorkspaceActivity> workspace = designsSearch();
        WorkspaceActivity activity = workspace.get();

        // The term is typed only after the resume, so this checks that the search still reaches
        // the server once the screen has come back.
        workspace.pause().resume();
        ((EditText) activity.findViewById(R.id.searchBar)).setText("green");
        ListView found = activity.findViewById(android.R.id.list);
        await(() -> found.getAdapter().getCount() > 0);

        assertTrue("no result for a term only the server has", found.getAdapter().getCount() > 0);
    }

    /** Home's Design row opens the workspace, whose search is then opened. */
    private static ActivityController<WorkspaceActivity> designsSearch() throws Exception {
        // setup() takes the home activity through create, start and resume, so its pager and the
        // fragment views exist.
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        ViewPager pager = home.findViewById(R.id.pager);
        // The pager's first item is the recent page. requireView needs that fragment's view to
        // have been created, which the setup above provides.
        RecyclerView list = ((RecentPagerAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.view_chat_list_recycler_view);
        // The Design row shows up only once the recent list has loaded, so the lookup is polled
        // before it is clicked.
        await(() -> RecentFragmentTest.row(list, "Design") != null);
        RecentFragmentTest.row(list, "Design").findViewById(R.id.list_item).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkspaceActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is replayed into a new controller, so the workspace starts with the
        // extras home gave it.
        ActivityController<WorkspaceActivity> workspace = Robolectric.buildActivity(WorkspaceActivity.class, intent).setup();
        shadowOf(workspace.get()).clickMenuItem(R.id.action_workspace_search);
        // The menu click commits the search fragment's transaction later, so it is run now;
        // otherwise the search bar and list would not exist yet.
        workspace.get().getSupportFragmentManager().executePendingTransactions();
        return workspace;
    }
}

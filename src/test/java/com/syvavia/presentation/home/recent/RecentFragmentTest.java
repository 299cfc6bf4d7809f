package com.syvavia.presentation.home.recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvavia.App.RealmLogger;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.chatroom.view.ArchivedChatActivity;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.presentation.home.recent.pager.RecentPagerAdapter;
import com.syvavia.recents.view.CreateChatSheetDialogFragment;
import com.syvavia.transport.StandInServer;

import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class RecentFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void freshRealm() {
        RealmLogger.config = new RealmConfiguration.Builder().name("recents-tab-" + System.nanoTime()).build();
    }

    private static RecentFragment recents(HomeActivity2 home) {
        return (RecentFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static View page(HomeActivity2 home, int position) {
        ViewPager pager = home.findViewById(R.id.pager);
        return ((RecentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    public static View row(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.title);
            if (name != null && title.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    // PCR-01: home opens on the recents tab with the "All" page; the socket's entry data adds the chats and
    // workspaces pages.
    @Test
    public void homeShowsRecentsWithItsPages() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();

        assertNotNull(recents(home));
        ViewPager pager = home.findViewById(R.id.pager);
        assertEquals(home.getString(R.string.general_all), pager.getAdapter().getPageTitle(0));
        Waits.until(() -> pager.getAdapter().getCount() == 3);
        assertEquals(home.getString(R.string.general_chats), pager.getAdapter().getPageTitle(1));
        assertEquals(home.getString(R.string.general_workspaces), pager.getAdapter().getPageTitle(2));
    }

    // PCR-02: the "All" page shows the user's groups from the server, latest activity first.
    @Test
    public void allPageListsTheUsersGroups() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        RecyclerView list = page(home, 0).findViewById(R.id.view_chat_list_recycler_view);

        Waits.until(() -> row(list, "Design") != null && row(list, "General") != null);
        assertEquals(View.GONE, page(home, 0).findViewById(R.id.view_chat_list_empty_view).getVisibility());
    }

    // PCR-02: the create button opens the create sheet.
    @Test
    public void createButtonOpensTheSheet() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        View create = page(home, 0).findViewById(R.id.createButton);
        assertEquals(View.VISIBLE, create.getVisibility());

        create.performClick();
        Waits.until(() -> recents(home).getChildFragmentManager().findFragmentByTag(CreateChatSheetDialogFragment.TAG) != null);
    }

    // PCR-04: tapping a workspace row opens the workspace.
    @Test
    public void tappingAWorkspaceOpensIt() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        RecyclerView list = page(home, 0).findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> row(list, "Design") != null);

        row(list, "Design").findViewById(R.id.list_item).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkspaceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("g2", started.getStringExtra("com.syvavia.eko.GROUP_ID"));
    }

    // PCR-01: the menu's archive item opens the archived chats.
    @Test
    public void menuOpensTheArchivedChats() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();

        recents(home).onOptionsItemSelected(new RoboMenuItem(R.id.action_archive_chat));
        assertEquals(ArchivedChatActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}

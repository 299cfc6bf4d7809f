/*
 * Covers home's recents tab: its ViewPager pages, the All page's group list and its paging, and
 * the create sheet, which goes through the direct and group user pickers to chat settings. It also
 * checks what a tap on a direct chat, workspace or announcement row opens. Before each test, Realm
 * gets a new database whose name includes System.nanoTime(), and the tests seed the StandInServer
 * rule through RxEkoStream requests such as "group.create" before they build HomeActivity2. The
 * helpers lay a RecyclerView out at 1000x2000 and scan its bound children by title, so they find
 * only rows inside that window, while Waits.until polls until a condition holds.
 */
package com.syvavia.presentation.home.recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pedrogomez.renderers.RVRendererAdapter;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.NewGroup.NewDirectMessageActivity;
import com.syvavia.NewGroup.NewGroupChatActivity;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.MessageRequestAction;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.chatv2.ui.activity.UserPickerActivity;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.thread_.activity.ThreadActivity;
import com.syvavia.thread_.activity.ThreadActivityTest;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Home.HomeTab;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.presentation.chatroom.chatsettings.ChatSettingsActivity;
import com.syvavia.presentation.home.recent.pager.RecentPagerAdapter;
import com.syvavia.recents.view.CreateChatSheetDialogFragment;
import com.syvavia.transport.StandInServer;

import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RecentFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void freshRealm() {
        // RealmLogger.config is static and read by the app's code, so it is replaced before any
        // activity starts; a unique name keeps groups stored by one test out of the next.
        RealmLogger.config = new RealmConfiguration.Builder().name("recents-tab-" + System.nanoTime()).build();
    }

    private static RecentFragment recents(HomeActivity2 home) {
        // The cast throws ClassCastException if a fragment of another type sits in home_container.
        return (RecentFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static View page(HomeActivity2 home, int position) {
        ViewPager pager = home.findViewById(R.id.pager);
        // getView() stays null until the page fragment's view is created, which is why one test
        // below waits for page(home, 1) to be non-null.
        return ((RecentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Returns null when no bound child has that title, including rows outside the layout window;
     * children that lack an R.id.title view are skipped by the null check.
     */
    public static View row(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.title);
            if (name != null && title.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    // PCR-01: home opens on the recents tab with the "All" page; the socket's entry data adds the chats, hubs (the
    // config turns the forums on) and workspaces pages.
    @Test
    public void homeShowsRecentsWithItsPages() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();

        assertNotNull(recents(home));
        ViewPager pager = home.findViewById(R.id.pager);
        assertEquals(home.getString(R.string.general_all), pager.getAdapter().getPageTitle(0));
        // Only "All" exists at first; the other three pages are added once the entry data arrives,
        // so titles 1 to 3 are read after the count reaches 4.
        Waits.until(() -> pager.getAdapter().getCount() == 4);
        assertEquals(home.getString(R.string.general_chats), pager.getAdapter().getPageTitle(1));
        assertEquals(home.getString(R.string.general_hubs), pager.getAdapter().getPageTitle(2));
        assertEquals(home.getString(R.string.general_workspaces), pager.getAdapter().getPageTitle(3));
    }

    // PCR-02: the "All" page shows the user's groups from the server, latest activity first.
    @Test
    public void allPageListsTheUsersGroups() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        RecyclerView list = page(home, 0).findViewById(R.id.view_chat_list_recycler_view);

        Waits.until(() -> row(list, "Design") != null && row(list, "General") != null);
        assertEquals(View.GONE, page(home, 0).findViewById(R.id.view_chat_list_empty_view).getVisibility());
    }

    // PCR-02: the "All" page shows the newest 15 groups and asks for the next page each time its end shows, past the
    // groups the chats and workspaces pages stored, to the oldest.
    @Test
    public void allPageLoadsTheNextPageAtItsEnd() throws Exception {
        // Of the 45 groups, Team 0 to Team 14 are "private" and Team 15 to Team 44 are "groupV2";
        // the newest 15 are Team 44 down to Team 30, so the first page holds Team 30 but not the
        // older, server-seeded "General".
        for (int i = 0; i < 45; i++) {
            RxEkoStream.INSTANCE.send(() -> "group.create", new JSONObject().put("name", "Team " + i).put("type", i < 15 ? "private" : "groupV2"),
                    new JSONArray(), false).blockingGet();
        }
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        RecyclerView list = page(home, 0).findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> groups(list).contains("Team 30"));
        assertFalse(groups(list).contains("General"));

        Waits.until(() -> {
            // Each poll scrolls to the current last item again, so every newly loaded page's end
            // is shown and asks for the next one, until both Team 15 and "General" are present.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return groups(list).contains("Team 15") && groups(list).contains("General");
        });
    }

    /**
     * Collects the names of GroupDB items only; the adapter's other item types are skipped.
     */
    private static List<String> groups(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RVRendererAdapter<?> adapter = (RVRendererAdapter<?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof GroupDB) names.add(((GroupDB) adapter.getItem(i)).getName());
        }
        return names;
    }

    // PCR-02, PCR-16, CORE-08, PCR-17: the create sheet starts a direct chat with a tapped colleague and a group chat with the
    // ones picked from the list and by search, whose settings at once let its title be edited and offer Leave.
    @Test
    public void createSheetStartsDirectAndGroupChats() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        View create = page(home, 0).findViewById(R.id.createButton);
        assertEquals(View.VISIBLE, create.getVisibility());
        create.performClick();
        // The sheet is shown as a child fragment of the recents fragment and may appear after a
        // pass of the main thread, hence the wait.
        Waits.until(() -> recents(home).getChildFragmentManager().findFragmentByTag(CreateChatSheetDialogFragment.TAG) != null);
        recents(home).getChildFragmentManager().findFragmentByTag(CreateChatSheetDialogFragment.TAG).getView().findViewById(R.id.create_direct).performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call yields the next activity started.
        Intent direct = shadowOf(home).getNextStartedActivity();

        // The picker is built from the captured intent so that it sees the sheet's extras.
        UserPickerActivity picker = Robolectric.buildActivity(NewDirectMessageActivity.class, direct).setup().get();
        Waits.until(() -> contactRow(picker, "Ann") != null);
        contactRow(picker, "Ann").performClick();
        Waits.until(picker::isFinishing);
        assertEquals("directV2", chatWith("u2").optString("type"));

        create.performClick();
        Waits.until(() -> recents(home).getChildFragmentManager().findFragmentByTag(CreateChatSheetDialogFragment.TAG) != null);
        recents(home).getChildFragmentManager().findFragmentByTag(CreateChatSheetDialogFragment.TAG).getView().findViewById(R.id.create_group).performClick();
        UserPickerActivity groupPicker = Robolectric.buildActivity(NewGroupChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Waits.until(() -> contactRow(groupPicker, "Bob") != null);
        // One member is picked from the list; the search for "baker" is expected to return one
        // result, and clicking it makes two selected users.
        contactRow(groupPicker, "Ann").performClick();
        ((TextView) groupPicker.findViewById(R.id.searchBar)).setText("baker");
        ViewGroup found = groupPicker.findViewById(R.id.contact_search_results_view);
        assertEquals(1, found.getChildCount());
        found.getChildAt(0).performClick();
        assertEquals(2, ((ViewGroup) groupPicker.findViewById(R.id.selectedUsers)).getChildCount());
        ((TextView) groupPicker.findViewById(R.id.searchBar)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        Waits.until(groupPicker::isFinishing);
        Intent chat = shadowOf(groupPicker).getNextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), chat.getComponent().getClassName());
        // The started chat must carry the id of the server's chat that includes "u3".
        assertEquals(chatWith("u3").optString("_id"), chat.getStringExtra(OpenThreadIntent.EXTRA_GROUP_ID));

        ThreadActivity opened = Robolectric.buildActivity(ThreadActivity.class, chat).setup().get();
        shadowOf(opened).clickMenuItem(R.id.action_chat_settings);
        // Settings are opened for a result, so the intent comes from
        // getNextStartedActivityForResult.
        ChatSettingsActivity settings = Robolectric.buildActivity(ChatSettingsActivity.class, shadowOf(opened).getNextStartedActivityForResult().intent).setup().get();
        Waits.until(() -> settings.findViewById(R.id.chat_settings_leave).getVisibility() == View.VISIBLE);
        assertTrue(settings.findViewById(R.id.chat_settings_title).isEnabled());
    }

    /**
     * Each child is cast to TextView and matched by the start of its text, so "Ann" also matches a
     * row whose text continues after the name.
     */
    private static View contactRow(UserPickerActivity picker, String name) {
        RecyclerView contacts = picker.findViewById(R.id.all_contacts_recycler_view);
        contacts.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        contacts.layout(0, 0, 1000, 2000);
        for (int i = 0; i < contacts.getChildCount(); i++) {
            if (((TextView) contacts.getChildAt(i)).getText().toString().startsWith(name)) return contacts.getChildAt(i);
        }
        return null;
    }

    private static JSONObject chatWith(String uid) throws Exception {
        // Asks the server for the directV2 and groupV2 groups, passing 0 and 50 as the paging
        // arguments, and matches a chat whose users array, as JSON text, contains the uid.
        JSONArray chats = (JSONArray) RxEkoStream.INSTANCE.send(() -> "group.query", new JSONArray().put("directV2").put("groupV2"), 0, 50).blockingGet().getResult1().get();
        for (int i = 0; i < chats.length(); i++) {
            if (chats.getJSONObject(i).getJSONArray("users").toString().contains(uid)) return chats.getJSONObject(i);
        }
        // An empty object is returned when nothing matches, so optString yields "" instead of
        // throwing.
        return new JSONObject();
    }

    // PCR-04, GTC-20: a direct chat's row opens its discussion, titled as its row and subtitled with when the other member was last seen.
    @Test
    public void aDirectChatOpensWithTheOthersPresence() throws Exception {
        // The direct chat with "u2" is created before home opens, so the chats page lists it.
        RxEkoStream.INSTANCE.send(() -> "group.create", new JSONObject().put("type", "directV2"), new JSONArray().put("u2"), false).blockingGet();
        HomeActivity2 home = HomeTab.open().get();
        ViewPager pager = home.findViewById(R.id.pager);
        // The second page's fragment may not exist yet even once four pages are counted, so both
        // are awaited.
        Waits.until(() -> pager.getAdapter().getCount() == 4 && page(home, 1) != null);
        RecyclerView chats = page(home, 1).findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> row(chats, "Ann Archer") != null);

        // The click goes to the row's list_item view, which holds the click listener that opens
        // the chat.
        row(chats, "Ann Archer").findViewById(R.id.list_item).performClick();
        ThreadActivity chat = Robolectric.buildActivity(ThreadActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Ann Archer", chat.getSupportActionBar().getTitle().toString());
        Toolbar toolbar = chat.findViewById(R.id.toolbar);
        // The subtitle is filled in later from the other member's presence, hence the polling.
        Waits.until(() -> toolbar.getSubtitle() != null && toolbar.getSubtitle().toString().startsWith("Last seen"));
    }

    // PCR-04: a workspace row shows its latest topic and its unread count; tapping it opens the workspace; once its topic
    // has been read there, back home the badge is gone.
    @Test
    public void tappingAWorkspaceOpensIt() throws Exception {
        // The controller is kept so that home can be paused and resumed later to refresh the row.
        ActivityController<HomeActivity2> controller = Robolectric.buildActivity(HomeActivity2.class).setup();
        HomeActivity2 home = controller.get();
        RecyclerView list = page(home, 0).findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> row(list, "General") != null);
        assertEquals("Welcome", ((TextView) row(list, "General").findViewById(R.id.contentLabel)).getText().toString());
        assertEquals("2", ((TextView) row(list, "General").findViewById(R.id.statusIndicator)).getText().toString());

        row(list, "General").findViewById(R.id.list_item).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkspaceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("g1", started.getStringExtra("com.syvavia.eko.GROUP_ID"));
        // ThreadActivityTest.welcome opens the workspace's topic; both of its messages loading is
        // what marks it read.
        ThreadActivity chat = ThreadActivityTest.welcome(Robolectric.buildActivity(WorkspaceActivity.class, started).setup().get());
        RecyclerView messages = chat.findViewById(R.id.view_chat_room_recycler_view);
        Waits.until(() -> messages.getAdapter().getItemCount() == 2);
        Waits.until(() -> {
            // Each poll pauses and resumes home so the recents list reloads and the badge reflects
            // the read topic.
            controller.pause().resume();
            return row(list, "General").findViewById(R.id.statusIndicator).getVisibility() == View.GONE;
        });
    }

    // PCR-02, PCR-04: an announcement with messages is listed on the All page; its row opens its latest topic read-only.
    @Test
    public void anAnnouncementOpensItsTopicReadOnly() throws Exception {
        // getResult1() holds the created group's JSON, whose _id ties the topic below to this
        // announcement.
        JSONObject news = (JSONObject) RxEkoStream.INSTANCE.send(() -> "group.create", new JSONObject().put("name", "News").put("type", "announcement"),
                new JSONArray().put("u2"), false).blockingGet().getResult1().get();
        // Topic "t60" is synced into the announcement, and a message is added so that the All page
        // lists it.
        RxEkoStream.INSTANCE.send(ThreadRequestAction.SYNC, new JSONObject().put("_id", "t60").put("gid", news.getString("_id")).put("name", "This week")).blockingGet();
        RxEkoStream.INSTANCE.send(MessageRequestAction.CREATE, "t60", "Office closed Friday", "text").blockingGet();
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        RecyclerView list = page(home, 0).findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> row(list, "News") != null);

        row(list, "News").findViewById(R.id.list_item).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("t60", started.getStringExtra(OpenThreadIntent.EXTRA_THREAD_ID));
        ThreadActivity chat = Robolectric.buildActivity(ThreadActivity.class, started).setup().get();
        assertEquals("This week", chat.getSupportActionBar().getTitle().toString());
        // Hiding both the compose area and the send menu is what makes the opened topic read-only.
        assertEquals(View.GONE, chat.findViewById(R.id.compose).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.send_fab_menu).getVisibility());
    }
}

package com.syvavia.member.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.syvavia.App.RealmLogger;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Home.HomeTab;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.common.dialog.ConfirmDialogFragment;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;
import com.syvavia.member.model.Member;
import com.syvavia.presentation.home.recent.RecentFragmentTest;
import com.syvavia.search.listener.MemberActionEventHandler;
import com.syvavia.search.view.ContactGroupSearchActivity;
import com.syvavia.transport.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import com.syvavia.thread_.ThreadDialogsTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void signIn() {
        // Each test acts as u1; the own-row and moderator checks depend on this.
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    /**
     * Measures and lays out the list by hand so the layout manager creates a view for the
     * position. If the position is not laid out, row is null and the read throws.
     */
    private static String nameAt(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(com.ekocustom.cppc.R.id.contact_name_text_view)).getText().toString();
    }

    /**
     * Returns the first locally stored member row for that group and user, or null if none has
     * been synced yet.
     */
    private static GroupUserDB row(String gid, String uid) {
        return RealmLogger.getInstance().where(GroupUserDB.class).equalTo("gid", gid).equalTo("_id", uid).findFirst();
    }

    /**
     * Set by members() and read by memberCount(). Being static, it keeps the last workspace
     * opened, so each test must call members() before reading the count.
     */
    private static WorkspaceActivity screen;

    /** The member list of the workspace of that name, opened from home through the workspace's members link. */
    private static MemberActivity members(String workspace) throws Exception {
        HomeActivity2 home = HomeTab.open().get();
        RecyclerView recents = home.findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> RecentFragmentTest.row(recents, workspace) != null);
        // The click goes to the inner list_item view, not to the row root.
        RecentFragmentTest.row(recents, workspace).findViewById(R.id.list_item).performClick();
        screen = HomeTab.next(home, WorkspaceActivity.class);
        ((ViewGroup) screen.findViewById(R.id.workspace_link_container)).getChildAt(0).performClick();
        return HomeTab.next(screen, MemberActivity.class);
    }

    /** The member count the workspace's header shows. */
    private static String memberCount() {
        // Reads the text of that same first link on the workspace kept in screen, e.g. "2
        // members".
        return ((TextView) ((ViewGroup) screen.findViewById(R.id.workspace_link_container)).getChildAt(0).findViewById(R.id.view_workspace_link_textview)).getText().toString();
    }

    /** The workspace's member search ("Manage members"), once its search for "ann" lists Ann. */
    private static ContactGroupSearchActivity annInMemberSearch(String workspace) throws Exception {
        MemberActivity members = members(workspace);
        // Manage members opens the group search scoped to this workspace.
        shadowOf(members).clickMenuItem(R.id.action_member_manage);
        ContactGroupSearchActivity search = HomeTab.next(members, ContactGroupSearchActivity.class);
        ((TextView) search.findViewById(androidx.appcompat.R.id.search_src_text)).setText("ann");
        Waits.until(() -> HomeTab.row(search.findViewById(R.id.contact_group_search_recycler_view), "Ann Archer") != null);
        return search;
    }

    /** Taps the row's action and picks the item of that title in the pop-up menu it shows. */
    private static void pick(View row, String item) {
        // Every pop-up item whose title matches is clicked. If none matches, nothing happens, so a
        // misspelt title only shows up in the later waits.
        row.findViewById(R.id.contact_action_image_view).performClick();
        ListView items = ThreadDialogsTest.listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(item)) items.performItemClick(null, i, i);
        }
        // Runs the work the click posted, such as showing a confirmation dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so the dialog fragment has been added. If no confirmation is showing, the lookup
     * yields null and getDialog throws.
     */
    private static AlertDialog confirmation(FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG)).getDialog();
    }

    /**
     * Fetches the group's members from the server, blocks for the answer and scans it for the user
     * id, giving null when absent.
     */
    private static JSONObject onServer(String gid, String uid) throws Exception {
        JSONArray members = ((JSONObject) RxEkoStream.INSTANCE.send(GroupRequestAction.GET_MEMBERS, gid, new JSONObject()).blockingGet()
                .getResult1().get()).getJSONArray("data");
        for (int i = 0; i < members.length(); i++) if (uid.equals(members.getJSONObject(i).getString("_id"))) return members.getJSONObject(i);
        return null;
    }

    /**
     * Turns the checked exception into an AssertionError so the check can run inside Waits
     * lambdas.
     */
    private static boolean memberOnServer(String gid, String uid) {
        try {
            return onServer(gid, uid) != null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // MEM-01, MEM-04: a workspace's members come from the server; one removed from its row's menu, once confirmed, leaves the
    // group at the server, the list and the workspace's member count.
    @Test
    public void aWorkspacesMembersAreListedAndOneRemoved() throws Exception {
        // General is group g1, in which the signed-in user may remove others.
        MemberActivity members = members("General");
        RecyclerView list = members.findViewById(R.id.activity_member_recycler_view);
        Waits.until(() -> HomeTab.row(list, "Bob Baker") != null && HomeTab.row(list, "Ann Archer") != null);

        pick(HomeTab.row(list, "Bob Baker"), "Remove from group");
        AlertDialog dialog = confirmation(members);
        // The message names both the member and the workspace.
        assertEquals("Remove Bob Baker from General?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Bob Baker is u3 on the server; the server is checked first, then the list and the
        // header.
        Waits.until(() -> !memberOnServer("g1", "u3"));
        Waits.until(() -> HomeTab.row(list, "Bob Baker") == null);
        // Removing one of the three members leaves the header at "2 members".
        Waits.until(() -> "2 members".equals(memberCount()));
    }

    // MEM-02, MEM-03, MEM-04: the member list's add button leads to the colleague search; a colleague found there who is not a
    // member is added to the group at the server and the workspace's member count; a member gets no add action.
    @Test
    public void aColleagueIsAddedFromTheMemberList() throws Exception {
        MemberActivity members = members("Design");
        // Waits until g2's members are stored locally, so the search can tell who already belongs.
        Waits.until(() -> row("g2", "u2") != null);
        members.findViewById(R.id.activity_member_add_button).performClick();
        AddContactActivity add = HomeTab.next(members, AddContactActivity.class);
        shadowOf(add).clickMenuItem(R.id.action_contacts_search);
        SearchContactActivity search = HomeTab.next(add, SearchContactActivity.class);
        ((TextView) search.findViewById(androidx.appcompat.R.id.search_src_text)).setText("a");
        RecyclerView results = search.findViewById(R.id.activity_search_contact_results_view);
        Waits.until(() -> HomeTab.row(results, "Bob Baker") != null && HomeTab.row(results, "Ann Archer") != null);
        // Ann is already a member of Design, so her row hides the add action.
        assertEquals(View.GONE, HomeTab.row(results, "Ann Archer").findViewById(R.id.contact_action_image_view).getVisibility());

        pick(HomeTab.row(results, "Bob Baker"), "Add to group");
        Waits.until(() -> memberOnServer("g2", "u3"));
        // After the add succeeds, Bob's row hides its action just as a member's does.
        Waits.until(() -> HomeTab.row(results, "Bob Baker").findViewById(R.id.contact_action_image_view).getVisibility() == View.GONE);
        Waits.until(() -> "3 members".equals(memberCount()));
    }

    // MEM-05, GTC-13: "Manage members" searches the workspace's members; a removal cancelled at its confirmation changes nothing;
    // a moderator makes one moderator once confirmed: the row then shows the role, and the server has it.
    @Test
    public void aModeratorMakesAMemberModerator() throws Exception {
        ContactGroupSearchActivity search = annInMemberSearch("General");
        RecyclerView list = search.findViewById(R.id.contact_group_search_recycler_view);
        TextView role = HomeTab.row(list, "Ann Archer").findViewById(R.id.contact_role_text_view);
        // Before promotion the role label is INVISIBLE, not GONE, so it still takes space in the
        // row.
        assertEquals(View.INVISIBLE, role.getVisibility());
        pick(HomeTab.row(list, "Ann Archer"), "Remove from group");
        AlertDialog cancelled = confirmation(search);
        assertEquals("Remove Ann Archer from General?", ((TextView) cancelled.findViewById(android.R.id.message)).getText().toString());
        cancelled.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Gives any request that a cancel might wrongly send time to reach the server before
        // membership is checked.
        Thread.sleep(300);
        assertTrue(memberOnServer("g1", "u2"));

        pick(HomeTab.row(list, "Ann Archer"), "Make moderator");
        AlertDialog dialog = confirmation(search);
        assertEquals("Make Ann Archer a moderator of General?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The row's own role view is kept from before the promotion, so the wait sees it become
        // visible in place.
        Waits.until(() -> role.getVisibility() == View.VISIBLE);
        assertEquals("Moderator", role.getText().toString());
        // The server holds the role in lower case, while the row shows it capitalised.
        assertEquals("moderator", onServer("g1", "u2").getString("role"));
    }

    // MEM-05 rules: in a workspace the signed-in user does not moderate, the member search offers no actions on its rows.
    @Test
    public void whoDoesNotModerateGetsNoActionsInTheMemberSearch() throws Exception {
        ContactGroupSearchActivity search = annInMemberSearch("Design");
        RecyclerView list = search.findViewById(R.id.contact_group_search_recycler_view);
        // In Design, u1 is not a moderator, so even a member row hides the action.
        assertEquals(View.GONE, HomeTab.row(list, "Ann Archer").findViewById(R.id.contact_action_image_view).getVisibility());
    }

    // MEM-01 rules: the signed-in user has no remove action; the search text filters the list by any field, in any case.
    @Test
    public void theSignedInUserHasNoRemoveActionAndTheTextFilters() throws Exception {
        MemberActivity activity = members("General");
        RecyclerView list = activity.findViewById(R.id.activity_member_recycler_view);
        // General lists three members, and the row at position 2 is expected to be Tess Tester.
        Waits.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Tess Tester", nameAt(list, 2));
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(2).findViewById(R.id.contact_action_image_view).getVisibility());
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.contact_action_image_view).getVisibility());

        ((Toolbar) activity.findViewById(com.ekocustom.cppc.R.id.toolbar)).getMenu().getItem(0).expandActionView();
        ((TextView) activity.findViewById(androidx.appcompat.R.id.search_src_text)).setText("DEVEL");
        Waits.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bob Baker", nameAt(list, 0));
    }

    @Test
    public void onlyWhoManagesAGroupRemovesOthers() throws Exception {
        AtomicReference<String> told = new AtomicReference<>();
        // Loads g2's members into Realm without opening any screen.
        Member.get("g2", 0);
        Waits.until(() -> row("g2", "u2") != null);
        // Calls the model directly as u1, who does not manage g2, so the handler is expected to
        // report an error.
        Member.remove("g2", "u2", new MemberActionEventHandler() {
            @Override
            public void onSuccess() {
                told.set("ok");
            }

            @Override
            public void onError() {
                told.set("error");
            }
        });
        // The handler may be called on another thread; the AtomicReference carries its answer back
        // to this one.
        Waits.until(() -> told.get() != null);
        assertEquals("error", told.get());
        // A refused removal must leave u2's local row in place with its role still set.
        assertTrue(row("g2", "u2") != null);
        assertFalse(row("g2", "u2").getRole() == null);
    }
}

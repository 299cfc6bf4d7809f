/*
 * Drives the home screen's chat list through its long-press menus against the StandInServer. It
 * checks archiving and unarchiving, pinning and unpinning, the pin limit, mark-as-read and a
 * cancelled confirmation. Each test starts from an empty Realm, so rows such as "Design" and
 * "General" appear only after the activity has loaded them, and each test waits for those rows
 * before acting. chooseFromMenu opens a row's menu and clicks an item by title, and confirmDialog
 * fetches the confirmation dialog. Results are checked in Realm through archived and unread, and
 * at the server through serverGroup. Most waits go through Waits.until because the effects land
 * asynchronously.
 */
package com.syvavia.recents;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Models.GroupDB;
import com.syvavia.chatroom.view.ArchivedChatActivity;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.presentation.home.recent.RecentFragmentTest;
import com.syvavia.recents.model.GroupController;
import com.syvavia.transport.StandInServer;

import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.GroupRequestAction;

import io.realm.RealmConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupControllerTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void freshRealm() {
        // The name is unique for each test, and nothing is seeded here. Groups come only from what
        // the activity loads.
        RealmLogger.config = new RealmConfiguration.Builder().name("group-controller-" + System.nanoTime()).build();
    }

    /**
     * The count is 1 only when the row exists and is archived, so a missing row reads as not
     * archived.
     */
    private static boolean archived(String id) {
        return RealmLogger.getInstance().where(GroupDB.class).equalTo("_id", id).equalTo("isArchived", true).count() == 1;
    }

    /**
     * Waits until the confirm fragment is added, then idles the looper so its dialog is built and
     * shown before getDialog() is read.
     */
    private static AlertDialog confirmDialog(HomeActivity2 home) throws Exception {
        Waits.until(() -> home.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ConfirmDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ConfirmDialog")).getDialog();
    }

    /**
     * The long click posts the menu, and idling shows it as the latest framework AlertDialog. Its
     * list items are MenuItems, matched by title with contentEquals because titles are
     * CharSequences.
     */
    public static void chooseFromMenu(View row, String item) {
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (item.contentEquals(((MenuItem) items.getItemAtPosition(i)).getTitle())) {
                items.performItemClick(items.getChildAt(i), i, i);
                return;
            }
        }
        // Fails the test when the menu offers no item with that title, such as pin on an already
        // pinned chat.
        throw new AssertionError("no menu item " + item);
    }

    // PCR-05, PCR-09: a row's menu archives the workspace once confirmed; in the archived chats its menu unarchives it.
    @Test
    public void archivingAGroupMovesItToTheArchivedChatsAndBack() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        RecyclerView recents = home.findViewById(R.id.view_chat_list_recycler_view);
        // Waits for the "Design" row to load before opening its menu.
        Waits.until(() -> RecentFragmentTest.row(recents, "Design") != null);

        chooseFromMenu(RecentFragmentTest.row(recents, "Design").findViewById(R.id.list_item), home.getString(R.string.archive_workspace_title));
        // Confirming starts the archive, which lands asynchronously, so the test waits on the
        // stored flag.
        confirmDialog(home).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(() -> archived("g2"));

        // The archived-chats menu item starts ArchivedChatActivity; the test builds it from the
        // started intent.
        shadowOf(home).clickMenuItem(R.id.action_archive_chat);
        ArchivedChatActivity archive = Robolectric.buildActivity(ArchivedChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = archive.findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> RecentFragmentTest.row(list, "Design") != null);
        chooseFromMenu(RecentFragmentTest.row(list, "Design").findViewById(R.id.list_item), home.getString(R.string.home_popup_unarchive_chat));
        // The unarchive confirmation belongs to the archive activity, so it is looked up in that
        // activity's fragment manager, not home's.
        Waits.until(() -> archive.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ConfirmDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ((DialogFragment) archive.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ConfirmDialog")).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(() -> !archived("g2"));
    }

    // PCR-07: a row's menu pins the chat at the server; then it offers to unpin it, which unpins it there.
    @Test
    public void aChatIsPinnedAndUnpinnedFromItsMenu() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        RecyclerView recents = home.findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> RecentFragmentTest.row(recents, "Design") != null);

        chooseFromMenu(RecentFragmentTest.row(recents, "Design").findViewById(R.id.list_item), home.getString(R.string.home_popup_pin_chat));
        // Waits for the server to report the pin first, then for the local row, so both sides are
        // checked.
        Waits.until(() -> serverGroup("g2").optBoolean("isPinned"));
        Waits.until(() -> RealmLogger.getInstance().where(GroupDB.class).equalTo("_id", "g2").equalTo("isPinned", true).count() == 1);
        // The same row's menu now offers unpin, which is expected to clear the flag at the server.
        chooseFromMenu(RecentFragmentTest.row(recents, "Design").findViewById(R.id.list_item), home.getString(R.string.home_popup_unpin_chat));
        Waits.until(() -> !serverGroup("g2").optBoolean("isPinned"));
    }

    // PCR-07: with three chats pinned at the server, pinning a fourth from its menu is refused with the limit's message.
    @Test
    public void aFourthPinIsRefusedWithTheLimit() throws Exception {
        // Creates "Crew" at the server directly and reads its new _id from the response.
        String crew = ((JSONObject) RxEkoStream.INSTANCE.send(() -> "group.create", new JSONObject().put("name", "Crew"), new JSONArray(), false)
                .blockingGet().getResult1().get()).getString("_id");
        // Pins g1, g2 and Crew at the server, which makes three pins.
        for (String id : new String[] {"g1", "g2", crew}) RxEkoStream.INSTANCE.send(() -> "group.pin", id).blockingGet();
        // "Team" stays unpinned and is the fourth chat to be pinned.
        RxEkoStream.INSTANCE.send(() -> "group.create", new JSONObject().put("name", "Team"), new JSONArray(), false).blockingGet();
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        RecyclerView recents = home.findViewById(R.id.view_chat_list_recycler_view);
        // Waits until both the Team row and all three pins are in Realm, so the menu's limit check
        // sees the server's pins.
        Waits.until(() -> RecentFragmentTest.row(recents, "Team") != null
                && RealmLogger.getInstance().where(GroupDB.class).equalTo("isPinned", true).count() == 3);

        chooseFromMenu(RecentFragmentTest.row(recents, "Team").findViewById(R.id.list_item), home.getString(R.string.home_popup_pin_chat));
        Waits.until(() -> ShadowToast.showedToast(home.getString(R.string.error_over_count)));
        // Finds Team's id through the local copy, then confirms that the server still has it
        // unpinned.
        assertFalse(serverGroup(RealmLogger.getInstance().where(GroupDB.class).equalTo("name", "Team").findFirst().get_id()).optBoolean("isPinned"));
    }

    // PCR-06: a row's menu marks the chat read; the server's and the stored unread counts go to zero.
    @Test
    public void aChatIsMarkedReadFromItsMenu() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        RecyclerView recents = home.findViewById(R.id.view_chat_list_recycler_view);
        // Waiting for g1's unread count of 2 to arrive makes the later drop to 0 the menu's doing.
        Waits.until(() -> RecentFragmentTest.row(recents, "General") != null && unread("g1") == 2);

        chooseFromMenu(RecentFragmentTest.row(recents, "General").findViewById(R.id.list_item), home.getString(R.string.mark_as_read));
        // The default of -1 keeps a missing unreadCount from passing as zero.
        Waits.until(() -> serverGroup("g1").optInt("unreadCount", -1) == 0 && unread("g1") == 0);
    }

    /**
     * Returns -1 when the row is absent, so it is never mistaken for a real count of 0.
     */
    private static int unread(String id) {
        GroupDB group = RealmLogger.getInstance().where(GroupDB.class).equalTo("_id", id).findFirst();
        return group == null ? -1 : group.getUnreadCount();
    }

    private static JSONObject serverGroup(String id) {
        // Blocks until the server answers, then takes the group JSON from getResult1().
        return (JSONObject) RxEkoStream.INSTANCE.send(GroupRequestAction.GET_BY_ID, id).blockingGet().getResult1().get();
    }

    // PCR-05: a cancelled confirmation leaves the group where it was.
    @Test
    public void cancellingKeepsTheGroup() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();

        // Opens the archive confirmation directly, skipping the row menu; the text is the dialog's
        // message.
        GroupController.archiveGroup(home.getSupportFragmentManager(), "Archive Design?", "g2");
        confirmDialog(home).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No event marks that nothing happened, so a fixed pause plus idling gives any stray
        // archive write time to land before the check.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(archived("g2"));
    }
}

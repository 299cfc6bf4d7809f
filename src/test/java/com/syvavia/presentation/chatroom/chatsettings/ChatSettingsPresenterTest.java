/*
 * Tests chat settings in two ways. The first test goes end to end from the home screen through
 * ThreadActivity to ChatSettingsActivity; the others build ChatTitlePresenter and
 * LeaveChatPresenter directly over view models filled from a fresh Realm. Screen records each view
 * callback as a word in calls, so a test can compare the order of progress, dismiss, error and
 * update calls. group stores a GroupDB and a GroupSettingsDB under one id, then loads both into a
 * GroupDataViewModel with the given permissions. The title and leave view models are then read
 * right after a presenter is built.
 */
package com.syvavia.presentation.chatroom.chatsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.presentation.home.recent.RecentFragmentTest;
import com.syvavia.thread_.activity.ThreadActivity;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.Collections.CollectionsTest;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupSettingsDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.data.group.datastore.local.GroupLocalDataStoreImpl;
import com.syvavia.data.group.datastore.remote.GroupRemoteDataStoreImpl;
import com.syvavia.data.group.repository.GroupRepository;
import com.syvavia.data.group.repository.GroupRepositoryImpl;
import com.syvavia.domain.group.permission.GroupPermission;
import com.syvavia.domain.group.settings.leavegroup.LeaveGroupUseCase;
import com.syvavia.domain.group.settings.updategrouptitle.UpdateGroupTitleUseCase;
import com.syvavia.domain.group.settings.validategrouptitle.ValidateGroupTitleUseCase;
import com.syvavia.presentation.chatroom.chatsettings.presenter.ChatTitlePresenter;
import com.syvavia.presentation.chatroom.chatsettings.presenter.LeaveChatPresenter;
import com.syvavia.presentation.chatroom.chatsettings.viewmodel.ChatTitleViewModel;
import com.syvavia.presentation.chatroom.chatsettings.viewmodel.GroupDataViewModel;
import com.syvavia.presentation.chatroom.chatsettings.viewmodel.LeaveChatViewModel;
import com.syvavia.transport.StandInServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatSettingsPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Implements both view contracts the presenters call. Each callback appends a fixed word, so
     * calls lists the callbacks in the order they arrived.
     */
    static class Screen implements ChatSettingsContract.View, ChatSettingsContract.ChatTitleView {
        final List<String> calls = new ArrayList<>();

        public void displayProgressDialog() { calls.add("progress"); }
        public void dismissProgressDialog() { calls.add("dismiss"); }
        public void exitChatRoom() { calls.add("exit"); }
        public void displayErrorDialog() { calls.add("error"); }
        public void onUpdateChatTitleSuccess() { calls.add("updated"); }
    }

    private final Screen screen = new Screen();
    /**
     * A set-up activity that serves as the lifecycle owner passed to each presenter; the field
     * initialisers create it and the view models afresh for each test instance.
     */
    private final AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final ChatTitleViewModel title = new ChatTitleViewModel();
    private final LeaveChatViewModel leave = new LeaveChatViewModel();
    private Realm realm;

    @Before
    public void freshRealm() {
        // Switches to a newly named Realm, opens it as realm for the queries in group, and sets
        // the current user to u1 before any request is made.
        RealmLogger.config = new RealmConfiguration.Builder().name("chatsettings-" + System.nanoTime()).build();
        realm = RealmLogger.getInstance();
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    private static GroupRepository repository() {
        // Builds the repository from the Impl local and remote data stores, so the presenters' use
        // cases go through the stored data and server requests rather than canned answers.
        return new GroupRepositoryImpl(new GroupLocalDataStoreImpl(), new GroupRemoteDataStoreImpl());
    }

    private GroupDataViewModel group(String gid, String type, String name, String generatedName, GroupPermission... permissions) throws Exception {
        // Both objects are written in one transaction under the same gid; isPartOfGroup is set to
        // true on the group.
        RealmUtil.executeTransaction(RealmLogger.getConfig(), r -> {
            r.createOrUpdateObjectFromJson(GroupDB.class, new JSONObject().put("_id", gid).put("type", type).put("name", name).put("isPartOfGroup", true));
            r.createOrUpdateObjectFromJson(GroupSettingsDB.class, new JSONObject().put("_id", gid).put("name", name).put("generatedGroupName", generatedName));
        });
        GroupDataViewModel data = new GroupDataViewModel(gid);
        data.getGroupDB().setValue(realm.where(GroupDB.class).equalTo("_id", gid).findFirst());
        data.getGroupSettingsDB().setValue(realm.where(GroupSettingsDB.class).equalTo("_id", gid).findFirst());
        // The permissions come from the varargs, so the list is empty when a test passes none.
        data.getGroupPermissions().setValue(Arrays.asList(permissions));
        return data;
    }

    private ChatTitlePresenter titlePresenter(GroupDataViewModel data) {
        return new ChatTitlePresenter(screen, owner, data, title, new ValidateGroupTitleUseCase(), new UpdateGroupTitleUseCase(repository()));
    }

    private String serverName(String gid) {
        // Reads the group's name as the server currently holds it, for comparison after a rename.
        return ((JSONObject) RxEkoStream.INSTANCE.send(() -> "group.get", gid).blockingGet().getResult1().get()).optString("name");
    }

    // PCR-17: a chat's menu opens its settings: its title with its length, saved trimmed at the server; leaving the chat
    // there takes the user out of it at the server and closes the chat.
    @Test
    public void aChatIsRenamedAndLeftFromItsSettings() throws Exception {
        // Creates a groupV2 chat named Trip with member u2, so that it shows up as a row in the
        // home recents list.
        RxEkoStream.INSTANCE.send(() -> "group.create", new JSONObject().put("type", "groupV2").put("name", "Trip"), new JSONArray().put("u2"), false).blockingGet();
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        RecyclerView recents = home.findViewById(R.id.view_chat_list_recycler_view);
        Waits.until(() -> RecentFragmentTest.row(recents, "Trip") != null);
        RecentFragmentTest.row(recents, "Trip").findViewById(R.id.list_item).performClick();
        ThreadActivity chat = Robolectric.buildActivity(ThreadActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The group id is taken from the started chat's OpenThreadIntent extra and used later for
        // server lookups.
        String gid = chat.getIntent().getStringExtra(OpenThreadIntent.EXTRA_GROUP_ID);

        shadowOf(chat).clickMenuItem(R.id.action_chat_settings);
        ChatSettingsActivity settings = Robolectric.buildActivity(ChatSettingsActivity.class, shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        EditText title = settings.findViewById(R.id.chat_settings_title);
        Waits.until(() -> "Trip".contentEquals(title.getText()));
        // "4/50" is the length of Trip, 4, over the title limit of 50.
        assertEquals("4/50", ((TextView) settings.findViewById(R.id.chat_settings_title_count)).getText().toString());
        // The title is typed with spaces at both ends, and the server must end up with the trimmed
        // "Trip 2024" once the save finishes the screen.
        title.setText(" Trip 2024 ");
        Waits.until(() -> settings.findViewById(R.id.chat_settings_save).isEnabled());
        settings.findViewById(R.id.chat_settings_save).performClick();
        Waits.until(() -> "Trip 2024".equals(serverName(gid)) && settings.isFinishing());

        shadowOf(chat).clickMenuItem(R.id.action_chat_settings);
        // The second settings intent is kept so the leave result can be handed back to the chat
        // under it.
        Intent opened = shadowOf(chat).getNextStartedActivityForResult().intent;
        ChatSettingsActivity again = Robolectric.buildActivity(ChatSettingsActivity.class, opened).setup().get();
        Button leave = again.findViewById(R.id.chat_settings_leave);
        Waits.until(() -> leave.getVisibility() == View.VISIBLE);
        assertEquals(again.getString(R.string.home_popup_leave_chat), leave.getText().toString());
        leave.performClick();
        Waits.until(again::isFinishing);
        // After leaving, group.get must fail. map turns a reply into false and onErrorReturnItem
        // turns an error into true, so true means the server refused.
        assertTrue(RxEkoStream.INSTANCE.send(() -> "group.get", gid).map(r -> false).onErrorReturnItem(true).blockingGet());
        // Passes the settings screen's result code and intent back to the chat, which is then
        // expected to finish.
        shadowOf(chat).receiveResult(opened, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertTrue(chat.isFinishing());
    }

    // PCR-17: an unnamed chat shows its generated name; a direct chat has no title row; no permission, no editing.
    @Test
    public void unnamedAndDirectChats() throws Exception {
        // A directV2 group with an empty name and no permissions. Its generated name Ann Archer,
        // 10 characters, becomes the title with "10/50", and the title row is hidden and not
        // editable.
        titlePresenter(group("g2", "directV2", "", "Ann Archer"));

        assertEquals("Ann Archer", title.getChatTitle().getValue());
        assertEquals("10/50", title.getTitleLengthCount().getValue());
        assertEquals(false, title.isVisible().getValue());
        assertEquals(false, title.isEditable().getValue());
    }

    // PCR-17: a title is valid when, trimmed, it is not empty and at most 50 characters long.
    @Test
    public void validatesTheTitle() throws Exception {
        ChatTitlePresenter presenter = titlePresenter(group("g2", "groupV2", "Design", null, GroupPermission.EDIT_GROUP));
        // "Team A" is valid, three spaces trim to empty and fail, 51 x characters exceed the
        // limit, and exactly 50 is still valid.
        String[] titles = {"Team A", "   ", String.join("", Collections.nCopies(51, "x")), String.join("", Collections.nCopies(50, "x"))};
        List<Boolean> valid = new ArrayList<>();
        for (String t : titles) {
            title.getChatTitle().setValue(t);
            presenter.validateChatTitle();
            // The validity is awaited and then reset to null, so the next round waits for a new
            // result rather than reading the previous one.
            CollectionsTest.await(() -> title.isChatTitleValid().getValue() != null);
            valid.add(title.isChatTitleValid().getValue());
            title.isChatTitleValid().setValue(null);
        }
        assertEquals(Arrays.asList(true, false, false, true), valid);
        // The counter shows the last title checked: 50 characters out of 50.
        assertEquals("50/50", title.getTitleLengthCount().getValue());
    }

    // PCR-17: a refused rename only closes the progress dialog.
    @Test
    public void refusedRenameOnlyClosesTheProgress() throws Exception {
        ChatTitlePresenter presenter = titlePresenter(group("nowhere", "groupV2", "Nowhere", null, GroupPermission.EDIT_GROUP));
        // The rename targets the group id "nowhere", which the server is expected to refuse.
        presenter.updateChatTitle();

        // After the first two callbacks, the sleep and a further await give any late callback time
        // to arrive. An extra error or updated call would then appear in the list compared below.
        CollectionsTest.await(() -> screen.calls.size() == 2);
        Thread.sleep(200);
        CollectionsTest.await(() -> true);
        assertEquals(Arrays.asList("progress", "dismiss"), screen.calls);
    }

    // PCR-17: without LEAVE_GROUP the option is hidden; a refused leave shows the error dialog.
    @Test
    public void refusedLeaveShowsAnError() throws Exception {
        GroupDataViewModel data = group("nowhere", "directV2", "Nowhere", null);
        LeaveChatPresenter presenter = new LeaveChatPresenter(screen, owner, data, leave, new LeaveGroupUseCase(repository()));
        // Without LEAVE_GROUP the leave option is hidden, and the directV2 type marks the chat as
        // direct.
        assertEquals(false, leave.isVisible().getValue());
        assertEquals(true, leave.isDirectChat().getValue());

        // Leaving "nowhere" is expected to show progress, dismiss it, then show the error dialog,
        // in that order.
        presenter.leaveChat();
        CollectionsTest.await(() -> screen.calls.size() == 3);
        assertEquals(Arrays.asList("progress", "dismiss", "error"), screen.calls);
    }
}

package com.syvavia.presentation.chatroom.chatsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.App.RealmLogger;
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

    static class Screen implements ChatSettingsContract.View, ChatSettingsContract.ChatTitleView {
        final List<String> calls = new ArrayList<>();

        public void displayProgressDialog() { calls.add("progress"); }
        public void dismissProgressDialog() { calls.add("dismiss"); }
        public void exitChatRoom() { calls.add("exit"); }
        public void displayErrorDialog() { calls.add("error"); }
        public void onUpdateChatTitleSuccess() { calls.add("updated"); }
    }

    private final Screen screen = new Screen();
    private final AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final ChatTitleViewModel title = new ChatTitleViewModel();
    private final LeaveChatViewModel leave = new LeaveChatViewModel();
    private Realm realm;

    @Before
    public void freshRealm() {
        RealmLogger.config = new RealmConfiguration.Builder().name("chatsettings-" + System.nanoTime()).build();
        realm = RealmLogger.getInstance();
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    private static GroupRepository repository() {
        return new GroupRepositoryImpl(new GroupLocalDataStoreImpl(), new GroupRemoteDataStoreImpl());
    }

    private GroupDataViewModel group(String gid, String type, String name, String generatedName, GroupPermission... permissions) throws Exception {
        RealmUtil.executeTransaction(RealmLogger.getConfig(), r -> {
            r.createOrUpdateObjectFromJson(GroupDB.class, new JSONObject().put("_id", gid).put("type", type).put("name", name).put("isPartOfGroup", true));
            r.createOrUpdateObjectFromJson(GroupSettingsDB.class, new JSONObject().put("_id", gid).put("name", name).put("generatedGroupName", generatedName));
        });
        GroupDataViewModel data = new GroupDataViewModel(gid);
        data.getGroupDB().setValue(realm.where(GroupDB.class).equalTo("_id", gid).findFirst());
        data.getGroupSettingsDB().setValue(realm.where(GroupSettingsDB.class).equalTo("_id", gid).findFirst());
        data.getGroupPermissions().setValue(Arrays.asList(permissions));
        return data;
    }

    private ChatTitlePresenter titlePresenter(GroupDataViewModel data) {
        return new ChatTitlePresenter(screen, owner, data, title, new ValidateGroupTitleUseCase(), new UpdateGroupTitleUseCase(repository()));
    }

    private String serverName(String gid) {
        return ((JSONObject) RxEkoStream.INSTANCE.send(() -> "group.get", gid).blockingGet().getResult1().get()).optString("name");
    }

    // PCR-17: the title row shows the chat's name with its length out of 50, editable with the EDIT_GROUP permission.
    @Test
    public void titleRowShowsTheChatsName() throws Exception {
        titlePresenter(group("g2", "groupV2", "Design", "Ann, Tess", GroupPermission.EDIT_GROUP));

        assertEquals(true, title.isVisible().getValue());
        assertEquals("Design", title.getChatTitle().getValue());
        assertEquals("6/50", title.getTitleLengthCount().getValue());
        assertEquals(true, title.isEditable().getValue());
    }

    // PCR-17: an unnamed chat shows its generated name; a direct chat has no title row; no permission, no editing.
    @Test
    public void unnamedAndDirectChats() throws Exception {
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
        String[] titles = {"Team A", "   ", String.join("", Collections.nCopies(51, "x")), String.join("", Collections.nCopies(50, "x"))};
        List<Boolean> valid = new ArrayList<>();
        for (String t : titles) {
            title.getChatTitle().setValue(t);
            presenter.validateChatTitle();
            CollectionsTest.await(() -> title.isChatTitleValid().getValue() != null);
            valid.add(title.isChatTitleValid().getValue());
            title.isChatTitleValid().setValue(null);
        }
        assertEquals(Arrays.asList(true, false, false, true), valid);
        assertEquals("50/50", title.getTitleLengthCount().getValue());
    }

    // PCR-17: saving sends the trimmed title; the server and the store take it and the screen hears of the success.
    @Test
    public void renamesTheChat() throws Exception {
        ChatTitlePresenter presenter = titlePresenter(group("g2", "groupV2", "Design", null, GroupPermission.EDIT_GROUP));
        title.getChatTitle().setValue("  Brand team ");
        presenter.updateChatTitle();

        CollectionsTest.await(() -> screen.calls.size() == 3);
        assertEquals(Arrays.asList("progress", "dismiss", "updated"), screen.calls);
        assertEquals("Brand team", serverName("g2"));
        assertEquals("Brand team", realm.where(GroupDB.class).equalTo("_id", "g2").findFirst().getName());
    }

    // PCR-17: a refused rename only closes the progress dialog.
    @Test
    public void refusedRenameOnlyClosesTheProgress() throws Exception {
        ChatTitlePresenter presenter = titlePresenter(group("nowhere", "groupV2", "Nowhere", null, GroupPermission.EDIT_GROUP));
        presenter.updateChatTitle();

        CollectionsTest.await(() -> screen.calls.size() == 2);
        Thread.sleep(200);
        CollectionsTest.await(() -> true);
        assertEquals(Arrays.asList("progress", "dismiss"), screen.calls);
    }

    // PCR-17: leaving takes the user out of the chat on the server and here, then leaves the chat room.
    @Test
    public void leavesTheChat() throws Exception {
        GroupDataViewModel data = group("g2", "groupV2", "Design", null, GroupPermission.LEAVE_GROUP);
        LeaveChatPresenter presenter = new LeaveChatPresenter(screen, owner, data, leave, new LeaveGroupUseCase(repository()));
        assertEquals(true, leave.isVisible().getValue());
        assertEquals(false, leave.isDirectChat().getValue());

        presenter.leaveChat();
        CollectionsTest.await(() -> screen.calls.size() == 3);
        assertEquals(Arrays.asList("progress", "dismiss", "exit"), screen.calls);
        assertFalse(realm.where(GroupDB.class).equalTo("_id", "g2").findFirst().getPartOfGroup());
        assertTrue(RxEkoStream.INSTANCE.send(() -> "group.get", "g2").map(r -> false).onErrorReturnItem(true).blockingGet());
    }

    // PCR-17: without LEAVE_GROUP the option is hidden; a refused leave shows the error dialog.
    @Test
    public void refusedLeaveShowsAnError() throws Exception {
        GroupDataViewModel data = group("nowhere", "directV2", "Nowhere", null);
        LeaveChatPresenter presenter = new LeaveChatPresenter(screen, owner, data, leave, new LeaveGroupUseCase(repository()));
        assertEquals(false, leave.isVisible().getValue());
        assertEquals(true, leave.isDirectChat().getValue());

        presenter.leaveChat();
        CollectionsTest.await(() -> screen.calls.size() == 3);
        assertEquals(Arrays.asList("progress", "dismiss", "error"), screen.calls);
    }
}

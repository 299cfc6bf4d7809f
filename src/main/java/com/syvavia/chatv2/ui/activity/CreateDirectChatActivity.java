/*
 * Turns the user picker into a chat starter: onCreate starts a background contact sync, and a tap
 * on a contact opens its chat at once instead of toggling a selection. openChat, shared with the
 * group-chat starter, creates the chat and stores it on the io thread. Then, on the main thread,
 * it opens the chat's general discussion topic and closes the picker; a failure shows an error
 * dialog and leaves the picker open.
 */
package com.syvavia.chatv2.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Group;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupType;
import com.syvavia.Models.ThreadDB;
import com.syvavia.NewGroup.model.CreateGroup;
import com.syvavia.NewGroup.model.CreateGroupResult;
import com.syvavia.contacts.model.Contact;
import com.syvavia.data.contact.datastore.local.ContactLocalDataStoreImpl;
import com.syvavia.data.contact.datastore.remote.ContactRemoteDataStoreImpl;
import com.syvavia.data.contact.repository.ContactRepositoryImpl;
import com.syvavia.data.group.datastore.local.GroupLocalDataStoreImpl;
import com.syvavia.data.group.datastore.remote.GroupRemoteDataStoreImpl;
import com.syvavia.data.group.repository.GroupRepositoryImpl;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.Utils.Dialogs;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.messageforwarding.request.GetGroupRequest;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.service.socket.exception.BackendException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * The direct-chat starter that NewDirectMessageIntent opens while chat v2 is on: a tapped contact's
 * chat is made (or found) at the server and opened.
 */
public class CreateDirectChatActivity extends UserPickerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        syncContacts();
    }

    static void syncContacts() {
        // Syncs from 0 with a page size of CONTACT_PAGE (100) on the io scheduler; completion is
        // ignored and errors go to ErrorConsumer, so the list works from whatever is stored.
        new ContactRepositoryImpl(new ContactLocalDataStoreImpl(), new ContactRemoteDataStoreImpl()).sync(0, CONTACT_PAGE)
                .subscribeOn(Schedulers.io()).subscribe(() -> { }, new ErrorConsumer());
    }

    @Override
    protected void toggle(Contact contact) {
        // The selection is never changed here; one tap means a chat with just this contact.
        openChat(this, GroupType.DIRECT_V2, Collections.singletonList(contact.get_id()));
    }

    private static final int CONTACT_PAGE = 100;

    /** Makes the chat with the users, fetches it with its topics, stores the user as its member and opens its discussion. */
    static void openChat(BaseActivity activity, GroupType type, List<String> userIds) {
        // No extra settings are sent; BackendException failures show the server's message, others
        // the exception's message.
        new GroupRepositoryImpl(new GroupLocalDataStoreImpl(), new GroupRemoteDataStoreImpl())
                .create(new CreateGroup(type.getApiKey(), Collections.emptyMap(), userIds, false))
                .doOnSuccess(result -> {
                    // Runs in doOnSuccess, before the id reaches the main thread, so the fetched
                    // group and topics are stored by the time the lookup below runs.
                    GetGroupRequest.Companion.create(result.getGroupId()).params(result.getGroupId()).loadDataFromNetwork();
                    RealmUtil.executeTransaction(RealmLogger.getConfig(), r -> r.createOrUpdateObjectFromJson(GroupDB.class,
                            new JSONObject().put("_id", result.getGroupId()).put("isPartOfGroup", true)));
                })
                .map(CreateGroupResult::getGroupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gid -> {
                    // The Realm is closed when the block ends, after the intent has been built
                    // from the thread.
                    try (Realm realm = RealmLogger.getInstance()) {
                        ThreadDB thread = Group.getGeneralDiscussionThread(realm, gid);
                        activity.startActivity(new OpenThreadIntent(activity, type).withThread(thread).withGroupId(gid).withId(thread.get_id()));
                    }
                    activity.finish();
                }, e -> Dialogs.showError(activity.getSupportFragmentManager(),
                        e instanceof BackendException ? ((BackendException) e).getServerMessage() : e.getMessage()));
    }
}

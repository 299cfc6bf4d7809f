/*
 * Renders one group row in a recents list: it binds a GroupDB to the row, opens the matching
 * screen on tap, and builds a long-press context menu whose actions are handed to group
 * controllers. render() tags the row with the other user's id for direct chats and registers this
 * object as the row's context-menu listener. Every menu item gets this object as its click
 * listener, so onMenuItemClick dispatches on the item-id constants. The notifications action
 * passes this object as the NotifSettingSelected listener, and setNotifOpt sends the chosen level.
 * getMessage and getThreadName turn a Thread into row text.
 */
package com.syvavia.recents.renderer.common;

import android.content.Intent;
import android.text.SpannableString;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavia.App.RealmLogger;
import com.syvavia.Group.GroupNotificationDialogFragment;
import com.syvavia.Group.GroupViewController;
import com.syvavia.Group.NotificationSettingsLevelRequestObserver;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.Group.permission.GroupPermissionManager;
import com.syvavia.Models.Group;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupType;
import com.syvavia.Models.Message;
import com.syvavia.Models.Thread;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Models.ThreadType;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;
import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.data.thread.datastore.local.ThreadLocalDataStoreImpl;
import com.syvavia.data.thread.datastore.remote.ThreadRemoteDataStoreImpl;
import com.syvavia.data.thread.repository.ThreadRepositoryImpl;
import com.syvavia.domain.thread.ThreadSingleUC;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.integration.IntegrationApi;
import com.syvavia.integration.IntegrationPoint;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.network.request.GroupSetNotificationSettingsRequest;
import com.syvavia.realm.ThreadDBGetter;
import com.syvavia.realm.ThreadDBSingleGetter;
import com.syvavia.recents.model.GroupController;
import com.syvavia.recents.model.GroupMarkReadController;
import com.syvavia.recents.model.GroupPinUnpinController;
import com.syvavia.unlock.forum.ForumActivity;
import com.google.common.base.Objects;

import io.realm.RealmList;

public abstract class GroupRenderer extends BaseRenderer<GroupDB> implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener, GroupNotificationDialogFragment.NotifSettingSelected {
    /**
     * getThreadName compares thread names against this literal; a thread named exactly this is
     * shown with the localized workspace_general_discussion string instead.
     */
    private static final String GENERAL_DISCUSSION = "General Discussion";
    /**
     * Menu item ids that onMenuItemClick compares with item.getItemId(), so the five values must
     * stay distinct.
     */
    private static final int MENU_LEAVE_GROUP = 0;
    private static final int MENU_ARCHIVE_GROUP = 1;
    private static final int MENU_NOTIFICATIONS = 2;
    private static final int MENU_MARK_AS_READ = 3;
    private static final int MENU_PIN = 4;

    /**
     * Row container: render() attaches the context-menu listener to it, and the binding routes
     * taps on it to onClickListItem.
     */
    @BindView(R.id.list_item) RelativeLayout listItem;

    /**
     * Casts the renderer's context to BaseActivity, so a context of any other type throws
     * ClassCastException here.
     */
    public FragmentManager getFragmentManager() {
        return ((BaseActivity) getContext()).getSupportFragmentManager();
    }

    @Override
    public void render() {
        // setUserIdTag reads getContent(), so content must be set before render runs.
        setUserIdTag();
        listItem.setOnCreateContextMenuListener(this);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.list_item)
    void onClickListItem() {
        final GroupDB groupDB = getContent();
        final GroupType type = GroupType.fromApiString(groupDB.getType());
        // The last thread is computed for every type but is only used by the announcement branch.
        Thread thread = new Group(RealmLogger.getInstance(), groupDB).getLastThread();
        Intent intent;
        if (GroupType.ANNOUNCEMENT.equals(type)) {
            // An announcement group with no thread ignores the tap.
            if (thread == null) return;
            // Opens the announcement's last thread by id, with reply disabled on the intent.
            intent = new OpenThreadIntent(getContext(), type)
                    .withId(thread.db.get_id())
                    .disableReply();

        } else if (GroupType.FAST_CHAT_GROUP_TYPES.contains(type)) {
            intent = getFastChatIntent(groupDB);
        } else if (GroupType.UNLOCK_GROUP_TYPES.contains(type)) {
            // Non-members of an unlock-type forum get a short toast and are not navigated
            // anywhere.
            if (!groupDB.getPartOfGroup()) {
                Toast.makeText(getContext(), "You need to be a member first in order to access this forum", Toast.LENGTH_SHORT).show();
                return;
            }
            intent = new Intent(getContext(), ForumActivity.class);
            intent.putExtra("com.syvavia.eko.GROUP_ID", groupDB.get_id());
        } else {
            // Any type not matched above opens the workspace screen, keyed by the group id extra.
            intent = new Intent(getContext(), WorkspaceActivity.class);
            intent.putExtra("com.syvavia.eko.GROUP_ID", groupDB.get_id());
        }
        getContext().startActivity(intent);
    }


    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        GroupDB group = getContent();
        // This numeric type is used only for the FAST_CHAT_GROUPS check at the end, separately
        // from groupType parsed from the API string.
        int type = group.getGroupType();
        final GroupType groupType = GroupType.fromApiString(group.getType());

        // Announcement and unlock groups offer only mark-as-read, and only when unread messages
        // exist. With zero unread, the menu stays empty, gets no header and skips the integration
        // hooks.
        if (Objects.equal(groupType, GroupType.ANNOUNCEMENT) || Objects.equal(groupType, GroupType.UNLOCK)) {
            if (group.getUnreadCount() > 0) {
                menu.setHeaderTitle(group.getName());
                menu.add(Menu.NONE, MENU_MARK_AS_READ, Menu.NONE, R.string.mark_as_read).setOnMenuItemClickListener(this);
            }
            return;
        }

        // The chat wording is the default; the branches below swap in direct, workspace or group
        // wording for the leave label and, where needed, the archive label.
        int archiveResId = R.string.home_popup_archive_chat;
        int leaveResId;
        if (groupType == GroupType.GROUP_V2) {
            leaveResId = R.string.home_popup_leave_chat;
        } else if (groupType == GroupType.DIRECT_V2) {
            leaveResId = R.string.delete_chat_title;
        } else if (GroupType.WORKSPACE_GROUP_TYPES.contains(groupType)) {
            leaveResId = R.string.leave_workspace_title;
            archiveResId = R.string.archive_workspace_title;
        } else {
            leaveResId = R.string.home_popup_leave_group;
            archiveResId = R.string.home_popup_archive_group;
        }
        // Checked after the type branches, so the unarchive label overrides every type-specific
        // archive label.
        if (group.isArchived()) {
            archiveResId = R.string.home_popup_unarchive_chat;
        }

        // The third add argument is the sort order. Notifications uses Menu.NONE (0) and sorts
        // first, archive and pin share 1, leave uses 2 and mark-as-read uses 3.
        menu.add(Menu.NONE, MENU_NOTIFICATIONS, Menu.NONE, R.string.general_notifications)
                .setOnMenuItemClickListener(this);
        // Old chat types get archive and leave, and new chat types get leave only if the
        // permission check passes. Public workspaces and networks that reach the last branch get
        // archive only, and any other type gets both.
        if (GroupType.OLD_CHAT_GROUP_TYPES.contains(groupType)) {
            menu.add(Menu.NONE, MENU_ARCHIVE_GROUP, 1, archiveResId)
                    .setOnMenuItemClickListener(this);
            menu.add(Menu.NONE, MENU_LEAVE_GROUP, 2, leaveResId)
                    .setOnMenuItemClickListener(this);
        } else if (GroupType.NEW_CHAT_GROUP_TYPES.contains(groupType)) {
            menu.add(Menu.NONE, MENU_ARCHIVE_GROUP, 1, archiveResId)
                    .setOnMenuItemClickListener(this);
            validateLeaveGroupPermission(group.get_id(), menu, leaveResId);
        } else if (!Objects.equal(groupType, GroupType.PUBLIC_WORKSPACE) && !Objects.equal(groupType, GroupType.NETWORK)) {
            menu.add(Menu.NONE, MENU_ARCHIVE_GROUP, 1, archiveResId)
                    .setOnMenuItemClickListener(this);
            menu.add(Menu.NONE, MENU_LEAVE_GROUP, 2, leaveResId)
                    .setOnMenuItemClickListener(this);
        } else {
            menu.add(Menu.NONE, MENU_ARCHIVE_GROUP, 1, archiveResId)
                    .setOnMenuItemClickListener(this);
        }

        // Pin/unpin is offered only for groups that are not archived. The label follows isPinned,
        // matching the toggle that onMenuItemClick sends.
        if (!group.isArchived()) {
            menu.add(Menu.NONE, MENU_PIN, 1, group.isPinned() ? R.string.home_popup_unpin_chat : R.string.home_popup_pin_chat)
                    .setOnMenuItemClickListener(this);
        }
        if (group.getUnreadCount() > 0) {
            menu.add(Menu.NONE, MENU_MARK_AS_READ, 3, R.string.mark_as_read).setOnMenuItemClickListener(this);
        }

        menu.setHeaderTitle(group.getName());

        // The integration hook is chosen by the numeric type, not by groupType.
        if (GroupType.FAST_CHAT_GROUPS.contains(type)) {
            IntegrationApi.get().registerMenuIntegrationPoint(IntegrationPoint.ACTION_CHAT, menu, v);
        } else {
            IntegrationApi.get().registerMenuIntegrationPoint(IntegrationPoint.ACTION_WORKSPACE, menu, v);
        }
    }

    /**
     * Blocks the calling thread until the permission check yields its first canLeaveGroup value.
     * Any error becomes false, so a failed check simply leaves out the leave item.
     */
    private void validateLeaveGroupPermission(String groupId, ContextMenu menu, int leaveResId) {
        Boolean canLeaveGroup = GroupPermissionManager.checkSingle(groupId)
                .canLeaveGroup()
                .onErrorReturn(throwable -> false)
                .toBlocking()
                .first();
        if (canLeaveGroup) {
            menu.add(Menu.NONE, MENU_LEAVE_GROUP, 2, leaveResId)
                    .setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        GroupDB groupDB = getContent();
        GroupType type = GroupType.fromApiString(groupDB.getType());

        if (item.getItemId() == MENU_LEAVE_GROUP) {
            // The clicked item's title is passed as the group-name argument, and the type's
            // leave-confirmation text is passed as textId.
            String groupName = item.getTitle().toString();
            String textId = getContext().getString(type.getLeaveGroupConfirmTextResId());
            GroupController.leaveGroup(getFragmentManager(), groupDB.get_id(), groupName, textId);
        } else if (item.getItemId() == MENU_ARCHIVE_GROUP) {
            // The confirmation text is formatted with the item's title, which is the archive or
            // unarchive wording chosen when the menu was built.
            String textId = getContext().getString(type.getArchiveGroupConfirmTextResId(), item.getTitle());
            // Archive state is read again at click time to decide between archive and unarchive.
            if (groupDB.isArchived()) {
                GroupController.unArchiveGroup(getFragmentManager(), textId, groupDB.get_id());
            } else {
                GroupController.archiveGroup(getFragmentManager(),
                        textId,
                        groupDB.get_id());
            }
        } else if (item.getItemId() == MENU_NOTIFICATIONS) {
            // This renderer is passed as the listener, so the user's choice comes back through
            // setNotifOpt.
            GroupController.updateNotification(getFragmentManager(), groupDB, this);
        } else if (item.getItemId() == MENU_MARK_AS_READ) {
            GroupMarkReadController.INSTANCE.execute(getContext(), groupDB.get_id());
        } else if (item.getItemId() == MENU_PIN) {
            // Sends the inverse of the current pin flag, so the same item both pins and unpins.
            GroupPinUnpinController.INSTANCE.execute(getContext(), groupDB.get_id(), !groupDB.isPinned());
        }
        // Every click reaching this listener is reported as handled.
        return true;
    }

    /**
     * Returns the last message's preview when one exists. A general-discussion thread with no
     * message gets the localized no-message text. A null thread, or any other thread without a
     * message, gets an empty SpannableString, never null.
     */
    public SpannableString getMessage(Thread thread) {
        if (thread != null) {
            Message message = thread.getLastMessage();
            if (message != null && message.db != null) {
                return com.syvavia.thread_.model.Message.getPreviewContent(message.db);
            } else if (thread.isGeneralDiscussionThread()) {
                return new SpannableString(getContext().getString(R.string.general_no_message));
            } else {
                return new SpannableString("");
            }
        }
        return new SpannableString("");
    }

    /**
     * Falls back to the no-subject string when the thread or its name is null, then localizes the
     * general-discussion name. Example: a thread named "General Discussion" yields the
     * workspace_general_discussion text, and a null thread yields the general_no_subject text.
     */
    public String getThreadName(Thread thread) {
        String threadName;
        // A non-null thread is assumed to have a non-null db.
        if (thread != null && thread.db.getName() != null) {
            threadName = thread.db.getName();
        } else {
            threadName = getContext().getString(R.string.general_no_subject);
        }
        if (com.google.common.base.Objects.equal(threadName, GENERAL_DISCUSSION)) {
            return getContext().getString(R.string.workspace_general_discussion);
        }
        return threadName;
    }

    @Override
    public void setNotifOpt(GroupNotificationDialogFragment dialogFragment, int opt) {
        // Converts the dialog's option index to a NotificationLevel and then to its string form.
        // The request is built from the level, given the group id and that string as params, and
        // its result goes to an observer that holds the fragment manager and dialog.
        GroupViewController.NotificationLevel notificationLevel = dialogFragment.getNotificationLevel(opt);
        String level = GroupViewController.notificationLevelToString(notificationLevel);

        EkoSpiceExecutor.INSTANCE.execute(GroupSetNotificationSettingsRequest.Companion
            .create(dialogFragment.getGroupId(), notificationLevel)
            .params(dialogFragment.getGroupId(), level))
            .subscribe(new NotificationSettingsLevelRequestObserver(getFragmentManager(), dialogFragment));
    }

    /**
     * Fetches the group's first thread of general-discussion type through the thread use case,
     * then builds an intent carrying that thread, the group id and the thread id.
     * threadDB.get_id() is read directly, so the lookup has to return a thread.
     */
    private OpenThreadIntent getFastChatIntent(GroupDB groupDB) {
        GroupType groupType = GroupType.fromApiString(groupDB.getType());
        // A new use case, with its repository and local and remote stores, is built on each call.
        ThreadSingleUC threadSingleUC = new ThreadSingleUC(new ThreadRepositoryImpl(new ThreadLocalDataStoreImpl(), new ThreadRemoteDataStoreImpl()));
        ThreadDBSingleGetter threadDBSingleGetter = ThreadDBGetter.with()
                .gidEqualTo(groupDB.get_id())
                .typeEqualTo(ThreadType.GENERAL_DISCUSSION.getTypeName())
                .first();
        ThreadDB threadDB = threadSingleUC.execute(threadDBSingleGetter);

        return new OpenThreadIntent(getContext(), groupType)
                .withThread(threadDB)
                .withGroupId(groupDB.get_id())
                .withId(threadDB.get_id());
    }

    /**
     * Acts only for direct chats, tagging the root view under KEY_USER_ID with the first member
     * who is not the current user. A null or empty member list, or no such member, leaves the tag
     * unchanged.
     */
    private void setUserIdTag() {
        GroupType groupType = GroupType.fromApiString(getContent().getType());
        boolean isDirect = (groupType == GroupType.DIRECT_V2);
        if (isDirect) {
            RealmList<UserDB> users = ((GroupDB) getContent()).getUsers();
            if (users != null && users.size() > 0) {
                UserDB user = User.getFirstNotSelf(users);
                if (user != null) {
                    getRootView().setTag(R.string.KEY_USER_ID, user.get_id());
                }
            }
        }
    }
}

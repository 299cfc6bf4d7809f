/*
 * Static helpers that show a dialog on a given FragmentManager and, once the user answers, apply a
 * change to a group or thread. Leave, archive and unarchive all go through confirm. Each of their
 * callbacks acts only when confirmed is true, and then broadcasts FINISH_ACTIVITY_EVENT through
 * the Eko application context. Notification changes turn the dialog's selected id into a level
 * string and store it for the group's id. Topic renames fetch the thread, send a sync request and
 * also write the name into Realm with sync state 1. Group renames send an UpdateGroupRequest whose
 * errors show a dialog on the same manager.
 */
package com.syvavia.recents.model;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.Eko;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.Group.ChangeGroupNameDialogFragment;
import com.syvavia.Group.GroupNotificationDialogFragment;
import com.syvavia.Group.GroupViewController;
import com.syvavia.Group.request.UpdateGroupRequest;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Models.request.ThreadSyncRequest;
import com.syvavia.Stream.requests.RequestObserverWithErrorDialog;
import com.syvavia.Thread.ChangeThreadNameDialogFragment;
import com.syvavia.common.rx.NoAction;
import com.syvavia.data.thread.datastore.local.ThreadLocalDataStoreImpl;
import com.syvavia.data.thread.datastore.remote.ThreadRemoteDataStoreImpl;
import com.syvavia.data.thread.repository.ThreadRepositoryImpl;
import com.syvavia.domain.thread.ThreadSingleUC;
import com.syvavia.eko.Fragments.ConfirmDialogFragmentV4;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.realm.ThreadDBGetter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rx.ErrorConsumer;

import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class GroupController {

    /**
     * Action of the intent that is broadcast after a confirmed leave, archive or unarchive.
     */
    public static final String FINISH_ACTIVITY_EVENT = "finish_activity";

    /**
     * Builds the confirm dialog from the varargs text parts and shows it under one fixed tag. The
     * callback receives the user's answer as a boolean.
     */
    public static void confirm(final FragmentManager manager, final ConfirmDialogFragmentV4.ConfirmDialogCallback callback, String ... parts) {
        ConfirmDialogFragmentV4 dialog = ConfirmDialogFragmentV4.newInstance(callback, parts);
        dialog.show(manager, "com.syvavia.eko.ConfirmDialog");
    }

    public static void leaveGroup(final FragmentManager manager, final String gid, String ... parts) {
        confirm(manager, new ConfirmDialogFragmentV4.ConfirmDialogCallback() {
            @Override
            public void run(boolean confirmed) {
                if (confirmed) {
                    // The leave call is subscribed on the io scheduler and is not awaited. The
                    // finish broadcast below goes out right after subscribing, and any error is
                    // handed to ErrorConsumer.
                    Group.leave(gid)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new NoAction(), new ErrorConsumer());

                    Intent intent = new Intent(FINISH_ACTIVITY_EVENT);
                    Eko.get().sendBroadcast(intent);
                }
            }
        }, parts);
    }

    /**
     * Same flow as leaveGroup, but with a single message and a direct Group.archive call before
     * the finish broadcast.
     */
    public static void archiveGroup(final FragmentManager manager, final String message, final String gid) {
        confirm(manager, new ConfirmDialogFragmentV4.ConfirmDialogCallback() {
            @Override
            public void run(boolean confirmed) {
                if (confirmed) {
                    Group.archive(gid);

                    Intent intent = new Intent(FINISH_ACTIVITY_EVENT);
                    Eko.get().sendBroadcast(intent);
                }
            }
        }, message);
    }

    /**
     * Mirror of archiveGroup that calls Group.unarchive and then sends the same finish broadcast.
     */
    public static void unArchiveGroup(final FragmentManager manager, final String message, final String gid) {
        confirm(manager, new ConfirmDialogFragmentV4.ConfirmDialogCallback() {
            @Override
            public void run(boolean confirmed) {
                if (confirmed) {
                    Group.unarchive(gid);

                    Intent intent = new Intent(FINISH_ACTIVITY_EVENT);
                    Eko.get().sendBroadcast(intent);
                }
            }
        }, message);
    }

    /**
     * The selected id is first turned into a notification level by the dialog, then into its
     * string form by GroupViewController. That string is stored for this group's id.
     */
    public static void updateNotification(FragmentManager manager, final GroupDB groupDB) {
        GroupNotificationDialogFragment notifDialog = GroupNotificationDialogFragment.newInstance(groupDB);
        notifDialog.setDelegate(new GroupNotificationDialogFragment.NotifSettingSelected() {
            @Override
            public void setNotifOpt(GroupNotificationDialogFragment dialog, int idSelected) {
                String notifType = GroupViewController.notificationLevelToString(dialog.getNotificationLevel(idSelected));
                Group.updateNotification(groupDB.get_id(), notifType);
            }
        });
        notifDialog.show(manager, "com.syvavia.eko.TEAM_NOTIF_DIALOG_FRAG");
    }

    /**
     * Uses the same dialog and tag as the overload above. setDelegate is called twice on it: first
     * with the local delegate, then with the caller's.
     */
    public static void updateNotification(FragmentManager manager, final GroupDB groupDB, final GroupNotificationDialogFragment.NotifSettingSelected delegate) {
        GroupNotificationDialogFragment notifDialog = GroupNotificationDialogFragment.newInstance(groupDB);
        notifDialog.setDelegate(new GroupNotificationDialogFragment.NotifSettingSelected() {
            @Override
            public void setNotifOpt(GroupNotificationDialogFragment dialog, int idSelected) {
                String notifType = GroupViewController.notificationLevelToString(dialog.getNotificationLevel(idSelected));
                Group.updateNotification(groupDB.get_id(), notifType);
            }
        });

        notifDialog.setDelegate(delegate);
        notifDialog.show(manager, "com.syvavia.eko.TEAM_NOTIF_DIALOG_FRAG");
    }

    /**
     * Opens the rename dialog, prefilled with the thread's current name through the bundle key
     * below. The name the user enters is passed, together with this thread's id, to the private
     * editTopic.
     */
    public static void editTopic(FragmentManager manager, final ThreadDB db) {
        ChangeThreadNameDialogFragment dialog = new ChangeThreadNameDialogFragment();

        dialog.setDelegate(name -> editTopic(db.get_id(), name));

        Bundle bundle = new Bundle();
        bundle.putString("com.syvavia.eko.threadName", db.getName());
        dialog.setArguments(bundle);
        dialog.show(manager, "editName");
    }

    /**
     * Renames a thread along two paths. If the use case finds the thread, the name is set,
     * archived is cleared and a ThreadSyncRequest is sent, keeping only its first emission. After
     * that, a Realm transaction applies the same edits to the stored row.
     */
    private static void editTopic(final String id, String name) {
        // A lookup miss is signalled by the Thread.ERROR value that is compared below.
        ThreadDB db = new ThreadSingleUC(new ThreadRepositoryImpl(new ThreadLocalDataStoreImpl(), new ThreadRemoteDataStoreImpl())).execute(ThreadDBGetter.with()._idEqualTo(id));
        if (!db.equals(com.syvavia.Models.Thread.ERROR)) {
            db.setName(name);
            db.setArchived(false);

            RoboSpice.with(EkoSpiceManager.get())
                    .execute(ThreadSyncRequest.create(db)).asObservable().first()
                    .subscribe(new BaseObserver());
        }


        // This runs whether or not a sync request was sent. It marks the local row with sync state
        // 1 in addition to setting the new name.
        RealmUtil.executeTransaction(RealmLogger.getConfig(), new RealmUtil.BetterTransaction() {
            @Override
            public void execute(Realm realm) throws Exception {
                ThreadDB db =  realm.where(ThreadDB.class).equalTo("_id", id).findFirst();
                db.setName(name);
                db.setArchived(false);
                db.setSyncState(1);
            }
        });
    }

    /**
     * Passes the current name and the id as dialog arguments. The listener gets the id and the new
     * name back and sends the update with the same fragment manager, so request errors appear
     * there.
     */
    public static void editGroupName(FragmentManager fragmentManager, GroupDB db) {
        ChangeGroupNameDialogFragment dialog = new ChangeGroupNameDialogFragment();

        dialog.setDelegate(new ChangeGroupNameDialogFragment.ChangeGroupNameClickedListener() {
            @Override
            public void onGroupNameChangeClick(String id, String name) {
                editGroupName(fragmentManager, id, name);
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("com.syvavia.eko.groupName", db.getName());
        bundle.putString("com.syvavia.eko.groupId", db.get_id());
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "editGroupName");
    }

    /**
     * Package-private. The request body holds only the name field, and the id is given both to
     * create and to params. The observer shows an error dialog on the given manager.
     */
    static void editGroupName(FragmentManager manager, String id, String name){
        Map<String, String> map = new HashMap<>();
        map.put("name", name);

        EkoSpiceExecutor executor = EkoSpiceExecutor.INSTANCE;
        executor.execute(UpdateGroupRequest.Companion.create(id).params(id, map))
                .subscribe(new RequestObserverWithErrorDialog(manager));
    }
}

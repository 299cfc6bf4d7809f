/*
 * Tracks the member list of one group, backed by the group's Realm users list, and reports changes
 * to an optional delegate. Setup stores the group, refreshes at once from cached users, and asks
 * the server for the current users; a second optional delegate follows the query state. Add and
 * remove calls send a request and report the outcome through a callback, then refresh. Count and
 * index lookups read the stored group's users directly.
 */
package com.syvavia.Collections;

import android.os.Bundle;

import com.syvavia.EventBus.QueryState;
import com.syvavia.Group.request.ArchiveGroupRequest;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupType;
import com.syvavia.Models.UserDB;
import com.syvavia.common.analytics.EkoAnswers;
import com.syvavia.eko.Utils.CallbackWithError;
import com.syvavia.network.request.EkoSpiceBaseObserver;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.recents.model.Group;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rx.BaseSingleObserver;

import io.realm.RealmList;

import java.util.List;

import timber.log.Timber;

public class GroupUserCollection {

    /**
     * Used as the name of the analytics event logged before each users query.
     */
    private static final String GROUP_GET_USERS_RPC_CALL = "group.getUsers";

    /**
     * Null until setup; queryForData and isMember read it without a check, so setup must run
     * first.
     */
    protected GroupDB groupDB;

    protected GroupUserCollectionDelegate delegate;
    protected GroupUserQueryStateDelegate queryStateDelegate;

    /**
     * Sends an archive request for the group, with the flag set to true, and ignores the result.
     */
    @Deprecated
    public static void archiveGroup(String groupId) {
        EkoSpiceExecutor.INSTANCE.execute(ArchiveGroupRequest.Companion.create(groupId, true)
                .params(groupId)).subscribe(new EkoSpiceBaseObserver());
    }

    public void setupAndLoadInitialDataForGroup(GroupDB groupDB) {
        this.groupDB = groupDB;

        // Cached users are shown right away, before the server answers.
        if (groupDB.getUsers().size() > 0) {
            if (delegate != null) {
                delegate.refreshData();
            }
        }

        queryForData();
    }

    public void queryForData() {
        // The analytics event is logged even for public groups, which then return below.
        GroupType type = GroupType.fromApiString(groupDB.getType());
        Bundle eventData = new Bundle();
        eventData.putString("type", type.getApiKey());
        EkoAnswers.INSTANCE.logCustom(GROUP_GET_USERS_RPC_CALL, eventData);
        // Public groups are never queried; an error is logged and the query state is left as it
        // is.
        if (GroupType.PUBLIC.equals(type)) {
            String message = String.format("Try to call group.getUsers on public group (%s): %s", groupDB.get_id(), groupDB.getName());
            Timber.e(new Exception(message), message);
            return;
        }
        if (queryStateDelegate != null) {
            queryStateDelegate.setQueryState(QueryState.Querying);
        }
        // The list of users is not used here; the delegate re-reads the group's users on refresh.
        Group.getUser(groupDB.get_id())
                .subscribe(new BaseSingleObserver<List<UserDB>>() {
                    @Override
                    public void onSuccess(List<UserDB> userDBS) {
                        if (delegate != null) {
                            delegate.refreshData();
                        }
                        if (queryStateDelegate != null) {
                            queryStateDelegate.setQueryState(QueryState.NotQuerying);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (queryStateDelegate != null) {
                            queryStateDelegate.setQueryState(QueryState.NotQuerying);
                        }

                    }
                });
    }

    /**
     * Compares ids, not object identity, so a different copy of the same user still counts as a
     * member.
     */
    public boolean isMember(UserDB userDB) {
        RealmList<UserDB> realmList = groupDB.getUsers();
        for (int i = 0; i < realmList.size(); i++) {
            if (realmList.get(i).get_id().equals(userDB.get_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The callback gets true and no message when the request completes, and false with the error
     * message when it fails; only success triggers a refresh.
     */
    public void addUser(String groupId, UserDB userDB, CallbackWithError callbackWithError) {
        Group.addUser(groupId, userDB.get_id())
                .subscribe(new BaseObserver<UserDB>() {
                    @Override
                    public void onCompleted() {
                        if (callbackWithError != null) {
                            callbackWithError.run(true,null);
                        }
                        if (delegate != null) {
                            delegate.refreshData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callbackWithError != null) {
                            callbackWithError.run(false,e.getMessage());
                        }
                    }
                });
        }

    /**
     * Mirrors addUser: the callback runs first, then the delegate refreshes, and only after a
     * successful completion.
     */
    public void removeUser(String groupId, UserDB userDB, CallbackWithError callbackWithError) {
        Group.removeUser(groupId, userDB.get_id())
                .subscribe(new BaseObserver<UserDB>() {
                    @Override
                    public void onCompleted() {
                        if (callbackWithError != null) {
                            callbackWithError.run(true,null);
                        }

                        if (delegate != null) {
                            delegate.refreshData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callbackWithError != null) {
                            callbackWithError.run(false,e.getMessage());
                        }
                    }
                });
    }

    /**
     * Returns 0 before setup or when the group has no users list.
     */
    public int userCount() {
        if (groupDB == null || groupDB.getUsers() == null) {
            return 0;
        }

        return groupDB.getUsers().size();
    }

    /**
     * Returns null before setup; an index outside the list is not checked here.
     */
    public UserDB userForIndex(int index) {
        if (groupDB == null || groupDB.getUsers() == null) {
            return null;
        }

        return groupDB.getUsers().get(index);
    }

    /**
     * Either delegate may stay null; each call site checks it before use.
     */
    public void setDelegate(GroupUserCollectionDelegate delegate) {
        this.delegate = delegate;
    }

    public void setQueryStateDelegate(GroupUserQueryStateDelegate delegate) {
        this.queryStateDelegate = delegate;
    }

    public interface GroupUserCollectionDelegate {
        void refreshData();
    }

    public interface GroupUserQueryStateDelegate {
        void setQueryState(QueryState queryState);
    }

}

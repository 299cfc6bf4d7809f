package com.syvavia.Collections;

import androidx.fragment.app.FragmentManager;

import com.syvavia.App.RealmLogger;
import com.syvavia.EventBus.QueryState;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Models.ThreadUnreadDB;
import com.syvavia.Stream.requests.RequestObserverWithErrorDialog;
import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.common.rx.EmptyConsumer;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.extendsions.rx.BaseErrorConsumer;
import com.syvavia.network.request.EkoSpiceBaseObserver;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.notification.BadgesSingleton;
import com.syvavia.realm.ThreadDBGetter;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

/**
 * Paged view of one group's threads, backed by a live Realm query and filled from the server 100
 * at a time. isArchived() picks archived or active threads for both the local query and the server
 * options.
 */
public class ThreadCollection
{
    protected boolean isArchived() {
        return false;
    }

    RealmResults       threads;
    Realm              realm;
    public EventBus    itemsUpdated;
    public EventBus    queryStateEventBus;

    /**
     * Upper bound on the rows exposed through threadCount. It grows by recordsPerPage per loaded
     * page.
     */
    private int             recordsToDisplay = 0;
    private AtomicBoolean noMoreOldThreads;
    private AtomicBoolean noItems;
    private AtomicBoolean loadingThreads;
    private String          groupId;
    private static final int recordsPerPage = 100;
    private RealmChangeListener realmChangeListener;
    /**
     * volatile because it is read from the async transaction and from the change listener.
     */
    private volatile boolean cleanedUp;


    public ThreadCollection(Realm realm) {
        this.noMoreOldThreads = new AtomicBoolean(false);
        this.noItems = new AtomicBoolean(false);
        this.loadingThreads = new AtomicBoolean(false);
        cleanedUp = false;
        this.realm = realm;

        itemsUpdated = new EventBus();
        queryStateEventBus = new EventBus();
        recordsToDisplay = recordsPerPage;
    }

    /**
     * The Realm was passed in, so it is not closed here. Only the listener is removed.
     */
    public void cleanUp()
    {
        cleanedUp = true;
        RealmLogger.removeRealmChangeListener(threads, realmChangeListener);
    }

    /**
     * Writes threads and unread state in a background transaction, then sets the group's unread
     * and mention counts from this batch.
     */
    public void handleServerData(final JSONArray serverData)
    {
        if (serverData.length() == 0)
            return;

        RealmUtil.executeTransactionAsync(RealmLogger.getConfig(), new RealmUtil.BetterTransaction() {
            @Override
            public void execute(Realm realm) throws Exception {
                int totalGroupUnreadCount = 0;
                int totalGroupMentionCount = 0;
                for (int i = 0; i < serverData.length(); i++) {
                    ThreadDB thread = com.syvavia.Models.Thread.createOrUpdate(realm, serverData.optJSONObject(i)).db;
                    ThreadUnreadDB threadUnread = com.syvavia.Models.Thread.createOrUpdateUnread(realm, serverData.optJSONObject(i));

                    // Deleted and archived threads are still stored but are not counted in the
                    // group totals.
                    if (thread.isDeleted())
                        continue;
                    if (thread.isArchived())
                        continue;

                    // Unread and mention counts are set only for threads with messages.
                    if (threadUnread.getMessageCount() > 0) {
                        int unreadCount = BadgesSingleton.getInstance().getSyncedUnreadCount(threadUnread);
                        threadUnread.setUnreadCount(unreadCount);
                        totalGroupUnreadCount += unreadCount;

                        JSONArray unreadMentions = serverData.optJSONObject(i).optJSONArray("unreadMentions");
                        int unreadMentionCount = 0;
                        if (unreadMentions != null) {
                            unreadMentionCount = unreadMentions.length();
                        }
                        threadUnread.setMentionCount(unreadMentionCount);
                        totalGroupMentionCount += unreadMentionCount;
                    }
                }
                // groupId comes from setupAndLoadInitialDataWithGroup, which must run before any
                // server data arrives.
                GroupDB group = realm.where(GroupDB.class)
                                    .equalTo("_id", groupId)
                                    .findFirst();

                group.setUnreadCount(totalGroupUnreadCount);
                group.setMentionCount(totalGroupMentionCount);

                // Posted from the transaction's thread. Subscribers choose where to handle it.
                if (!cleanedUp) {
                    itemsUpdated.post(true);
                }
            }
        });
    }

    /**
     * Must be called first: it sets groupId, starts the live query and requests the first page.
     */
    public void setupAndLoadInitialDataWithGroup(String groupId)
    {
        this.groupId = groupId;

        realmChangeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object element) {
                if (!cleanedUp) {
                    itemsUpdated.post(true);
                }
            }
        };

        // Mirrors the server query: same group and archived state, no discussions, not deleted,
        // latest activity first.
        threads = realm.where(ThreadDB.class)
                .equalTo("gid", groupId)
                .equalTo("archived", isArchived())
                .notEqualTo("type", "discussion")
                .notEqualTo("isDeleted", true)
                .sort("lastActivity", Sort.DESCENDING)
                .findAll();

        RealmLogger.addRealmChangeListener(threads, realmChangeListener);

        // Posts at once when cached rows exist, so they can be shown before the server replies.
        if (threads.size() > 0)
            itemsUpdated.post(true);

        Map<String, Object> filter = new HashMap<String, Object>();
        filter.put("gid", groupId);

        Map<String, Object> sort = new HashMap<String, Object>();
        sort.put("lastActivity", -1);

        Map<String, Object> options = new HashMap<String, Object>();
        options.put("limit", recordsPerPage);
        options.put("skip", 0);
        options.put("isArchived", isArchived());
        options.put("sort", sort);

        setLoadingThreads(true);

        EkoSpiceExecutor executor = EkoSpiceExecutor.INSTANCE;
        executor.execute(ThreadRequestAction.QUERY.toRequest().params(filter, options))
                .subscribe(new QueryRequestObserver());
    }

    public String getGroupId()
    {
        return groupId;
    }

    /**
     * Does nothing while a request is running or after the server has returned a short page.
     */
    public void loadMoreOldThreads()
    {
        if(noMoreOldThreads.get() || loadingThreads.get())
            return;

        setLoadingThreads(true);

        Map<String, Object> filter = new HashMap<String, Object>();
        filter.put("gid", groupId);

        Map<String, Object> sort = new HashMap<String, Object>();
        sort.put("lastActivity", -1);

        Map<String, Object> options = new HashMap<String, Object>();
        options.put("limit", recordsPerPage);
        // Skips what is already shown, e.g. after the first page skip is 100 and the request asks
        // for rows 100 to 199.
        options.put("skip", recordsToDisplay);
        options.put("isArchived", isArchived());
        options.put("sort", sort);

        boolean shouldIncrementRecords = true;
        // Equal only when no local rows lie beyond recordsToDisplay. For example, with 80 rows and
        // recordsToDisplay at 100 both sides are 80, so the limit is not raised.
        if(threadCount() == Math.min(threads.size(), recordsToDisplay + recordsPerPage))
            shouldIncrementRecords = false;

        if(shouldIncrementRecords)
        {
            recordsToDisplay += recordsPerPage;
            if(threads.size() > recordsToDisplay)
                itemsUpdated.post(true);
        }

        EkoSpiceExecutor executor = EkoSpiceExecutor.INSTANCE;
        executor.execute(ThreadRequestAction.QUERY.toRequest().params(filter, options))
                .subscribe(new QueryRequestObserver());
    }

    public void setArchiveState(String threadId, boolean archiveState)
    {
        setLoadingThreads(true);

        EkoSpiceExecutor executor = EkoSpiceExecutor.INSTANCE;
        executor.execute(ThreadRequestAction.SET_ARCHIVE_STATE.toRequest().params(threadId, archiveState))
                .subscribe(new ArchiveStateRequestObserver(threadId, archiveState));
    }

    /**
     * index must be below threadCount(). It reads the live results.
     */
    public ThreadDB threadForIndex(int index)
    {
        return (ThreadDB)threads.get(index);
    }

    public int threadCount()
    {
        if(threads == null)
            return 0;
        else
        {
            return Math.min(threads.size(), recordsToDisplay);
        }
    }

    private class QueryRequestObserver extends
            EkoSpiceBaseObserver {

        @Override
        public void onNext(RxRpcCallback.Result result) {
            if (result.getResult1().isPresent()) {
                JSONArray results = (JSONArray) result.getResult1().get();
                noItems.set(results.length() == 1 && recordsToDisplay == recordsPerPage);
                // A page shorter than 100 means the server has no older threads. This is set
                // before setLoadingThreads(false), which reads it.
                noMoreOldThreads.set(results.length() < recordsPerPage);
                handleServerData(results);
            }
            // handleServerData writes asynchronously, so loading is reported finished before
            // the Realm write completes; an answer without a result ends loading too.
            setLoadingThreads(false);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);

            setLoadingThreads(false);
        }
    }

    private class ArchiveStateRequestObserver extends
            EkoSpiceBaseObserver {

        private String threadId;
        private boolean archived;

        public ArchiveStateRequestObserver(String threadId, boolean archived) {
            super();
            this.threadId = threadId;
            this.archived = archived;
        }

        @Override
        public void onNext(RxRpcCallback.Result result) {

            // The local archived flag changes only after the server confirms.
            setLoadingThreads(false);

            ThreadDBGetter.with()
                          ._idEqualTo(threadId)
                          .edit()
                          .setArchived(archived)
                          .execute()
                          .subscribe(new EmptyConsumer(),
                                    new BaseErrorConsumer());
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            setLoadingThreads(false);
        }
    }

    /**
     * Posts Querying while loading. Otherwise it posts NoItems or NoMoreOldItems once the server
     * is exhausted, and NotQuerying in all other cases.
     */
    private void setLoadingThreads(boolean loading)
    {
        loadingThreads.set(loading);
        if(loading)
            queryStateEventBus.post(QueryState.Querying);
        else
        {
            if(noMoreOldThreads.get())
            {
                if(noItems.get())
                    queryStateEventBus.post(QueryState.NoItems);
                else
                    queryStateEventBus.post(QueryState.NoMoreOldItems);
            }
            else
                queryStateEventBus.post(QueryState.NotQuerying);
        }
    }

    public void deleteThread(String threadId, FragmentManager manager)
    {
        setLoadingThreads(true);

        EkoSpiceExecutor executor = EkoSpiceExecutor.INSTANCE;
        executor.execute(ThreadRequestAction.DELETE.toRequest().params(threadId))
                .subscribe(new DeleteRequestObserver(manager, threadId));
    }

    private class DeleteRequestObserver extends RequestObserverWithErrorDialog<RxRpcCallback.Result> {

        private String threadId;

        public DeleteRequestObserver(FragmentManager manager, String threadId) {
            super(manager);

            this.threadId = threadId;
        }

        @Override
        public void onNext(RxRpcCallback.Result result) {
            setLoadingThreads(false);

            // The live query excludes deleted threads, so this write makes the change listener
            // refresh the list.
            ThreadDBGetter.with()
                          ._idEqualTo(threadId)
                          .edit()
                          .setIsDeleted(true)
                          .execute()
                          .subscribe(new EmptyConsumer(),
                                     new BaseErrorConsumer());
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            setLoadingThreads(false);
        }
    }
}

/*
 * Keeps a group's topic thread list in step with Realm while fetching threads page by page from
 * the server. A Realm query on a worker thread emits the filtered, sorted threads.
 * updateThreadResult then gives the view a diff against the ThreadCollection before replacing the
 * collection's contents. Requested pages are tracked in loadedPages, so scrolling through
 * calculatePage asks for each page once, unless its request fails. init must come first, since it
 * creates the collection and sets the group and archive filter that both streams use.
 */
package com.syvavia.chatv2.presenter;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Models.ThreadType;
import com.syvavia.card.util.EkoRealmQueryFactory;
import com.syvavia.chatv2.collection.ThreadCollection;
import com.syvavia.chatv2.model.ThreadOptionParameter;
import com.syvavia.chatv2.request.GetThreadsRequest;
import com.syvavia.chatv2.view.ThreadListView;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.eko.Utils.RealmWorkerScheduler;
import com.syvavia.recents.model.Group;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.schedulers.Schedulers;

public class ThreadListPresenter extends BasePresenter<ThreadListView, FragmentEvent> {
    private static final int PAGE_SIZE = 20;
    private static final int PREVIEW_IMAGES_SIZE = 4;
    /**
     * Used for both subscribing and unsubscribing, so the Realm query is opened and closed on the
     * same thread, as Realm's thread-confined instances require.
     */
    private static final Scheduler REALM_WORKER_SCHEDULER = RealmWorkerScheduler.INSTANCE.rx2();

    private String groupId;
    private ThreadCollection threadCollection;
    private Set<Integer> loadedPages = new HashSet<>();
    private boolean isArchived;

    public ThreadListPresenter(ThreadListView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    public void init(String groupId, boolean isArchived) {
        this.groupId = groupId;
        this.isArchived = isArchived;
        this.threadCollection = new ThreadCollection();

        getView().initTopicList(threadCollection);
        subscribeThreads();
        load(0);
    }

    public void calculatePage(int position) {
        // For example, position 10 gives page 0, position 20 gives page 1, and position 25 gives 1
        // plus 1, which is page 2.
        int page = position / PAGE_SIZE;
        if (position > PAGE_SIZE) {
            page += 1;
        }

        if (!loadedPages.contains(page)) {
            load(page);
        }
    }

    public void load(int page) {
        // Marked before the request, so calls made while it is in flight do not ask for it again.
        loadedPages.add(page);

        RoboSpice.with(EkoSpiceManager.get())
                .execute(GetThreadsRequest.create(groupId, createThreadParam(page * PAGE_SIZE, PAGE_SIZE)))
                .first()
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unmarks the page so a later calculatePage can request it again.
                        loadedPages.remove(page);
                    }
                });
    }

    private ThreadOptionParameter createThreadParam(int skip, int limit) {
        ThreadOptionParameter threadParams = new ThreadOptionParameter();
        // For example, page 2 gives skip 40 with limit 20.
        threadParams.setSkip(skip);
        threadParams.setLimit(limit);
        threadParams.setImageLength(PREVIEW_IMAGES_SIZE);
        threadParams.setArchived(isArchived);
        return threadParams;
    }

    private void subscribeThreads() {
        new EkoRealmQueryFactory<ThreadDB>()
                .createFlowable(this::getThreadQuery, true)
                .distinctUntilChanged()
                .subscribeOn(REALM_WORKER_SCHEDULER)
                .unsubscribeOn(REALM_WORKER_SCHEDULER)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(this::updateThreadResult);
    }

    private RealmQuery<ThreadDB> getThreadQuery(Realm realm) {
        return realm.where(ThreadDB.class)
                .equalTo("gid", groupId)
                .equalTo("archived", isArchived)
                .isNotNull("name")
                .notEqualTo("type", ThreadType.GENERAL_DISCUSSION.getTypeName())
                .equalTo("isDeleted", false)
                .sort("lastActivity", Sort.DESCENDING);
    }

    private void updateThreadResult(List<ThreadDB> threadDBS) {
        // The diff must be computed before clearAndAddItem, because it compares against the
        // collection's previous contents.
        getView().updateTopicListView(threadCollection.calculateDiff(threadDBS));
        threadCollection.clearAndAddItem(threadDBS);

        int generalTopicUnreadCount = Group.getGeneralTopicUnreadCount(groupId);
        getView().updateGeneralTopicUnreadCount(generalTopicUnreadCount);
        getView().showEmptyStage(threadDBS.size() == 0);
    }
}

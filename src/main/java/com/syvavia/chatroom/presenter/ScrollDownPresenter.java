/*
 * The view is told that a new message from someone else has arrived in a thread, so it can offer a
 * jump to the bottom. attachToThread watches Realm for the thread's messages from other users,
 * sorted by descending threadSegment, and reduces each change to the highest segment. The query
 * runs on the Realm worker scheduler and results are handled on the main thread. onClick then
 * scrolls the list to the last message.
 */
package com.syvavia.chatroom.presenter;

import com.syvavia.Models.MessageDB;
import com.syvavia.card.util.EkoRealmQueryFactory;
import com.syvavia.chatroom.view.ScrollDownView;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.Utils.RealmWorkerScheduler;
import com.syvavia.rxlifecycle.extension.ViewEvent;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.realm.Sort;

import java.util.List;

public class ScrollDownPresenter extends BasePresenter<ScrollDownView, ViewEvent> {
    private final static Scheduler REALM_WORKER_SCHEDULER = RealmWorkerScheduler.INSTANCE.rx2();
    /**
     * -1 means no segment seen yet, so the first value only records a baseline.
     */
    private long lastThreadSegment = -1;
    /**
     * Index 0 is the highest segment because the query sorts descending; the filter before it
     * guarantees the list is not empty.
     */
    private Function<List<MessageDB>, Long> getFirstThreadSegment = (messages) -> messages.get(0).getThreadSegment();

    public ScrollDownPresenter(ScrollDownView view, LifecycleProvider<ViewEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    public void init() {
        getView().inflateView();
    }

    public void attachToThread(String threadId) {
        // Messages by the current user are excluded, so sending a message never triggers the
        // notice.
        new EkoRealmQueryFactory<MessageDB>()
                .createFlowable(realm ->
                        realm.where(MessageDB.class)
                                .equalTo("tid", threadId)
                                .notEqualTo(
                                        "uid",
                                        EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId()
                                )
                                .sort("threadSegment", Sort.DESCENDING)
                )
                .filter(messages -> !messages.isEmpty())
                .map(getFirstThreadSegment)
                .subscribeOn(REALM_WORKER_SCHEDULER)
                .unsubscribeOn(REALM_WORKER_SCHEDULER)
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(threadSegment -> {
                    // Example: stored 5, new 7, view shown, so notifyNewMessage runs. A first
                    // value, an unchanged segment, or a hidden view only updates the stored
                    // segment.
                    if (lastThreadSegment < threadSegment &&
                            lastThreadSegment != -1 &&
                            getView().isShow()) {
                        getView().notifyNewMessage();
                    }

                    lastThreadSegment = threadSegment;
                });
    }

    public void onClick() {
        getView().smoothScrollToLastMessage();
    }
}

/*
 * Shows a group's media of one media type and lets the user narrow it to a single thread. init
 * stores the group and type, and then load asks the server for the first page of thread infos.
 * Realm subscriptions on the group or thread record turn the stored media info into counts for the
 * view. The group count is also kept in a field, so a later thread selector click can pass it on.
 * init has to run first, since every other method reads groupId and mediaType.
 */
package com.syvavia.chatv2.presenter;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.chatv2.model.MediaType;
import com.syvavia.chatv2.request.GetThreadInfosRequest;
import com.syvavia.chatv2.view.MediaView;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.realm.ThreadDBGetter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class MediaPresenter extends BasePresenter<MediaView, FragmentEvent> {

    private String groupId;
    private MediaType mediaType;
    private String currentThreadId;
    /**
     * Last group count pushed to the view. It stays 0 until the first emission and goes back to 0
     * when the group stream fails.
     */
    private int currentGroupMediaCount;

    public MediaPresenter(MediaView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    public void init(String groupId, MediaType mediaType) {
        this.groupId = groupId;
        this.mediaType = mediaType;
        load();
    }

    public void load() {
        // Fetches only the first 20 thread infos (skip 0). The emitted result is discarded, and
        // first() ends the call after one emission.
        RoboSpice.with(EkoSpiceManager.get())
                .execute(GetThreadInfosRequest.create(groupId, mediaType, 0, 20))
                .compose(ObservableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .first()
                .subscribe(new BaseObserver<>());

        groupMediaCountSubscription(groupId);
    }

    /**
     * Only the parameter reaches the view and the count stream; the groupId field keeps its value
     * from init. Clearing currentThreadId makes a later selector click show no thread as picked.
     */
    public void onGroupSelected(String groupId) {
        this.currentThreadId = null;
        getView().setupMediaListView(groupId, null, mediaType);
        groupMediaCountSubscription(groupId);
    }

    public void onThreadSelected(String threadId) {
        this.currentThreadId = threadId;
        getView().setupMediaListView(groupId, threadId, mediaType);
        threadMediaCountSubscription();
    }

    public void onThreadSelectorClick() {
        getView().presentThreadInfoList(groupId, mediaType, currentThreadId, currentGroupMediaCount);
    }

    /**
     * Each call starts another subscription that lasts until the lifecycle ends. A group whose
     * record has no media info emits nothing.
     */
    private void groupMediaCountSubscription(String groupId) {
        GroupDBGetter.with()
                ._idEqualTo(groupId)
                .getAsync(RealmLogger.getInstance())
                .filter(groupDB -> groupDB.getMediaInfo() != null)
                .map(GroupDB::getMediaInfo)
                .map(mediaType.getDataUnpackStrategy())
                .doOnError(throwable -> {
                    // Runs before the error reaches ErrorConsumer, so the view shows 0 rather than
                    // the last count.
                    getView().setGroupMediaCount(0);
                    currentGroupMediaCount = 0;
                })
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider(), getClass().getSimpleName()))
                .subscribe(groupMediaCount -> {
                    getView().setGroupMediaCount(groupMediaCount);
                    currentGroupMediaCount = groupMediaCount;
                }, new ErrorConsumer());
    }

    private void threadMediaCountSubscription() {
        ThreadDBGetter.with()
                ._idEqualTo(currentThreadId)
                .getAsync(RealmLogger.getInstance())
                .doOnNext(threadDb -> getView().setThreadName(threadDb.getName()))
                .filter(threadDb -> threadDb.getMediaInfo() != null)
                .map(ThreadDB::getMediaInfo)
                .map(mediaType.getDataUnpackStrategy())
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider(), getClass().getSimpleName()))
                .subscribe(threadMediaCount -> getView().setThreadMediaCount(threadMediaCount), new ErrorConsumer());
    }

    public void onDestroy() {
    }
}

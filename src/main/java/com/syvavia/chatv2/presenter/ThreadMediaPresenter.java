/*
 * Lists the media messages of a thread, or of a whole group, for one media type, and fetches them
 * page by page from the server. getByThread or getByGroup watches Realm messages of the type's
 * message types. Each time their count changes, a MediaMessageManager query runs and its results
 * go to the view on the main thread. load picks the thread request when a threadId is set and the
 * group request otherwise, tracks requested pages in loadedPages, and shows a loading state while
 * a request runs. init must be called before either getBy method.
 */
package com.syvavia.chatv2.presenter;

import android.text.TextUtils;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.MessageType;
import com.syvavia.chatv2.media.MediaMessageManager;
import com.syvavia.chatv2.model.MediaType;
import com.syvavia.chatv2.request.GetGroupMediaRequest;
import com.syvavia.chatv2.request.GetThreadMediaRequest;
import com.syvavia.chatv2.view.ThreadMediaView;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.realm.MessageDBGetter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.rxlifecycle.extension.ViewEvent;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.trello.rxlifecycle3.LifecycleProvider;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ThreadMediaPresenter extends BasePresenter<ThreadMediaView, ViewEvent> {
    private static final int PAGE_SIZE = 20;

    private String groupId;
    private String threadId;
    private MediaType mediaType;

    private Set<Integer> loadedPages = new HashSet<>();
    /**
     * Key for distinctUntilChanged: an emission passes only when the number of matching messages
     * differs from the previous one, so changes that keep the count do not trigger a new query.
     */
    private static final Function<RealmResults<MessageDB>, Integer> distinctMessageCount =
            messages -> messages.size();

    public ThreadMediaPresenter(ThreadMediaView view, LifecycleProvider<ViewEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    public void init(String groupId, String threadId, MediaType mediaType) {
        this.groupId = groupId;
        this.threadId = threadId;
        this.mediaType = mediaType;
    }

    public void getByThread() {
        subscribeThreadMediaData();
        load(0);
    }

    public void getByGroup() {
        subscribeGroupMediaData();
        load(0);
    }

    public void calculatePage(int position) {
        // For example, position 10 gives page 0, position 20 gives page 1, and position 25 gives
        // page 2.
        int page = position / PAGE_SIZE;
        if (position > PAGE_SIZE) {
            page += 1;
        }

        if (!loadedPages.contains(page)) {
            load(page);
        }
    }

    public void load(int page) {
        // Marked before the request, so repeated calls while it runs skip it; a failure unmarks
        // it.
        loadedPages.add(page);
        checkMissingPage(page);

        int skip = page * PAGE_SIZE;
        getView().showLoadingStage(true);

        (!TextUtils.isEmpty(threadId)
                ? RoboSpice.with(EkoSpiceManager.get())
                    .execute(GetThreadMediaRequest.create(threadId, skip, PAGE_SIZE, mediaType))
                : RoboSpice.with(EkoSpiceManager.get())
                    .execute(GetGroupMediaRequest.create(groupId, skip, PAGE_SIZE, mediaType)))
                .first()
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onCompleted() {
                        getView().showLoadingStage(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showLoadingStage(false);
                        // Lets calculatePage ask for this page again later.
                        loadedPages.remove(page);
                    }
                });
    }

    /**
     * Loads each page from 1 up to page minus 1 that is not yet marked; page 0 is outside this
     * range. For example, load(4) with only page 0 marked loads pages 1, 2 and 3, in that order.
     * The list is built before any load runs, and each nested load marks its own page first, so no
     * page is requested twice.
     */
    private void checkMissingPage(int page) {
        ArrayList<Integer> missingPages = Lists.newArrayList();
        for (int i = 1; i < page; i++) {
            if (!loadedPages.contains(i)) {
                missingPages.add(i);
            }
        }

        for (int i : missingPages) {
            load(i);
        }
    }

    /**
     * The emitted results themselves are not used; each change triggers a fresh query.
     */
    private void subscribeThreadMediaData() {
        applyOptions(MessageDBGetter.with().tidEqualTo(threadId))
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(messages -> queryThreadMediaData(), new ErrorConsumer());
    }

    private void subscribeGroupMediaData() {
        applyOptions(MessageDBGetter.with().gidEqualTo(groupId))
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(messages -> queryGroupMediaData(), new ErrorConsumer());
    }

    private Flowable<RealmResults<MessageDB>> applyOptions(MessageDBGetter rxMessage) {
        // Matches messages whose type is any of the media type's message types, given as API keys.
        return rxMessage.typeIn(getMessageTypeApiKeys(mediaType.getMessageTypes()))
                .acceptEmpty()
                .getAsync(RealmLogger.getInstance())
                .distinctUntilChanged(distinctMessageCount);
    }

    private void queryGroupMediaData() {
        // Each call starts another subscription that lasts until the lifecycle ends.
        RxJavaInterop.toV2Flowable(MediaMessageManager.with(mediaType).getByGroup(groupId))
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider(), getClass().getSimpleName()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaMessages -> getView().updateView(mediaMessages), new ErrorConsumer());
    }

    private void queryThreadMediaData() {
        RxJavaInterop.toV2Flowable(MediaMessageManager.with(mediaType).getByThread(threadId))
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider(), getClass().getSimpleName()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaMessages -> getView().updateView(mediaMessages), new ErrorConsumer());
    }

    /**
     * Maps each message type to its API key string through MessageType.TO_API_KEY.
     */
    private String[] getMessageTypeApiKeys(Collection<MessageType> messageTypes) {
        return FluentIterable
                .from(messageTypes)
                .transform(MessageType.TO_API_KEY)
                .toArray(String.class);
    }

    public void detach() {

    }
}

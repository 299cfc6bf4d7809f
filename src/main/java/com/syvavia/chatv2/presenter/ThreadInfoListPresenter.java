/*
 * Builds the list of a group's threads holding media of one type, titled with the group total and,
 * if a thread is picked, that thread's total. init sets the fields, and then setupData gives the
 * view a ThreadInfoCollection and the titles. subscribeData redraws the list on each change to the
 * group's named, unarchived, undeleted threads. load fetches one page of thread infos from the
 * server. Pages advance through currentPage, which moves on only after a request completes.
 */
package com.syvavia.chatv2.presenter;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.chatv2.collection.ThreadInfoCollection;
import com.syvavia.chatv2.model.MediaType;
import com.syvavia.chatv2.request.GetThreadInfosRequest;
import com.syvavia.chatv2.view.ThreadInfoListView;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.realm.ThreadDBGetter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.rxlifecycle.extension.java.SingleExtension;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Flowable;
import io.realm.Sort;

public class ThreadInfoListPresenter extends BasePresenter<ThreadInfoListView, FragmentEvent> {
    private static final int PAGE_SIZE = 20;

    private String groupId;
    private int threadTotalMediaCount;
    /**
     * Turned into mediaType by setupData. load reads mediaType, which is why init calls setupData
     * before load.
     */
    private String threadMediaTypeApiKey;
    private MediaType mediaType;
    private String currentThreadId;
    private int currentPage = 0;

    public ThreadInfoListPresenter(ThreadInfoListView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    public void init(String groupId, String currentThreadId, String threadMediaTypeApiKey, int groupTotalMediaCount) {
        this.groupId = groupId;
        this.threadMediaTypeApiKey = threadMediaTypeApiKey;
        this.currentThreadId = currentThreadId;
        // The caller passes the group total here; a value of -1 is shown as 0 in the title, while
        // 12 would show as 12.
        this.threadTotalMediaCount = groupTotalMediaCount;
        setupData();
        subscribeData();
        load();
    }

    private void setupData() {
        mediaType = MediaType.fromApiString(threadMediaTypeApiKey);
        ThreadInfoCollection collection = new ThreadInfoCollection(RealmLogger.getInstance(), groupId, mediaType);
        getView().setupList(collection, mediaType);
        getView().setAllTitleText(threadTotalMediaCount == -1 ? 0 : threadTotalMediaCount);

        // With no current thread, no thread title is set.
        if (currentThreadId != null) {
            // Reads the thread once. firstOrError ends after the first Realm result, so later
            // edits to the thread do not change the title.
            ThreadDBGetter.with()
                    ._idEqualTo(currentThreadId)
                    .getAsync(RealmLogger.getInstance())
                    .firstOrError()
                    .compose(SingleExtension.untilLifecycleEnd(getLifecycleProvider()))
                    .subscribe(threadDb -> {
                        // The local name hides the field. blockingFirst() does not wait on
                        // anything here, because just() emits at once. A thread without media
                        // info counts 0, as in ThreadInfoCollection.
                        int threadTotalMediaCount = threadDb.getMediaInfo() == null ? 0 : Flowable
                                .just(threadDb.getMediaInfo())
                                .map(mediaType.getDataUnpackStrategy())
                                .blockingFirst();

                        getView().setThreadTitleText(threadDb.getName(), threadTotalMediaCount);
                    });
        }
    }

    /**
     * The emitted results are not read. Any change to the matching threads just tells the view to
     * redraw from its collection.
     */
    private void subscribeData() {
        ThreadDBGetter.with()
                .gidEqualTo(groupId)
                .nameNotEqualTo(null)
                .archivedEqualTo(false)
                .isDeletedEqualTo(false)
                .sortByLastActivity(Sort.DESCENDING)
                .getAsync(RealmLogger.getInstance())
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(threadDBs -> getView().updateList());
    }

    public void load() {
        // For example, after two completed requests currentPage is 2, so skip is 40 and rows 40 to
        // 59 are requested.
        int skip = currentPage * PAGE_SIZE;
        RoboSpice.with(EkoSpiceManager.get())
                .execute(GetThreadInfosRequest.create(groupId, mediaType, skip, PAGE_SIZE))
                .first()
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // A failed request leaves currentPage unchanged, so the next load asks for
                        // the same page again.
                        currentPage++;
                    }
                });
    }
}

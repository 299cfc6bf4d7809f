/*
 * Shows a task's change log and pages its history in from the network. init marks the log read,
 * asks the server for the first window of history and subscribes to a local Realm query of the
 * task's TaskMetaDB records, sorted newest first. The view is fed only from that local query:
 * every emission is copied out of Realm and passed to updateMainView. The network side is driven
 * by reachLastItem and shares the paging fields with requestObserver, which moves the window
 * forward and clears the loading flag.
 */
package com.syvavia.task.presenter;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.extendsions.rx.BaseErrorConsumer;
import com.syvavia.realm.TaskMetaDBGetter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.model.v2.TaskMetaDB;
import com.syvavia.task.view.TaskLogView;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class TaskLogPresenter extends BasePresenter<TaskLogView, ActivityEvent> {

    /**
     * Paging window for the history request. The first request covers 0 to 60; each completed
     * request sets from to to + 1 and adds 20 to to, so the next windows are 61 to 80, then 81 to
     * 100.
     */
    private int from = 0;
    private int to = 60;

    /**
     * Set from the server's reply; once true, reachLastItem stops asking for more pages.
     */
    private boolean noItems = false;
    /**
     * Guards against overlapping requests; set before each request and cleared only in onError or
     * onCompleted.
     */
    private boolean isLoading = false;
    private String taskId = Task.NO_TASK_ID;

    public TaskLogPresenter(TaskLogView taskLogView, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(taskLogView, lifecycleProvider);
    }

    public void init(String taskId){
        this.taskId = taskId;

        markRead();
        loadDataFromNetwork();
        subscribeTaskLog(taskId);
    }

    public void reachLastItem() {
        // Both checks are needed: a scroll to the end while a request is in flight, or after the
        // end was reported, does nothing.
        if (!noItems && !isLoading) {
            loadDataFromNetwork();
        }
    }

    private void loadDataFromNetwork() {
        isLoading = true;

        Task.getHistory(EkoSpiceManager.get(), taskId, from, to)
            .single()
            .subscribe(requestObserver);
    }

    private void subscribeTaskLog(String taskId) {
        TaskMetaDBGetter.with()
            .taskIdEqualTo(taskId)
            .sortByCreatedAt(Sort.DESCENDING)
            .getAsync(RealmLogger.getInstance())
            .map(copyFromRealm)
            .compose(FlowableExtension.<List<TaskMetaDB>>untilLifecycleEnd(getLifecycleProvider()))
            .subscribe(taskLogObserver, new BaseErrorConsumer());
    }

    private void markRead() {
        Task.markReadLog(EkoSpiceManager.get(), taskId);
    }

    private final BaseObserver<Boolean> requestObserver = new BaseObserver<Boolean>() {

        @Override
        public void onNext(Boolean reachedEnd) {
            noItems = reachedEnd;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The window is not advanced on error, so the next reachLastItem asks for the same
            // range again.
            isLoading = false;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Advancing only on completion keeps a failed page from being skipped.
            from = to + 1;
            to += 20;
            isLoading = false;
        }
    };

    private final Function<RealmResults<TaskMetaDB>, List<TaskMetaDB>> copyFromRealm = new Function<RealmResults<TaskMetaDB>, List<TaskMetaDB>>() {
        @Override
        public List<TaskMetaDB> apply(RealmResults<TaskMetaDB> results) {
            // Detaches the results from Realm so the view gets plain objects rather than live,
            // thread-bound ones.
            return RealmLogger.getInstance().copyFromRealm(results);
        }
    };

    private final Consumer<List<TaskMetaDB>> taskLogObserver = new Consumer<List<TaskMetaDB>>() {
        @Override
        public void accept(List<TaskMetaDB> taskMetaDBs) {
            getView().updateMainView(taskMetaDBs);
        }
    };
}

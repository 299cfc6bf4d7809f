/*
 * Drives a task's checklist (subtask) view from the local Realm copy of the task and sends item
 * status changes to the server. init stores the view-only flag, hides the edit field when
 * view-only and opens the query. The query is a replaying ConnectableFlowable: the checklist
 * subscriber is attached first, then connect starts the Realm query. The connection's disposable
 * is held so the upstream query is disposed when the lifecycle-bound subscriber finishes.
 */
package com.syvavia.task.presenter;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.TaskDB;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.realm.TaskDBGetter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.ViewEvent;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.view.TaskSubtaskViewView;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.functions.Consumer;

public class TaskSubtaskPresenter extends BasePresenter<TaskSubtaskViewView, ViewEvent> {

    /**
     * Read by checklistObserver on every emission, so init must set it before subscribeData runs.
     */
    private boolean viewOnly;

    public TaskSubtaskPresenter(TaskSubtaskViewView view, LifecycleProvider<ViewEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    public void init(String taskId, boolean viewOnly) {
        this.viewOnly = viewOnly;

        getView().showEditText(!viewOnly);
        subscribeData(taskId);
    }

    private void subscribeData(String taskId) {
         // Subscribe before connect so the subscriber is in place when the first task record
         // arrives.
         ConnectableFlowable<TaskDB> observable = queryTaskAsObservable(taskId);
         final CompositeDisposable connection = new CompositeDisposable();
         // doFinally disposes the connection when this subscriber completes, errors or is cut off
         // by the lifecycle, which stops the Realm query as well; without it the connected query
         // would keep running.
         subscribeChecklist(observable.doFinally(connection::dispose));
         connection.add(observable.connect());
    }

    private void subscribeChecklist(Flowable<TaskDB> observable) {
        observable
        .compose(FlowableExtension.<TaskDB>untilLifecycleEnd(getLifecycleProvider()))
        .subscribe(checklistObserver);
    }

    public void updateSubtaskStatus(String taskId, String checklistId, boolean completed) {
        Task.updateCheckListItemStatus(EkoSpiceManager.get(), taskId, checklistId, completed)
         .compose(ObservableExtension.<Boolean>untilLifecycleEnd(getLifecycleProvider()))
         .subscribe(networkTaskObserver(false));
    }

    private ConnectableFlowable<TaskDB> queryTaskAsObservable(String taskId) {
        return TaskDBGetter.with()
                ._idEqualTo(taskId)
                .getAsync(RealmLogger.getInstance())
                .filter(RealmUtil.<TaskDB>filterValidRealmObject())
                .replay();
    }

    private final Consumer<TaskDB> checklistObserver = new Consumer<TaskDB>() {
        @Override
        public void accept(TaskDB taskDB) {
            // The view is hidden only when the checklist is empty and the screen is view-only; in
            // edit mode an empty list stays visible so items can be added.
            boolean isEmptyChecklist = taskDB.getChecklist().size() == 0;

            getView().updateEditableView(taskDB);
            if (isEmptyChecklist && viewOnly) {
                getView().hideView();
            }
            // Called on every emission, after updateEditableView, even when the view was just
            // hidden.
            getView().taskSubtaskUpdated(taskDB.getChecklist());
        }
    };

    /**
     * clearComposingText picks whether a successful reply also clears the text being typed; the
     * status update passes false.
     */
    private BaseObserver<Boolean> networkTaskObserver (final boolean clearComposingText) {
        return new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {

                getView().dismissProgressDialog();
                if (clearComposingText)
                    getView().clearComposingText();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The progress dialog is dismissed on failure as well as on success, so it never
                // stays open after an error.
                getView().dismissProgressDialog();
            }
        };
    }
}

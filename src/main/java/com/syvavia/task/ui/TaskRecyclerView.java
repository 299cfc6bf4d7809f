/*
 * A task list that shows the results of a Realm query and fetches more tasks from the network in
 * pages as the user scrolls. init stores the Realm, SpiceManager and empty-state callback, then
 * calls changeSubscription, which sets the filter and calls reload. reload resets paging, starts
 * the first fetch and subscribes to the query, and each emission goes to refresh, which builds or
 * updates the adapter. The scroll listener and loadTaskFromNetwork share the from/to window and
 * the isLoading and noItems flags. init must run before reload, which uses the Realm and
 * SpiceManager set there.
 */
package com.syvavia.task.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.Home.EmptyStageInterface;
import com.syvavia.Models.TaskDB;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.Fragments.ErrorDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;
import com.syvavia.task.TaskFilterTransFormer;
import com.syvavia.task.model.TaskCollection;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.model.v2.TaskShowType;
import com.syvavia.task.model.v2.TaskSortType;
import com.syvavia.task.ui.adapter.TaskRendererAdapter;
import com.syvavia.task.ui.adapter.TaskRendererBuilder;
import com.syvavia.task.ui.renderer.TaskRenderer;
import com.octo.android.robospice.SpiceManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TaskRecyclerView extends RecyclerView implements TaskRenderer.TaskRendererListener {

    /**
     * Paging window sent to Task.fetch; each successful fetch moves it forward, so 0..20 becomes
     * 21..40, then 41..60.
     */
    private long from = 0;
    private long to = 20;
    /**
     * Set from each fetch result; once true, loadTaskFromNetwork stops fetching until reload
     * resets it.
     */
    private boolean noItems = false;
    /**
     * Keeps fetches from overlapping. It is cleared when a fetch emits or fails.
     */
    private boolean isLoading = false;

    /**
     * Kept so the scroll listener can read child count, item count and the first visible position.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Null means the next non-empty refresh builds a new adapter and attaches it.
     */
    private TaskRendererAdapter taskRendererAdapter;
    private Realm realm;
    private String userId;
    private TaskShowType taskShowType = TaskShowType.ACTIVE;
    private TaskSortType taskSortType = TaskSortType.RECENCY;
    private SpiceManager spiceManager;
    private EmptyStageInterface emptyStageInterface;
    private boolean isMyTask = true;
    /**
     * Wraps the first non-empty query result given to the adapter; reload clears it.
     */
    private TaskCollection taskCollection;

    public TaskRecyclerView(Context context) {
        super(context);
        setUpView();
    }

    public TaskRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpView();
    }

    public TaskRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpView();
    }

    /**
     * Every constructor calls this, so the layout manager and scroll listener exist before init.
     */
    private void setUpView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(linearLayoutManager);
        addOnScrollListener(scrollListener);
    }

    public void init(Realm realm, SpiceManager spiceManager, EmptyStageInterface emptyStageInterface, boolean isMyTask) {
        this.realm = realm;
        this.spiceManager = spiceManager;
        this.userId = EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId();
        this.emptyStageInterface = emptyStageInterface;
        this.isMyTask = isMyTask;
        changeSubscription(isMyTask, taskShowType, taskSortType);
    }

    public void changeSubscription(boolean isMyTask, TaskShowType taskShowType, TaskSortType taskSortType) {
        this.isMyTask = isMyTask;
        this.taskShowType = taskShowType;
        this.taskSortType = taskSortType;
        reload(true);
    }

    /**
     * With useCache true the adapter is dropped and the next refresh creates a new one; with false
     * the current adapter is kept and only notified.
     */
    public void reload(boolean useCache) {
        from = 0;
        to = 20;
        noItems = false;

        if (taskCollection != null) {
            taskCollection.clear();
        }

        if (useCache) {
            taskRendererAdapter = null;
        }

        loadTaskFromNetwork();

        // The lifecycle tag joins the class name and the mode, for example "TaskRecyclerView
        // true".
        String tag = String.format("%s %s", getClass().getSimpleName(), Boolean.valueOf(isMyTask));
        TaskFilterTransFormer.queryAsObservable(realm, taskShowType, taskSortType, isMyTask)
                .filter(RealmUtil.<TaskDB>filterValidRealmResults())
                .compose(FlowableExtension.<List<TaskDB>>untilLifecycleEnd(this, tag))
                .subscribe(this::refresh, new ErrorConsumer());
    }

    /**
     * Once an adapter exists, later emissions only call notifyDataSetChanged on the collection
     * built the first time. An empty result shows the empty stage but keeps the adapter.
     */
    private void refresh(List<TaskDB> result) {
        if (result.size() > 0) {
            setResultsVisible(true);

            if (taskRendererAdapter != null) {
                taskRendererAdapter.notifyDataSetChanged();
            } else {
                taskCollection = new TaskCollection(result);
                taskRendererAdapter = new TaskRendererAdapter(new TaskRendererBuilder(isMyTask, this), taskCollection, spiceManager, userId);
                setAdapter(taskRendererAdapter);
            }
        } else {
            setResultsVisible(false);
        }
    }


    /**
     * Example: 5 visible children, first visible at 10 and 20 items in all gives 5 + 10 + 5 = 20
     * >= 20, so the next page is fetched.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (isLoading) {
                return;
            }

            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();

            if (visibleItemCount + firstVisible + 5 >= totalItemCount) { // load more within 5 items of the end
                loadTaskFromNetwork();
            }

        }
    };

    private void loadTaskFromNetwork() {
        if (isLoading) {
            return;
        }

        if (noItems) {
            return;
        }

        // Set before subscribing, so scroll events that arrive while the request is in flight
        // return early.
        isLoading = true;

        Task.fetch(spiceManager, taskShowType, taskSortType, isMyTask, from, to)
                .compose(ObservableExtension.<Boolean>untilLifecycleEnd(this))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        noItems = value;
                        isLoading = false;
                        // Moves forward only on success; after an error the window stays put, so
                        // the next scroll asks for the same range again.
                        from = to + 1;
                        to = to + 20;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoading = false;
                    }
                });
    }

    /**
     * Reorders the given list in place and returns the same instance: tasks due before now come
     * first, then the rest, each group in its original order. A due date equal to now counts as
     * upcoming.
     */
    public List<TaskDB> sort(List<TaskDB> sourceList) {
        List<TaskDB> overdueTasks = new ArrayList<>();
        List<TaskDB> upcomingTasks = new ArrayList<>();
        for (TaskDB task : sourceList) {
            if (task.getDueDate() < DateTime.now().getMillis()) {
                overdueTasks.add(task);
            } else {
                upcomingTasks.add(task);
            }
        }

        sourceList.clear();
        sourceList.addAll(overdueTasks);
        sourceList.addAll(upcomingTasks);

        return sourceList;
    }


    /**
     * Hides the list with INVISIBLE, which keeps its layout space, while the empty stage goes GONE
     * or VISIBLE the opposite way.
     */
    private void setResultsVisible(boolean visible) {
        emptyStageInterface.setEmptyStageVisibility(visible ? GONE : VISIBLE);

        this.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Casts the context to FragmentActivity, so this view must be hosted by one or the cast
     * throws.
     */
    @Override
    public void showErrorDoNotAllowDelete() {
        ErrorDialogFragment.create("", getContext().getResources().getString(R.string.thunder_task_permission_to_delete), false).show(((FragmentActivity) getContext()).getSupportFragmentManager(), "com.syvavia.eko.ERROR_DIALOG");
    }

    @Override
    public void showErrorDeleteTask() {
        ErrorDialogFragment.create("", getContext().getResources().getString(R.string.delete_task_fail), false).show(((FragmentActivity) getContext()).getSupportFragmentManager(), "com.syvavia.eko.ERROR_DIALOG");
    }
}

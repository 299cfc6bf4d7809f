/*
 * Shows task search results for a keyword typed elsewhere. Each text change disposes the previous
 * local query, then starts an async Realm search scoped to the current user and a server search in
 * parallel. Only the Realm query feeds the list: each emission builds a new collection and adapter
 * and tells the listener whether the keyword was empty, matched nothing or matched something. init
 * must run before any search, since it sets the spice manager and resolves the user id, and
 * setSearchResultListener must be called too, because every result calls the listener without a
 * null check.
 */
package com.syvavia.task.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.Models.TaskDB;
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl;
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl;
import com.syvavia.data.account.repository.AccountRepositoryImpl;
import com.syvavia.domain.account.AccountObjectUC;
import com.syvavia.eko.Fragments.ErrorDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.realm.AccountDBGetter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;
import com.syvavia.task.model.TaskCollection;
import com.syvavia.task.model.TaskQuery;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.ui.adapter.TaskRendererAdapter;
import com.syvavia.task.ui.adapter.TaskRendererBuilder;
import com.syvavia.task.ui.renderer.TaskRenderer;
import com.google.common.base.Objects;
import com.octo.android.robospice.SpiceManager;

import io.reactivex.disposables.Disposable;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.List;

public class SearchTaskRecyclerView extends RecyclerView implements TaskRenderer.TaskRendererListener {

    public interface SearchResultListener {
        void onSearchEmpty(); // user has not enter search keyword
        void onSearchError(String keyword); // cannot find any result with search keyword
        void onSearchFound();
    }

    private SearchResultListener searchResultListener;
    /**
     * Allows one server search at a time; a change while it is running still re-queries Realm but
     * skips the network call for the new keyword.
     */
    private boolean isLoading = false;
    private TaskCollection taskCollection;
    private LinearLayoutManager linearLayoutManager;
    private String userId;
    private TaskRendererAdapter taskRendererAdapter;
    private SpiceManager spiceManager;
    /**
     * Holds only the Realm query subscription; the server search is never disposed on a new
     * keyword.
     */
    private Disposable searchSubscription;

    public SearchTaskRecyclerView(Context context) {
        super(context);
        setUpView();
    }

    public SearchTaskRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpView();
    }

    public SearchTaskRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpView();
    }

    public void setSearchResultListener(SearchResultListener searchResultListener) {
        this.searchResultListener = searchResultListener;
    }

    private void setUpView() { 
        linearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(linearLayoutManager);
    }

    public void init(SpiceManager spiceManager) {
        this.spiceManager = spiceManager;
        // Resolves the user id from the first stored account; it scopes the Realm search and is
        // passed to each adapter.
        userId = new AccountObjectUC(new AccountRepositoryImpl(new AccountLocalDataStoreImpl(), new AccountRemoteDataStoreImpl())).execute(AccountDBGetter.with().first()).getUid();
    }

    public void onSearchTextChanged(String searchTextChanged) {
        if (searchSubscription != null) {
            searchSubscription.dispose();
        }
        // An empty keyword shows an empty list and reports onSearchEmpty without querying Realm or
        // the server.
        if (Objects.equal(searchTextChanged, "")) {
            notifyDataChanged(Collections.<TaskDB>emptyList(), searchTextChanged);
        } else {
            requery(searchTextChanged);
            loadTaskFromNetwork(searchTextChanged);
        }
    }

    private void requery(String keyword) {
            // The async result re-emits whenever the matching records change, so each change
            // rebuilds the list.
            searchSubscription = TaskQuery.searchTaskRealmQuery(userId, keyword)
                    .findAllAsync()
                    .asFlowable()
                    .compose(FlowableExtension.<RealmResults<TaskDB>>untilLifecycleEnd(this, this.getClass().getSimpleName())).subscribe(results -> notifyDataChanged(results, keyword));
    }

    private void notifyDataChanged(List<TaskDB> results, String searchTextChange) {

        // A fresh collection and adapter replace the old ones on every emission rather than
        // updating them in place.
        taskCollection = new TaskCollection(results);

        taskRendererAdapter = new TaskRendererAdapter(new TaskRendererBuilder(false, this), taskCollection, spiceManager, userId);

        setAdapter(taskRendererAdapter);
        // Example: keyword "abc" with 0 results calls onSearchError("abc"); with 3 results it
        // calls onSearchFound.
        if (searchTextChange.isEmpty()) {
            searchResultListener.onSearchEmpty();
        } else {
            if(results.size() == 0) {
                searchResultListener.onSearchError(searchTextChange);
            } else {
                searchResultListener.onSearchFound();
            }
        }
    }

    private void loadTaskFromNetwork(String keyword) {
        if (isLoading) {
            return;
        }
        isLoading = true;

        Task.search(spiceManager, keyword)
                .compose(ObservableExtension.<Boolean>untilLifecycleEnd(this))
                .doAfterTerminate(() -> isLoading = false)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        isLoading = false;
                    }
                });
    }

    @Override
    public void showErrorDoNotAllowDelete() {
        // The error dialog is shown through the hosting activity, so the context must be a
        // FragmentActivity or the cast fails.
        ErrorDialogFragment
                .create("",
                        getContext().getString(R.string.thunder_task_permission_to_delete), false)
                .show(((FragmentActivity) getContext()).getSupportFragmentManager(), "com.syvavia.eko.ERROR_DIALOG");
    }

    @Override
    public void showErrorDeleteTask() {
        ErrorDialogFragment
                .create("",
                        getContext().getResources().getString(R.string.delete_task_fail), false)
                .show(((FragmentActivity) getContext()).getSupportFragmentManager(), "com.syvavia.eko.ERROR_DIALOG");
    }
}

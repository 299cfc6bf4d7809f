/*
 * Hosts two lists on one screen, the stored task list and a search result list, and swaps them by
 * the text in the search box. The fragment opens a Realm instance when its view is built, hands it
 * to the task list, and closes it with the view. The search callbacks and the empty-stage methods
 * both drive the one empty view.
 */
package com.syvavia.task.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.Home.EmptyStageInterface;
import com.syvavia.eko.R;

import io.realm.Realm;

/** The task tab: my tasks, paged in from the server, and the task search that replaces them while a keyword is typed. */
public class TaskListFragment extends Fragment implements EmptyStageInterface, SearchTaskRecyclerView.SearchResultListener {

    /**
     * Opened in onViewCreated and closed in onDestroyView, so it lives exactly as long as the
     * view.
     */
    private Realm realm;
    private View empty;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        TaskRecyclerView tasks = view.findViewById(R.id.task_list);
        SearchTaskRecyclerView search = view.findViewById(R.id.task_list_search_results);
        empty = view.findViewById(R.id.task_list_empty);
        realm = RealmLogger.getInstance();
        tasks.init(realm, EkoSpiceManager.get(), this, true);
        search.init(EkoSpiceManager.get());
        search.setSearchResultListener(this);
        ((EditText) view.findViewById(R.id.task_list_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so spaces alone count as empty and bring the task list back.
                String keyword = s.toString().trim();
                // the list shows itself on each store change, so its frame is what the search hides
                view.findViewById(R.id.task_list_frame).setVisibility(keyword.isEmpty() ? View.VISIBLE : View.GONE);
                search.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
                // The search list gets the trimmed keyword on every change, the empty one
                // included.
                search.onSearchTextChanged(keyword);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Closed before super, so the Realm handed to the task list is released with this view,
        // and a new view opens a new one.
        realm.close();
        super.onDestroyView();
    }

    @Override
    public void setEmptyStageVisibility(int visibility) {
        empty.setVisibility(visibility);
    }

    @Override
    public void setEmptyStageLayout(int drawableRes, int stringRes, int visibility) {
        empty.setVisibility(visibility);
    }

    @Override
    public void onSearchEmpty() {
        empty.setVisibility(View.GONE);
    }

    @Override
    public void onSearchError(String keyword) {
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchFound() {
        empty.setVisibility(View.GONE);
    }
}

/*
 * Search screen for messages and groups. Each change to the search bar runs
 * MessageSearchResults.performSearch, scoped to the group given through setGroup, and each
 * progress callback replaces the adapter contents. Tapping a result opens a thread, a workspace or
 * a thread search result. The background switches between translucent while the query is empty,
 * when a tap on it asks the delegate to cancel, and opaque once text is typed. The adapter is
 * created in onCreate, while the search controller is created in each onCreateView, and both get
 * cleanUp in onDestroyView.
 */
package com.syvavia.eko.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;

import com.syvavia.App.RealmLogger;
import com.syvavia.Collections.MessageSearchResults;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.Models.Group;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupType;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Thread.SearchThreadResultActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.Utilities;
import com.syvavia.eko.adapter.SearchWorkSpaceAdapter;
import com.syvavia.eko.intent.OpenThreadIntent;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * A search fragment that displays a list of messages and {@link Group}s
 * in a {@link com.syvavia.eko.adapter.SearchWorkSpaceAdapter}
 */

public class MessageSearchWorkSpaceFragment extends ListFragment {

    private static final String TAG = "MESSAGE_SEARCH_WORKSPACE_FRAGMENT";
    public static final String FRAGMENT_TAG = "com.syvavia.eko.MESSAGE_SEARCH_WORKSPACE_FRAGMENT";

    protected EditText searchBar;
    private ImageView backSearch;
    private TextView emptyView;

    private SearchWorkSpaceAdapter adapter;
    private MessageSearchResults searchController;
    private OnSearchResultDelegate delegate;
    private View progressBar;
    private ImageView searchBackground;
    private ImageView clearSearch;

    /**
     * Scope handed to every performSearch call; set it through setGroup before the user starts
     * typing.
     */
    private Group group;
    /**
     * Makes afterTextChanged switch to the opaque background only once per stretch of non-empty
     * text; it is reset whenever the text becomes empty.
     */
    private boolean alreadyChangedBackground;

    public static MessageSearchWorkSpaceFragment newInstance() {
        return new MessageSearchWorkSpaceFragment();
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setDelegate(OnSearchResultDelegate mDelegate) {
        delegate = mDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance rather than per view, so every onCreateView hands the
        // same adapter to setListAdapter.
        adapter = new SearchWorkSpaceAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_universal_search, container, false);
        searchBar = (EditText) layout.findViewById(R.id.searchBar);
        searchBar.setHint(String.format(getString(R.string.workspace_search_topic)));
        backSearch = (ImageView) layout.findViewById(R.id.backSearch);
        emptyView = (TextView) layout.findViewById(R.id.emptyView);

        ((ImageView) layout.findViewById(R.id.backSearch)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delegate != null) {
                    delegate.cancelSearch();
                }
            }
        });

        // A new controller for each view, released again in onDestroyView.
        searchController = new MessageSearchResults();
        searchBackground = (ImageView) layout.findViewById(R.id.searchBackground);

        clearSearch = (ImageView) layout.findViewById(R.id.clearSearch);
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSearch();
            }
        });
        progressBar = layout.findViewById(com.ekocustom.cppc.R.id.progressBar);

        // Focus is set here; the keyboard itself is shown in onResume.
        searchBar.requestFocus();
        searchBar.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a new search with the whole current text; an empty text
                // clears the list instead (see search).
                search(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while there is text to clear.
                clearSearch.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() == 0) {
                    setBackgroundTransparent(true);
                    alreadyChangedBackground = false;

                    if (getView() != null) {
                        // Hides the no-results message when the query is cleared, so a stale
                        // message for the old query does not stay on screen.
                        TextView emptyView = (TextView) getView().findViewById(R.id.emptyView);
                        if (emptyView != null) {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Typing "a" then "ab" calls setBackgroundTransparent(false) only for "a"; the
                    // flag skips it for "ab".
                    if (!alreadyChangedBackground) {
                        alreadyChangedBackground = true;
                        setBackgroundTransparent(false);
                    }
                }
            }
        });
        setListAdapter(adapter);

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the background to match the current text, e.g. coming back with "abc" still
        // typed keeps the opaque app_bg.
        Utilities.showKeyboard(searchBar);
        setBackgroundTransparent(searchBar.getText().length() == 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        Utilities.hideKeyboard(searchBar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the controller and the adapter together with the view.
        searchController.cleanUp();
        adapter.cleanUp();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // A result with no thread is a group; a result with a thread opens
        // SearchThreadResultActivity, also carrying the message id when a message matched.
        MessageSearchResults.SearchResult result = (MessageSearchResults.SearchResult) l.getItemAtPosition(position);
        Intent intent;
        FragmentActivity activity = getActivity();

        if (result.thread == null) {
            GroupDB groupDb = result.group;
            GroupType groupType = GroupType.fromApiString(groupDb.getType());
            // Fast-chat groups skip the workspace screen and open their general discussion thread
            // directly, while every other group type opens WorkspaceActivity with the group id.
            if (GroupType.FAST_CHAT_GROUP_TYPES.contains(groupType)) {
                // The thread id is read into the intent before the realm is closed, since managed
                // Realm objects cannot be read after their Realm closes.
                Realm realm = RealmLogger.getInstance();
                ThreadDB thread = Group.getGeneralDiscussionThread(realm, groupDb.get_id());
                intent = new OpenThreadIntent(activity, groupType)
                        .withId(thread.get_id());
                RealmLogger.close(realm);
            } else {
                intent = new Intent(activity, WorkspaceActivity.class);
                intent.putExtra("com.syvavia.eko.GROUP_ID", groupDb.get_id());
            }
        } else {
            intent = new Intent(activity, SearchThreadResultActivity.class);
            intent.putExtra("com.syvavia.eko.THREAD_ID", result.thread.get_id());
            if (result.message != null) {
                intent.putExtra("com.syvavia.eko.MESSAGE_ID", result.message.get_id());
            }

        }
        getActivity().startActivity(intent);
    }

    private void search(String search) {
        // An empty query never reaches the controller; the list is emptied and nothing else
        // changes.
        if (search.length() == 0) {
            clearAdapter();
            return;
        }
        setBackgroundTransparent(false);

        // Shown until the first progress callback, which hides it even if stillSearching is true.
        progressBar.setVisibility(View.VISIBLE);
        searchController.performSearch(search, group, new MessageSearchResults.SearchResultCallback() {
            @Override
            public void progress(String search, ArrayList<MessageSearchResults.SearchResult> messages, boolean stillSearching) {
                // This callback can run more than once, per stillSearching. Each call replaces the
                // whole result list, and the first call hides the progress bar even while the
                // search continues.
                // A reply that arrives after the query was cleared is ignored.
                if (searchBar.getText().length() == 0)
                    return;
                // The no-results text is formatted with the query as it is now, e.g. "foo" when
                // the bar holds "foo".
                if (messages.size() == 0) {
                    emptyView.setText(String.format(getString(R.string.general_no_results), searchBar.getText()));
                    emptyView.setVisibility(View.VISIBLE);
                } else
                    emptyView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                setMessageResults(messages);
            }
        });
    }

    private void setMessageResults(List<MessageSearchResults.SearchResult> messages) {
        // Notifications are paused so that clear and addAll don't each redraw the list; the single
        // notifyDataSetChanged at the end does it once.
        adapter.setNotifyOnChange(false);
        adapter.clear();
        adapter.addAll(messages);
        adapter.notifyDataSetChanged();
    }


    private void setBackgroundTransparent(final boolean isTransparent) {
        // The listener is replaced on every call and captures isTransparent, so a tap on the
        // background cancels only while the translucent state, meaning an empty query, is showing.
        searchBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTransparent && delegate != null) {
                    delegate.cancelSearch();
                }
            }
        });
        if (isTransparent)
            searchBackground.setImageResource(R.color.dark_translucent);
        else
            searchBackground.setImageResource(R.color.app_bg);
    }

    /**
     * Clearing the text fires the TextWatcher, which empties the list, hides the clear button and
     * makes the background translucent again.
     */
    private void clearSearch() {
        searchBar.getText().clear();
    }

    /**
     * Empties the list and redraws it immediately; used by search when the query becomes empty.
     */
    protected void clearAdapter() {
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Implemented by the host and called when the back arrow or the translucent background is
     * tapped.
     */
    public interface OnSearchResultDelegate {
        void cancelSearch();
    }
}

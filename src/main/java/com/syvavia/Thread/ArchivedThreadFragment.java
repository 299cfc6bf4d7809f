/*
 * Fragment form of the archived thread list for one group, which arrives through newInstance
 * arguments. Its view setup mirrors the activity: onViewCreated builds a fresh collection and
 * adapter, wires the list, registers on the collection's event buses and then loads, while
 * onDestroyView tears all of it down again. So each time the view is recreated, a new collection
 * and adapter are built and loaded from scratch. Long-press actions unarchive or, after
 * confirmation, delete any thread except the general discussion one.
 */
package com.syvavia.Thread;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.syvavia.App.EkoFragment;
import com.syvavia.App.RealmLogger;
import com.syvavia.Collections.ArchivedThreadCollection;
import com.syvavia.EventBus.QueryState;
import com.syvavia.Group.Threads.WorkspaceListView;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.data.message.datastore.local.MessageLocalDataStoreImpl;
import com.syvavia.data.message.datastore.remote.MessageRemoteDataStoreImpl;
import com.syvavia.data.message.repository.MessageRepositoryImpl;
import com.syvavia.domain.message.single.MessageDBObjectUC;
import com.syvavia.eko.Fragments.ConfirmDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.realm.MessageDBGetter;

public class ArchivedThreadFragment extends EkoFragment {

    private ArchivedThreadAdapter mAdapter;
    private ArchivedThreadCollection mThreadCollection;

    @BindView(R.id.listView)
    ArchivedThreadListView mListView;
    @BindView(R.id.no_archived_topics_textview)
    TextView mEmptyTextView;

    /**
     * Only construction path that sets the group id argument that onViewCreated reads; a plain
     * constructor leaves getArguments() null.
     */
    public static ArchivedThreadFragment newInstance(String groupId) {

        Bundle args = new Bundle();
        args.putString("com.syvavia.eko.GROUP_ID", groupId);
        ArchivedThreadFragment fragment = new ArchivedThreadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the id stored by newInstance under the same key.
        final String groupId = getArguments().getString("com.syvavia.eko.GROUP_ID");

        // Collection and adapter belong to the view's lifetime, not the fragment's, and are
        // released in onDestroyView.
        mThreadCollection = new ArchivedThreadCollection(RealmLogger.getInstance());
        mAdapter = new ArchivedThreadAdapter(getContext(), RealmLogger.getInstance(), mThreadCollection);

        // ListView
        mListView.setThreadListDelegate(mDelegate);
        mListView.setAdapter(mAdapter);
        // Makes a long press on a row call onCreateContextMenu with the row's position in
        // AdapterContextMenuInfo.
        registerForContextMenu(mListView);

        // CollectionViews
        mThreadCollection.queryStateEventBus.register(this);
        mThreadCollection.itemsUpdated.register(this);
        // Loading starts after both bus registrations so results from this load reach the handlers
        // below.
        mThreadCollection.setupAndLoadInitialDataWithGroup(groupId);
    }

    @Override
    protected int getFragmentLayoutRes() {
        // Layout resource this fragment reports to its base class.
        return R.layout.fragment_archived_thread;
    }

    private void refreshData() {

        // For example 0 rows shows the empty text and hides the list; any row count above zero
        // shows the list, and INVISIBLE keeps both views' layout space.
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mEmptyTextView.setVisibility(View.INVISIBLE);
            mListView.setVisibility(View.VISIBLE);

        } else {
            mEmptyTextView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The Boolean payload is ignored; any such event only re-checks the adapter count.
     */
    public void onEventMainThread(Boolean o) {
        refreshData();
    }

    public void onEventMainThread(QueryState o) {

        // The list footer follows the state only while the adapter has rows and the state is not
        // NoItems; otherwise the empty text is shown and the footer forced to NoItems.
        if (o != QueryState.NoItems && mAdapter.getCount() != 0) {
            mEmptyTextView.setVisibility(View.GONE);
            mListView.setFooter(o);

        } else {
            mEmptyTextView.setVisibility(View.VISIBLE);
            mListView.setFooter(QueryState.NoItems);
        }
    }

    //region Context menu actions

    private ThreadDB getThreadAt(ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Returns null unless the menu info is adapter info and the item at its position is a
        // ThreadDB.
        if (contextMenuInfo instanceof AdapterView.AdapterContextMenuInfo) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)contextMenuInfo;
            Object object = mListView.getItemAtPosition(info.position);
            if (object instanceof ThreadDB) {
                return (ThreadDB)object;
            }
        }
        return null;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        ThreadDB threadDB = getThreadAt(menuInfo);
        if (threadDB == null) {
            return;
        }
        // The wrapper is built only to exclude the general discussion thread from both actions.
        com.syvavia.Models.Thread thread = new com.syvavia.Models.Thread(RealmLogger.getInstance(), threadDB);
        if (!thread.isGeneralDiscussionThread()) {
            // Item ids are the string resource ids, matched again in onContextItemSelected.
            menu.add(R.string.general_unarchive_topic, R.string.general_unarchive_topic, Menu.NONE, R.string.general_unarchive_topic);
            menu.add(R.string.general_delete_topic, R.string.general_delete_topic, Menu.NONE, R.string.general_delete_topic);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        int chosenItem = item.getItemId();

        // The thread is looked up again from the selected item's own menu info.
        if (R.string.general_unarchive_topic == chosenItem) {
            unarchiveThread(getThreadAt(item.getMenuInfo()));
            return true;
        } else if(R.string.general_delete_topic == chosenItem) {
            deleteThread(getThreadAt(item.getMenuInfo()));
            return true;
        } else {
            return super.onContextItemSelected(item);
        }
    }

    private void unarchiveThread(ThreadDB threadDB) {
        mThreadCollection.setArchiveState(threadDB.get_id(), false);
    }

    private void deleteThread(final ThreadDB threadDB) {

        // Only a confirmed dialog deletes; the fragment manager is handed to the collection along
        // with the thread id.
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogCallback() {
            @Override
            public void run(boolean confirmed) {
                if (confirmed) {
                    mThreadCollection.deleteThread(threadDB.get_id(), getFragmentManager());
                }
            }
        }, getString(R.string.general_deleting_a_topic), getString(R.string.general_delete));
        fragment.show(getFragmentManager(), "com.syvavia.eko.ConfirmDialog");
    }

    //endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAdapter.cleanUp();
        // Bus registrations end with the view so events no longer touch released views.
        mThreadCollection.queryStateEventBus.unregister(this);
        mThreadCollection.itemsUpdated.unregister(this);
        mThreadCollection.cleanUp();
    }

    private final WorkspaceListView.ThreadListFragmentDelegate mDelegate = new WorkspaceListView.ThreadListFragmentDelegate() {
        @Override
        public void didScrollListToBottom() {
            // Reaching the bottom of the list asks the collection for older archived threads.
            mThreadCollection.loadMoreOldThreads();
        }

        @Override
        public void didClickAvatar(String userId) {
            ContactProfileActivity.startInstance(getContext(), userId);
        }

        @Override
        public void didClickImage(String messageId) {
            // Taps without a message id do nothing.
            if (TextUtils.isEmpty(messageId)) {
                return;
            }
            // Finds the tapped message by id, then opens the search result screen at that
            // message's thread id and message id.
            MessageDBObjectUC messageDBObjectUC = new MessageDBObjectUC(new MessageRepositoryImpl(new MessageLocalDataStoreImpl(),
                    new MessageRemoteDataStoreImpl()));
            MessageDB messageDB = messageDBObjectUC.execute(MessageDBGetter.with()._idEqualTo(messageId));
            Intent intent = new Intent(getContext(), SearchThreadResultActivity.class);
            intent.putExtra("com.syvavia.eko.THREAD_ID", messageDB.getTid());
            intent.putExtra("com.syvavia.eko.MESSAGE_ID", messageId);
            startActivity(intent);
        }

        @Override
        public void didClickThread(String threadId) {
            final OpenThreadIntent openThreadIntent = new OpenThreadIntent(getContext()).withId(threadId);
            startActivity(openThreadIntent);
        }
    };
}

/*
 * Shows the archived threads of one group in a list, backed by an ArchivedThreadCollection that
 * loads the data and an ArchivedThreadAdapter that renders rows from that same collection.
 * onCreate reads the group id from the launching intent, wires the list and registers this
 * activity on the collection's two event buses before starting the initial load, so events from
 * that load can reach it. Those events switch between the list and an empty-state text and set the
 * list footer. A long press offers unarchive and delete for any thread except the general
 * discussion one, and onDestroy unregisters and releases the adapter and collection.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.Fragments.ConfirmDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenArchivedThreadIntent;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.realm.MessageDBGetter;

public class ArchivedThreadActivity extends BaseActivity {

    /**
     * Adapter and collection are created together in onCreate, share one collection instance and
     * are both cleaned up in onDestroy.
     */
    private ArchivedThreadAdapter mAdapter;
    private ArchivedThreadCollection mThreadCollection;

    @BindView(com.ekocustom.cppc.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.listView)
    ArchivedThreadListView mListView;
    @BindView(R.id.no_archived_topics_textview)
    TextView mEmptyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archived_thread);
        ButterKnife.bind(this);

        // The group id is not used directly here; it only scopes the collection's initial load.
        final String groupId = OpenArchivedThreadIntent.getGroupId(getIntent());
        mThreadCollection = new ArchivedThreadCollection(RealmLogger.getInstance());
        mAdapter = new ArchivedThreadAdapter(this, RealmLogger.getInstance(), mThreadCollection);

        //ToolBar
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme supplies no action bar, so the up arrow
        // is enabled only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // ListView
        mListView.setThreadListDelegate(mDelegate);
        mListView.setAdapter(mAdapter);
        // After this call a long press on a row calls onCreateContextMenu with
        // AdapterContextMenuInfo carrying that row's position.
        registerForContextMenu(mListView);

        // CollectionViews
        mThreadCollection.queryStateEventBus.register(this);
        mThreadCollection.itemsUpdated.register(this);
        // The load starts only after both registrations so the first results trigger the handlers
        // below.
        mThreadCollection.setupAndLoadInitialDataWithGroup(groupId);
    }

    private void refreshData() {

        // INVISIBLE keeps each view's layout space, unlike the GONE used in the QueryState
        // handler; for example 0 rows shows the empty text and hides the list, 3 rows does the
        // reverse.
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mEmptyTextView.setVisibility(View.INVISIBLE);
            mListView.setVisibility(View.VISIBLE);

        } else {
            mEmptyTextView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The Boolean value is ignored: any such event just re-checks the adapter count and updates
     * visibility.
     */
    public void onEventMainThread(Boolean o) {
        refreshData();
    }

    public void onEventMainThread(QueryState o) {

        // Both conditions must hold to show the list footer; for example a state other than
        // NoItems while the adapter still has 0 rows shows the empty text and forces the NoItems
        // footer.
        if (o != QueryState.NoItems && mAdapter.getCount() != 0) {
            mEmptyTextView.setVisibility(View.GONE);
            mListView.setFooter(o);

        } else {
            mEmptyTextView.setVisibility(View.VISIBLE);
            mListView.setFooter(QueryState.NoItems);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //region Context menu actions

    private ThreadDB getThreadAt(ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Maps a long-pressed row back to its ThreadDB; returns null when the menu info is not
        // adapter info or the item at that position is not a ThreadDB.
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
        // Rows that are not threads get no menu items, so no context menu actions appear for them.
        if (threadDB == null) {
            return;
        }
        // The ThreadDB is wrapped in a Thread only to ask whether it is the general discussion
        // thread, which cannot be unarchived or deleted from here.
        com.syvavia.Models.Thread thread = new com.syvavia.Models.Thread(RealmLogger.getInstance(), threadDB);
        if (!thread.isGeneralDiscussionThread()) {
            // The string resource id serves as group id, item id and title, and
            // onContextItemSelected matches on that same id.
            menu.add(R.string.general_unarchive_topic, R.string.general_unarchive_topic, Menu.NONE, R.string.general_unarchive_topic);
            menu.add(R.string.general_delete_topic, R.string.general_delete_topic, Menu.NONE, R.string.general_delete_topic);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        int chosenItem = item.getItemId();

        // The thread is resolved again from the item's menu info instead of being stored when the
        // menu was built.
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
        // Passing false sets the thread's archive state off; the collection carries out the
        // change.
        mThreadCollection.setArchiveState(threadDB.get_id(), false);
    }

    private void deleteThread(final ThreadDB threadDB) {

        // Deletion waits for the confirm dialog; the callback receives whether the user confirmed
        // and only true deletes the thread.
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogCallback() {
            @Override
            public void run(boolean confirmed) {
                if (confirmed) {
                    mThreadCollection.deleteThread(threadDB.get_id(), getSupportFragmentManager());
                }
            }
        }, getString(R.string.general_deleting_a_topic), getString(R.string.general_delete));
        // The tag identifies the dialog within the fragment manager.
        fragment.show(getSupportFragmentManager(), "com.syvavia.eko.ConfirmDialog");
    }

    //endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdapter.cleanUp();
        // Unregistering stops further bus events from reaching this activity's views before the
        // collection itself is cleaned up.
        mThreadCollection.queryStateEventBus.unregister(this);
        mThreadCollection.itemsUpdated.unregister(this);
        mThreadCollection.cleanUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks visibility every time the screen returns to the foreground.
        refreshData();
    }

    /**
     * Callbacks from the list view: scrolling to the bottom pages in older threads, and taps open
     * a profile, an image's message or a thread.
     */
    private final WorkspaceListView.ThreadListFragmentDelegate mDelegate = new WorkspaceListView.ThreadListFragmentDelegate() {
        @Override
        public void didScrollListToBottom() {
            mThreadCollection.loadMoreOldThreads();
        }

        @Override
        public void didClickAvatar(String userId) {
            ContactProfileActivity.startInstance(ArchivedThreadActivity.this, userId);
        }

        @Override
        public void didClickImage(String messageId) {
            // An empty or null message id ignores the tap.
            if (TextUtils.isEmpty(messageId)) {
                return;
            }
            // The use case looks up the message row by id through a repository combining local and
            // remote data stores; its thread id and the message id then open
            // SearchThreadResultActivity at that message.
            MessageDBObjectUC messageDBObjectUC = new MessageDBObjectUC(new MessageRepositoryImpl(new MessageLocalDataStoreImpl(),
                    new MessageRemoteDataStoreImpl()));
            MessageDB messageDB = messageDBObjectUC.execute(MessageDBGetter.with()._idEqualTo(messageId));
            Intent intent = new Intent(ArchivedThreadActivity.this, SearchThreadResultActivity.class);
            intent.putExtra("com.syvavia.eko.THREAD_ID", messageDB.getTid());
            intent.putExtra("com.syvavia.eko.MESSAGE_ID", messageId);
            startActivity(intent);
        }

        @Override
        public void didClickThread(String threadId) {
            // OpenThreadIntent is built with this activity as context and the tapped thread's id.
            final OpenThreadIntent openThreadIntent = new OpenThreadIntent(ArchivedThreadActivity.this).withId(threadId);
            startActivity(openThreadIntent);
        }
    };
}

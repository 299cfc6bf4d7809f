/*
 * Pages the account's network contacts, or the users carrying one tag, from Realm to an adapter
 * while splicing server pages into the account's contact list. Setup loads the first AccountDB,
 * attaches a change listener that posts to itemsUpdated, picks the local list to show and sends
 * GET_NETWORK_CONTACTS. The request's observer updates the paging flags, and handleServerData
 * replaces one page window of the contacts in an asynchronous transaction. recordsToDisplay caps
 * what userCount exposes, loadingUsers blocks overlapping loads, and queryStateEventBus reports
 * querying and end-of-list states.
 */
package com.syvavia.Collections;

import com.syvavia.App.RealmLogger;
import com.syvavia.EventBus.QueryState;
import com.syvavia.Models.AccountDB;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;
import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.network.request.EkoSpiceBaseObserver;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.realm.AccountDBGetter;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.Sort;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public class UserCollection {
    private static final int recordsPerPage = 25;

    Realm realm;
    private RealmChangeListener realmChangeListener;
    AccountDB accountDB;
    /**
     * Starts as an empty unmanaged list so counts work before setup, which replaces it with the
     * contacts list or a tag query.
     */
    List<UserDB> users = new RealmList<>();
    private int recordsToDisplay;
    private String tagId;
    private AtomicBoolean noMoreUsers = new AtomicBoolean(false);
    private AtomicBoolean noItems = new AtomicBoolean(false);
    private AtomicBoolean loadingUsers = new AtomicBoolean(false);

    public EventBus itemsUpdated;
    public EventBus queryStateEventBus;
    private volatile boolean cleanedUp = false;
    /**
     * Set when loadMoreUsers has already widened the cap from cached rows, so the observer does
     * not widen it again.
     */
    private volatile boolean addedRecords = false;

    public UserCollection() {
        itemsUpdated = new EventBus();
        queryStateEventBus = new EventBus();
    }

    public void cleanUp() {
        cleanedUp = true;
        RealmLogger.removeRealmChangeListener(accountDB, realmChangeListener);
    }

    // ----------------------------------
    // used by Observer
    // ----------------------------------
    public void handleServerData(JSONArray result, int startOfNewAction, int requestedCount) {

        // Even with nothing to write, loadingUsers is cleared, which posts the end-of-list state
        // the observer has just computed.
        if (result.length() == 0 || cleanedUp) {
            setLoadingUsers(false);
            return;
        }

        RealmUtil.BetterTransaction transaction = new RealmUtil.BetterTransaction() {
            @Override
            public void execute(Realm realm) throws Exception {

                //we need to remove and replace old list
                AccountDB accountdb = AccountDBGetter.with().first().get(realm);

                // support for pagination
                int deleteCount = requestedCount;
                // Up to requestedCount entries from startOfNewAction are removed, each removal
                // shifting the next entry into the same index: with 60 contacts, start 25 and
                // count 25, indexes 25 to 49 go and 35 remain.
                final RealmList<UserDB> contacts = accountdb.getNetworkContacts();
                while (deleteCount > 0 && startOfNewAction < contacts.size()) {
                    contacts.remove(startOfNewAction);
                    deleteCount--;
                }

                //we insert data
                for (int i = result.length() - 1; i >= 0; i--) {
                    UserDB thisUser = User.createOrUpdate(realm, result.optJSONObject(i)).db;
                    // Walking the reply backwards while inserting at one index leaves it in reply
                    // order, so ten users land at indexes 25 to 34.
                    contacts.add(startOfNewAction, thisUser);
                }

                itemsUpdated.post(true);
                setLoadingUsers(false);

            }
        };

        RealmUtil.executeTransactionAsync(RealmLogger.getConfig(), transaction);
    }

    // ----------------------------------
    // interface for controllers to use
    // ----------------------------------
    public void setupAndLoadInitialData(Realm realm) {
        // Sends skip 0 and the page size; tagId keeps any value stored by an earlier tagged call.
        setupAndLoadInitialData(realm, new Object[]{0, recordsPerPage});
    }

    public void setupAndLoadInitialData(Realm realm, String tagId) {
        this.tagId = tagId;
        setupAndLoadInitialData(realm, new Object[]{0, recordsPerPage, tagId});
    }

    protected List<UserDB> queryInitialUserData(String tagId) {
        if (tagId != null) {
            // All users with the tag, sorted ascending by first name, last name, then email.
            return realm.where(UserDB.class).equalTo("tags._id", tagId).sort(new String[]{"firstname", "lastname", "email"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING}).findAll();
        } else {
            return this.accountDB.getNetworkContacts();
        }
    }

    private void setupAndLoadInitialData(Realm realm, Object[] params) {
        this.realm = realm;
        realmChangeListener = changed -> {
            if (!cleanedUp)
                itemsUpdated.post(true);
        };

        //set up objects for listening to realm object updates
        accountDB = AccountDBGetter.with().first().get(realm);
        RealmLogger.addRealmChangeListener(accountDB, realmChangeListener);

        //load initial values from realm
        if (accountDB != null) {

            this.users = this.queryInitialUserData(this.tagId);
        }

        // Cached rows are announced at once, though on first setup userCount shows none until
        // recordsToDisplay grows from 0.
        if (this.users != null && this.users.size() > 0)
            itemsUpdated.post(true);

        //make request for network contacts
        this.setLoadingUsers(true);
        EkoSpiceExecutor.INSTANCE.execute(UserRequestAction.GET_NETWORK_CONTACTS.toRequest().params(params))
                .subscribe(new NetworkContactsRequestObserver(0));
    }

    public void loadMoreUsers() {

        loadMoreUsers(recordsToDisplay, recordsPerPage);
    }

    public void loadMoreUsersFromTagId(String tagId) {
        loadMoreUsers(recordsToDisplay, recordsPerPage, tagId);
    }

    /**
     * params go to the server as given; their first value was read before the cap grows below, so
     * it is this page's skip.
     */
    private void loadMoreUsers(Object... params) {

        if (noMoreUsers.get() || loadingUsers.get())
            return;

        addedRecords = false;
        setLoadingUsers(true);
        // Kept from before the cap grows so the reply replaces the page that was requested.
        int queryIndex = recordsToDisplay;

        // When more rows are cached than shown, a page is revealed now: 25 shown and 40 cached
        // raise the cap to 50.
        if (this.users.size() > recordsToDisplay) {
            int newRecordCount = this.recordsToDisplay + recordsPerPage;
            recordsToDisplay = newRecordCount;
            itemsUpdated.post(true);
            addedRecords = true;
        }

        EkoSpiceExecutor.INSTANCE.execute(UserRequestAction.GET_NETWORK_CONTACTS.toRequest().params(params)).subscribe(new NetworkContactsRequestObserver(queryIndex));
    }

    // ----------------------------------
    // interface for adapter to use
    // ----------------------------------
    public UserDB userForIndex(int position) {
        return users.get(position);
    }

    public int userCount() {

        return this.users == null ? 0 : Math.min(this.users.size(), recordsToDisplay);
    }

    // ----------------------
    // Inner classes
    // ---------------------
    public class NetworkContactsRequestObserver extends EkoSpiceBaseObserver {
        private int contactsQueryIndex = 0;

        public NetworkContactsRequestObserver(int contactsQueryIndex) {
            super();
            this.contactsQueryIndex = contactsQueryIndex;
        }

        @Override
        public void onNext(RxRpcCallback.Result result) {

            if (result.getResult1().isPresent()) {
                //if we added records we shan't perform this operation as it will be repeated
                if (!addedRecords) {
                    recordsToDisplay += recordsPerPage;
                }

                JSONArray response = (JSONArray) result.getResult1().get();
                // Both flags are set before handleServerData because its empty-reply path, like
                // its transaction at the end, clears loading and reads them: an empty first page
                // gives NoItems, a short later page NoMoreOldItems.
                noItems.set(response.length() == 0 && recordsToDisplay == recordsPerPage);
                noMoreUsers.set(response.length() < recordsPerPage);
                handleServerData(response, contactsQueryIndex, 25);
            } else {
                // No payload: loading is cleared and the cap is left unchanged.
                setLoadingUsers(false);
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            setLoadingUsers(false);
        }
    }

    // -----------------
    // Private methods
    // -----------------

    // --------------------
    // Handle query states
    // --------------------
    private void setLoadingUsers(boolean loadingUsers) {
        this.loadingUsers.set(loadingUsers);
        if (loadingUsers) {
            queryStateEventBus.post(QueryState.Querying);
        } else {

            // The end of the list is reported as NoItems when the first page held no entries,
            // and as NoMoreOldItems otherwise.
            if (noMoreUsers.get()) {
                if (noItems.get()) {
                    queryStateEventBus.post(QueryState.NoItems);
                } else {
                    queryStateEventBus.post(QueryState.NoMoreOldItems);
                }
            } else {
                queryStateEventBus.post(QueryState.NotQuerying);
            }
        }
    }

}

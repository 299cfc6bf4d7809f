/*
 * Pages one thread's unlock messages from Realm to an adapter while fetching the same pages from
 * the server. Setup registers a Realm change listener, runs a live query for MessageDB rows with
 * the thread's tid and the UNLOCK type key sorted descending, and sends a QUERY_UNLOCK request.
 * The request's observer writes the reply in an asynchronous transaction, and each commit makes
 * the listener post to itemsUpdated. recordToDisplay caps the rows the adapter sees, and
 * queryStateEventBus reports whether a request is in flight.
 */
package com.syvavia.Collections;

import com.syvavia.App.RealmLogger;
import com.syvavia.EventBus.QueryState;
import com.syvavia.Models.Message;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.MessageType;
import com.syvavia.Stream.requests.MessageRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.network.request.EkoSpiceBaseObserver;
import com.syvavia.network.request.EkoSpiceExecutor;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public class UnlockCommentCollection{
    private static final int recordsPerPage = 15;
    private Realm realm;
    private RealmChangeListener realmChangeListener;
    /**
     * Rows exposed to the adapter; it stays 0 until the first server reply, so before then
     * messageCount is 0 and loadMoreMessages does nothing.
     */
    private int recordToDisplay = 0;

    AtomicBoolean loadingNewMessages = new AtomicBoolean(false);
    private AtomicBoolean noItems = new AtomicBoolean(false);
    private AtomicBoolean noMoreOldThreads = new AtomicBoolean(false);

    String threadId;
    RealmResults<MessageDB> messages;
    String sortOption="score";

    public EventBus itemsUpdated;
    public EventBus queryStateEventBus;

    public UnlockCommentCollection(Realm realm, String threadId) {
        this.realm = realm;
        this.threadId = threadId;
        itemsUpdated = new EventBus();
        queryStateEventBus = new EventBus();
    }

    // ----------------------------------
    // used by QueryUnlockRequestObserver
    // ----------------------------------
    public void cleanUp() {
        RealmLogger.removeRealmChangeListener(realm, realmChangeListener);
    }

    /**
     * Writes go through an asynchronous transaction on the shared configuration, and the realm
     * given to execute is the transaction's own instance, not the realm field; an empty array
     * writes nothing.
     */
    public void handleServerData(JSONArray result) {
        if (result.length() == 0) return;

        RealmUtil.BetterTransaction transaction = new RealmUtil.BetterTransaction() {
            @Override
            public void execute(Realm realm) throws Exception {
                //we insert data
                for (int i = 0; i < result.length(); i++) {
                    Message.createOrUpdate(realm, result.optJSONObject(i));
                }
            }
        };

        RealmUtil.executeTransactionAsync(RealmLogger.getConfig(), transaction);
    }


    // ----------------------------------
    // interface for controllers to use
    // ----------------------------------

    public void setupAndLoadInitialDataWithThread( String sortOption) {
        this.sortOption = sortOption;
        realmChangeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object element) {
                itemsUpdated.post(true);
            }
        };

        realm.addChangeListener(realmChangeListener);

        messages = realm.where(MessageDB.class).equalTo("tid", threadId).equalTo("type", MessageType.UNLOCK.getApiKey())
                .sort(sortOption, Sort.DESCENDING).findAll();

        //show what is already displayed
        if(recordToDisplay > 0){
            // On a repeat setup with rows already shown, they are announced at once instead of
            // after the server reply.
            itemsUpdated.post(true);
        }

        //make request for unlock messages
        Map<String, Object> query = new HashMap<>();
        query.put("tid", threadId);

        Map<String, Object> option = new HashMap<>();
        option.put("limit", recordsPerPage);
        // Skip equals the rows already shown, so the first call asks for rows 0 to 14.
        option.put("skip", this.recordToDisplay);
        option.put("sort", sortOption);

        EkoSpiceExecutor.INSTANCE.execute(MessageRequestAction.QUERY_UNLOCK.toRequest().params(query, option)).subscribe(new QueryUnlockRequestObserver());
    }

    public void loadMoreMessages() {

        if(loadingNewMessages.get() || recordToDisplay <= 0) return;

        setLoadingNewMessages(true);

        //make request for unlock messages
        Map<String, Object> query = new HashMap<>();
        query.put("tid", threadId);

        Map<String, Object> option = new HashMap<>();
        option.put("limit", recordsPerPage);
        // The skip is boxed into the map now, so the increment below does not change the page
        // requested.
        option.put("skip", recordToDisplay);
        option.put("sort",this.sortOption);

        // The two sides differ only when the query holds more rows than are shown: with 15 shown
        // and 40 rows, 15 differs from min(40, 30) = 30, so the cap becomes 30 and, as 40 exceeds
        // it, an update is posted; with 15 shown and 15 rows nothing changes.
        if(this.messageCount() != Math.min(messages.size(), recordToDisplay + recordsPerPage)) {
            recordToDisplay += recordsPerPage;

            //if the actual number of messages in db is greater than to displayed. Lets show it to user so s/he doesn't have to wait.
            if(messages.size() > recordToDisplay )
                itemsUpdated.post(true);
        }

        EkoSpiceExecutor.INSTANCE.execute(MessageRequestAction.QUERY_UNLOCK.toRequest().params(query, option)).subscribe(new QueryUnlockRequestObserver());
    }


    // ----------------------------------
    // interface for adapter to use
    // ----------------------------------
    public int messageCount() {
        return messages == null ? 0 : Math.min(messages.size(),recordToDisplay);
    }

    public MessageDB messageForIndex(int position){
        // Needs the query from the setup call; positions index the full sorted results, not only
        // the capped count.
        return  messages.get(position);
    }

    public int count(){
        return  messages.size();
    }

    // ----------------------
    // Inner classes
    // ---------------------
    public class QueryUnlockRequestObserver extends EkoSpiceBaseObserver {

        @Override
        public void onNext(RxRpcCallback.Result result){

            if(result.getResult1().isPresent()) {
                // Only the first reply opens a page; later pages are opened by loadMoreMessages.
                if (recordToDisplay == 0) recordToDisplay = recordsPerPage;
                JSONArray response = (JSONArray) result.getResult1().get();
                handleServerData(response);
                noItems.set(response.length() == 1 && recordToDisplay == recordsPerPage);
                // A reply shorter than the 15-row page means no older messages remain.
                noMoreOldThreads.set(response.length() < recordsPerPage);
            }
            // Cleared even without a payload, so loadMoreMessages is not left blocked.
            setLoadingNewMessages(false);

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            setLoadingNewMessages(false);
        }
    }

    // -----------------
    // Private methods
    // -----------------
    private void setLoadingNewMessages(boolean loadingNewMessages){
        this.loadingNewMessages.set(loadingNewMessages);
        if (loadingNewMessages) {
            queryStateEventBus.post(QueryState.Querying);
        } else {
            queryStateEventBus.post(QueryState.NotQuerying);
        }
    }

}

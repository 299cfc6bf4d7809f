/*
 * Loads a group's picture, video and file messages a page at a time, reading the local Realm store
 * first and falling back to the server when the store holds too few. A page is requested by
 * raising the target count; the local query then copies the slice between the loaded count and the
 * target. A short slice triggers a server fetch, whose results are written to Realm before the
 * local query runs again. Listeners learn about new items through one event bus and about query
 * progress through another.
 */
package com.syvavia.Collections;

import com.syvavia.App.RealmLogger;
import com.syvavia.EventBus.QueryState;
import com.syvavia.Models.Message;
import com.syvavia.Models.MessageDB;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.network.request.EkoSpiceBaseObserver;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.realm.MessageDBGetter;
import com.syvavia.rx.ErrorConsumer;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

@Deprecated
public class GroupMediaCollection {

    private Realm realm;
    private String groupId;

    public EventBus itemsUpdated;
    public List<MessageDB> items;

    /**
     * The count of items already added; loading stops while it is not equal to
     * numberOfImagesToLoad.
     */
    private long numberOfImagesLoaded = 0;
    /**
     * The target count, raised by recordsPerPage for each further page.
     */
    private long numberOfImagesToLoad = 100;
    private int recordsPerPage = 100;
    /**
     * Set once a server reply holds fewer records than were still needed; afterwards short local
     * slices are accepted as they are.
     */
    private boolean noMoreOldImages = false;
    /**
     * Counts server records fetched for the current page, so the next server skip moves past them;
     * it is reset when a page completes.
     */
    private long serverRecordsFetched = 0;

    public EventBus queryStateEventBus;

    public GroupMediaCollection(Realm realm, String groupId) {
        this.realm = realm;
        this.groupId = groupId;

        itemsUpdated = new EventBus();
        queryStateEventBus = new EventBus();
    }

    /**
     * Only asks for a page once the last one filled completely and the server may still hold older
     * items. For example, after 100 of 100 loaded the target becomes 200.
     */
    public void loadMoreOldImages() {
        if (numberOfImagesLoaded == numberOfImagesToLoad) {
            if (!noMoreOldImages) {
                numberOfImagesToLoad += recordsPerPage;
                digestCollectionState();
            }
        }
    }

    /**
     * Must run before any page is loaded, because the load result is added to this list.
     */
    public void initializeForGroup() {
        items = new ArrayList<>();
        digestCollectionState();
    }

    /**
     * When loaded and target counts are equal there is nothing to fetch, so no query state is
     * posted.
     */
    private void digestCollectionState() {

        //First we make sure that numberOfImagesLoaded is smaller than the numberOfImagesToLoad
        if (numberOfImagesLoaded != numberOfImagesToLoad) {
            queryStateEventBus.post(QueryState.Querying);

            loadNextPageLocally();
        }
    }


    private void loadNextPageLocally() {

        // The local query selects unsynced, undeleted media messages of this group, newest first;
        // only the first result it emits is used.
        MessageDBGetter.with()
                .gidEqualTo(groupId)
                .typeIn(new String[] {"picture", "video", "file"})
                .syncStateEqualTo(0)
                .deletedEqualTo(false)
                .sortByCreated(Sort.DESCENDING)
                .acceptEmpty()
                .getAsync(realm)
                .firstOrError()
                .map(messages -> {
                    List<MessageDB> messageDBList = new ArrayList<>();
                    // Copies indices from the loaded count up to the target or the list end. For
                    // example, with 100 loaded, a target of 200 and 150 local messages, indices
                    // 100 to 149 are copied.
                    for (int i = (int) numberOfImagesLoaded; i < numberOfImagesToLoad && i < messages.size(); i++) {
                        messageDBList.add(messages.get(i));
                    }
                    return messageDBList;
                })
                .subscribe(messageDBList -> {
                    //Then we check if after the above loaded, we still are missing (recordsPerPage) number of pictures
                    if ((messageDBList.size() < recordsPerPage && !noMoreOldImages)) {
                        //We need to query from server now because it seems we can't find
                        //(recordsPerPage) amount of old pictures from our local store
                        loadNextPageFromServer();
                    } else {
                        // The count is taken from the list size, so a short final page leaves it
                        // below the target, and loadMoreOldImages does nothing after that.
                        items.addAll(messageDBList);
                        itemsUpdated.post(true);
                        numberOfImagesLoaded = items.size();
                        serverRecordsFetched = 0;

                        queryStateEventBus.post(QueryState.NotQuerying);
                    }
                }, new ErrorConsumer());
    }

    /**
     * Asks the server for one page of this group's undeleted media, sorted by last activity,
     * newest first.
     */
    private void loadNextPageFromServer() {
        String[] messageTypes = new String[] {"picture", "video", "file"};

        Map<Object, Object> typeQuery = new HashMap<>();
        typeQuery.put("$in", messageTypes);

        Map<Object, Object> deleteQuery = new HashMap<>();
        deleteQuery.put("$ne", true);

        Map<String, Object> query = new HashMap<>();
        query.put("gid", groupId);
        query.put("deleted", deleteQuery);
        query.put("type", typeQuery);

        Map<String, Object> sort = new HashMap<>();
        sort.put("lastActivity", -1);

        Map<String, Object> params = new HashMap<>();
        // The limit is one full page, whatever number is still missing.
        params.put("limit", recordsPerPage);
        // Skip equals the count already shown plus those already fetched for this page, so the server
        // returns the page after them.
        params.put("skip", numberOfImagesLoaded + serverRecordsFetched);
        params.put("sort", sort);

        EkoSpiceExecutor.INSTANCE.execute(GroupRequestAction.OLD_GET_MEDIA.toRequest()
                .params(query, params))
                .subscribe(new QueryMediaObserver());
    }

    public class QueryMediaObserver extends EkoSpiceBaseObserver {
        @Override
        public void onNext(RxRpcCallback.Result value) {
            // A result with no array leaves the state as it was and starts no further query.
            if (value.getResult1().isPresent()) {
                JSONArray messageData = (JSONArray) value.getResult1().get();

                // Fewer records than still needed means the server has no more. For example, with
                // 100 loaded and a target of 200, a reply of 60 sets the flag.
                if (messageData.length() < numberOfImagesToLoad - numberOfImagesLoaded) {
                    noMoreOldImages = true;
                    queryStateEventBus.post(QueryState.NoMoreOldItems);
                }

                //step 1: write sever data to Realm
                handleServerData(messageData);
                // The count grows even when the Realm write failed, because that failure is only
                // logged.
                serverRecordsFetched += messageData.length();

                //step 2: Now try again!
                digestCollectionState();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failed request posts Failed and stops the loop; the counts stay as they were.
            queryStateEventBus.post(QueryState.Failed);
        }
    }

    /**
     * Writes the server records through a Realm instance of its own, which is closed in finally
     * whatever the outcome.
     */
    private void handleServerData(JSONArray messageData) {
        Realm realm = null;

        try {
            realm = RealmLogger.getInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (int i = 0; i < messageData.length(); i++) {
                        JSONObject object = messageData.optJSONObject(i);
                        if (object != null) {
                            JSONObject message = object.optJSONObject("message");
                            JSONObject thread = object.optJSONObject("thread");

                            // Entries without both a message object and a thread object are
                            // skipped, and the rest are created or updated in a single
                            // transaction.
                            if (message != null && thread != null) {
                                Message.createOrUpdate(realm, message);
                                com.syvavia.Models.Thread.createOrUpdate(realm, thread);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Errors are logged and not rethrown, so the caller goes on to query the local store
            // again.
            Timber.e(e, e.getMessage());
        } finally {
            RealmLogger.close(realm);
        }
    }
}

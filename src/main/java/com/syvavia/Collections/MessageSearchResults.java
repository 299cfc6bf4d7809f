/*
 * Searches chat data for a term in two passes: first the local Realm database, then a server
 * request whose matches are written into Realm before the local search runs again. performSearch
 * records the term and optional group, answers from a small LRU cache when it can, and otherwise
 * passes local results from updateSearchResults to the callback before starting the request. The
 * request's observer stores the server matches through handleSearchResults and rebuilds the list
 * only if its term is still the latest. Both passes share the term, group and cache key fields, so
 * each new performSearch call redirects any later rebuild and cache write.
 */
package com.syvavia.Collections;

import android.text.TextUtils;
import android.util.LruCache;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Group;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.Message;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Stream.requests.SearchRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.network.request.EkoSpiceBaseObserver;
import com.syvavia.network.request.EkoSpiceExecutor;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class MessageSearchResults
{
    private static final String TAG = "MESSAGE_SEARCH_RESULT";
    /**
     * Used as the LruCache capacity; with the default entry size of one, results for at most five
     * keys are kept.
     */
    private static final int LOCAL_RECORDS_SEARCH_LIMIT = 5;
    /**
     * Either "group:<id>:<term>" or "all:<term>"; updateSearchResults caches under whatever key
     * the latest performSearch set.
     */
    private String memoizeKey;
    private String searchTerm;
    private Group group;
    /**
     * Set by cleanUp and checked by the request observer, so a reply arriving afterwards neither
     * writes to the closed Realm nor calls back; volatile makes the write visible to the observer
     * on whatever thread it runs.
     */
    private volatile boolean cleanedUp;
    private Realm        realm;

    LruCache<String, ArrayList<SearchResult>> memoizedResults;



    /**
     * A group-name match fills only group. A message match fills message, thread, group and the
     * neighbouring messages. A thread-name match fills thread and group, plus the thread's newest
     * message and the one before it when the thread has messages.
     */
    public static class SearchResult
    {
        public GroupDB   group;
        public ThreadDB  thread;
        public MessageDB message;
        public MessageDB messageAfter;
        public MessageDB messageBefore;
    }

    /**
     * Every call in this class passes an empty string as searchTerm and true as done.
     */
    public static abstract class SearchResultCallback
    {
        public abstract void progress(String searchTerm, ArrayList<SearchResult> results, boolean done);
    }

    final Comparator<SearchResult> searchResultComparator = new Comparator<SearchResult>()
    {
        @Override
        public int compare(SearchResult lhs, SearchResult rhs)
        {
            // Entries without a message sort first: Boolean.compare(false, true) is -1, and two
            // message-less entries compare equal.
            if(lhs.message == null || rhs.message == null)
                return Boolean.compare(lhs.message != null, rhs.message != null);
            // Otherwise the oldest comes first, reversing the newest-first order the queries
            // produced.
            return Long.compare(lhs.message.getCreated(), rhs.message.getCreated());
        }
    };

    public MessageSearchResults() {
        this.realm = RealmLogger.getInstance();

        memoizedResults = new LruCache<String, ArrayList<SearchResult>>(LOCAL_RECORDS_SEARCH_LIMIT);
    }

    public void cleanUp()
    {
        cleanedUp = true;
        clearResultCache();
        RealmLogger.close(realm);
    }

    public void clearResultCache()
    {
        memoizedResults.evictAll();
    }

    public void performSearch(String searchTerm, Group group, SearchResultCallback callback) {
        this.searchTerm = searchTerm;
        this.group = group;

        if(group != null) {
            // The group id keeps a group-scoped search and an all-groups search for the same term
            // in separate cache entries.
            memoizeKey = "group:" + group.db.get_id() + ":" + searchTerm;
        } else {
            memoizeKey = "all:" + searchTerm;
        }

        // A hit answers at once and skips both the local queries and the server request.
        ArrayList<SearchResult> cached = memoizedResults.get(memoizeKey);
        if (cached != null) {
            callback.progress("", cached, true);
            return;
        }

        // An empty or null term returns without calling back.
        if (TextUtils.isEmpty(searchTerm)) {
            return;
        }

        // Local results are delivered before the request goes out, so the caller gets an answer
        // right away that the server pass may later replace.
        ArrayList<SearchResult> localResults = updateSearchResults(searchTerm);
        if (this.searchTerm.equals(searchTerm)) {
            callback.progress("", localResults, true);
        }

        EkoSpiceExecutor executor = EkoSpiceExecutor.INSTANCE;
        executor.execute(
                SearchRequestAction.MESSAGES.toRequest().params(
                        searchTerm,
                        group != null ? group.db.get_id() : null
                )
            )
            .subscribe(new SearchMessagesRequestObserver(callback, searchTerm));
    }

    private class SearchMessagesRequestObserver extends
        EkoSpiceBaseObserver {

        private SearchResultCallback passedCallback;
        private String passedSearchTerm;

        public SearchMessagesRequestObserver(SearchResultCallback passedCallback, String passedSearchTerm) {
            super();

            this.passedCallback = passedCallback;
            this.passedSearchTerm = passedSearchTerm;
        }

        @Override
        public void onNext(RxRpcCallback.Result result) {
            // If there is no payload, or cleanUp has already run, nothing is stored or reported.
            if (!result.getResult1().isPresent() || cleanedUp) {
                return;
            }

            JSONArray results = (JSONArray) result.getResult1().get();
            // Stores the server matches in Realm so the local search below includes
            // them.
            handleSearchResults(realm, results);

            // searchTerm here is the outer field, i.e. the term most recently passed to
            // performSearch; results are rebuilt (and cached) only for it.
            if (searchTerm.equals(passedSearchTerm)) {
                passedCallback.progress("", updateSearchResults(passedSearchTerm), true);
            }
        }
    }

    /**
     * Reads only the local Realm, scoped by the group field. It collects group-name matches (only
     * when unscoped), text-message matches and thread-name matches, drops repeated message ids,
     * sorts the list and caches it.
     */
    ArrayList<SearchResult> updateSearchResults(String searchTerm)
    {
        HashSet<String> messageIdSet = new HashSet<String>();
        ArrayList<SearchResult> tempResults = new ArrayList<SearchResult>();
        RealmResults<MessageDB> messageResults;

        Timber.d("updateSearchResults %s", searchTerm);

        if (!TextUtils.isEmpty(searchTerm)) {
            // The term is trimmed only here, so the cache key and the server request keep the
            // untrimmed term.
            searchTerm = searchTerm.trim();
        }

        if (group != null) {
            messageResults = realm.where(MessageDB.class)
                .equalTo("deleted", false)
                .equalTo("gid", group.db.get_id())
                .equalTo("type", "text")
                .contains("data", searchTerm , Case.INSENSITIVE)
                .sort("created", Sort.DESCENDING)
                .findAll();
            Timber.d("updateSearchResults messageSearchResults %s", messageResults);
        } else {
            RealmResults<GroupDB> groups = realm.where(GroupDB.class)
                .contains("name", searchTerm, Case.INSENSITIVE)
                .sort("lastActivity", Sort.DESCENDING)
                .findAll();

            for (GroupDB groupDb : groups) {
                SearchResult searchResult = new SearchResult();
                searchResult.group = groupDb;
                tempResults.add(searchResult);
            }

            messageResults = realm.where(MessageDB.class)
                .equalTo("deleted", false)
                .equalTo("type", "text")
                .contains("data", searchTerm , Case.INSENSITIVE)
                .sort("created", Sort.DESCENDING)
                .findAll();
        }

        for (int i = 0; i < messageResults.size(); i++)
        {
            // The index counts rows examined, not results kept, so rows skipped for a missing
            // thread or group still count toward the 30.
            if (i >= 30)
                break; // Only fetch up to 30 local results

            MessageDB message = messageResults.get(i);
            ThreadDB thread = realm.where(ThreadDB.class)
                    .equalTo("_id", message.getTid())
                    .equalTo("isDeleted", false)
                    .findFirst();

            // This local shadows the Group field; inside the loop, group is the GroupDB found for
            // the thread, and after the loop the field is back in scope.
            GroupDB group = null;
            if (thread != null)
            {
                group = realm.where(GroupDB.class)
                        .equalTo("_id", thread.getGid())
                        .findFirst();
            }

            // A match is dropped if its thread is deleted or missing, or if its group is not in
            // Realm.
            if (group == null)
                continue;

            SearchResult searchResult = new SearchResult();
            searchResult.message = message;
            searchResult.thread = thread;
            searchResult.group = group;

            // This is the newest earlier message in the same thread, with no filter on the deleted
            // flag or the type.
            RealmResults<MessageDB> messageResultsBefore = realm.where(MessageDB.class)
                    .equalTo("tid", message.getTid())
                    .lessThan("created", message.getCreated())
                    .sort("created", Sort.DESCENDING)
                    .findAll();
            if (messageResultsBefore.size() > 0)
                searchResult.messageBefore = messageResultsBefore.first();

            // Sorted ascending, so first() is the message just after the match.
            RealmResults<MessageDB> messageResultsAfter = realm.where(MessageDB.class)
                    .equalTo("tid", message.getTid())
                    .greaterThan("created", message.getCreated())
                    .sort("created", Sort.ASCENDING)
                    .findAll();
            if (messageResultsAfter.size() > 0)
                searchResult.messageAfter = messageResultsAfter.first();

            if (!messageIdSet.contains(searchResult.message.get_id())) {
                messageIdSet.add(searchResult.message.get_id());
                tempResults.add(searchResult);
            }
        }

        RealmResults<ThreadDB> threadResults;

        // Here group is the field again, so thread-name matches get the same scope as message
        // matches.
        if (group != null) {
            threadResults = realm.where(ThreadDB.class)
                .equalTo("gid", group.db.get_id())
                .equalTo("isDeleted", false)
                .contains("name", searchTerm, Case.INSENSITIVE)
                .sort("lastActivity", Sort.DESCENDING)
                .findAll();
        } else {
            threadResults = realm.where(ThreadDB.class)
                .equalTo("isDeleted", false)
                .contains("name", searchTerm, Case.INSENSITIVE)
                .sort("lastActivity", Sort.DESCENDING)
                .findAll();
        }

        for (int i = 0; i < threadResults.size(); i++)
        {
            if (i >= 30)
                break; // Only fetch up to 30 local results

            ThreadDB thread = threadResults.get(i);

            GroupDB group = null;
            if (thread != null)
            {
                group = realm.where(GroupDB.class)
                        .equalTo("_id", thread.getGid())
                        .findFirst();
            }

            if (group == null)
                continue;

            SearchResult searchResult = new SearchResult();
            searchResult.thread = thread;
            searchResult.group = group;
            // The thread's newest message of any type or deleted state stands in as its preview,
            // so only the message before it is looked up.
            RealmResults<MessageDB> messageResults2 = realm.where(MessageDB.class)
                    .equalTo("tid", thread.get_id())
                    .sort("created", Sort.DESCENDING)
                    .findAll();

            if (messageResults2.size() > 0)
                searchResult.message = messageResults2.first();

            if (searchResult.message != null)
            {
                RealmResults<MessageDB> messageResultsBefore = realm.where(MessageDB.class)
                        .equalTo("tid", thread.get_id())
                        .lessThan("created", searchResult.message.getCreated())
                        .sort("created", Sort.DESCENDING)
                        .findAll();
                if (messageResultsBefore.size() > 0)
                    searchResult.messageBefore = messageResultsBefore.first();
                // A thread whose newest message was already added as a text match is not added
                // again.
                if (!messageIdSet.contains(searchResult.message.get_id()))
                {
                    messageIdSet.add(searchResult.message.get_id());
                    tempResults.add(searchResult);
                }
            }
            else
            {
                // Threads without messages skip the dedupe and sort to the front.
                tempResults.add(searchResult);
            }
        }

        // Collections.sort is stable, so message-less entries keep their insertion order:
        // group-name matches come first, then empty threads.
        Collections.sort(tempResults, searchResultComparator);

        // The server-pass rebuild replaces the local-only list under the same key.
        memoizedResults.put(memoizeKey, tempResults);

        return tempResults;
    }

    /**
     * Upserts each server match (message, thread, group and the first neighbour on each side) in a
     * single transaction. An empty array opens no transaction, and items that are not objects are
     * skipped.
     */
    private List<SearchResult> handleSearchResults(Realm realm, JSONArray results)
    {
        List<SearchResult> searchResults = new ArrayList<SearchResult>();
        if(results.length() > 0)
        {
            realm.beginTransaction();
            for(int i = 0; i < results.length(); i++)
            {
                JSONObject item = results.optJSONObject(i);
                if(item == null)
                    continue;

                SearchResult searchResult = new SearchResult();
                searchResult.message = Message.createOrUpdate(realm, item.optJSONObject("message")).db;
                searchResult.thread = com.syvavia.Models.Thread.createOrUpdate(realm, item.optJSONObject("thread")).db;
                searchResult.group = Group.createOrUpdate(realm, item.optJSONObject("group")).db;

                JSONArray beforeArray = item.optJSONArray("messagesBefore");
                // Only the first element of each neighbour array is stored.
                if(beforeArray.length() > 0)
                    searchResult.messageBefore = Message.createOrUpdate(realm, beforeArray.optJSONObject(0)).db;

                JSONArray afterArray = item.optJSONArray("messagesAfter");
                if(afterArray.length() > 0)
                    searchResult.messageAfter = Message.createOrUpdate(realm, afterArray.optJSONObject(0)).db;

                searchResults.add(searchResult);
            }
            realm.commitTransaction();
        }
        return searchResults;
    }
}

/*
 * Searches network contacts for a user picker and pages them into a contact adapter, also saving
 * each received page to a Realm database. loadMore requests the next page with the loaded count as
 * the skip offset, copies the returned contacts into Realm asynchronously, and hands the result to
 * a new observer. The observer keeps a page only when its echoed query text and skip match the
 * adapter's current state. It then appends the page, publishes the total through a subject and
 * refreshes the list.
 */
package com.syvavia.search.adapter;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.contacts.model.Contact;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.rx.BaseObserver;
import com.syvavia.search.model.SearchNetworkContactsResult;
import com.syvavia.search.model.SearchQuery;
import com.syvavia.search.request.SearchNetworkContactsRequest;
import com.google.common.base.Objects;
import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.RendererBuilder;

import rx.subjects.PublishSubject;

import timber.log.Timber;

public class UserPickerSearchRendererAdapter extends ContactSearchRendererAdapter {
    /**
     * Emits the total match count after each accepted page; as a PublishSubject it gives
     * subscribers only counts emitted after they subscribe.
     */
    private PublishSubject<Integer> resultSubject = PublishSubject.create();

    public UserPickerSearchRendererAdapter(RendererBuilder<Contact> rendererBuilder) {
        super(rendererBuilder);
    }

    public UserPickerSearchRendererAdapter(RendererBuilder<Contact> rendererBuilder, String initialQuery) {
        super(rendererBuilder, initialQuery);
    }

    public PublishSubject<Integer> subscribeResults() {
        return resultSubject;
    }

    @Override
    protected void loadMore() {
        AdapteeCollection<Contact> collection = getCollection();
        int currentSize = collection.size();

        // With an empty query, or once all matches are loaded, no request is made and the total is
        // left as it is.
        if (!isEmptyQuery() && currentSize < getTotalMatching()) {
            SearchNetworkContactsRequest request = SearchNetworkContactsRequest.create(getQuery(), currentSize);

            RoboSpice
                    .with(EkoSpiceManager.get())
                    .execute(request)
                    .first()
                    .map(result -> {
                        // The Realm write runs asynchronously, so the adapter may show the page
                        // before the contacts are stored; copyToRealmOrUpdate replaces stored
                        // contacts that share a primary key.
                        RealmUtil.executeTransactionAsync(RealmLogger.getConfig(),
                                realm -> realm.copyToRealmOrUpdate(result.getData()));
                        return result;
                    })
                    .subscribe(getObserver());
        }
    }

    private BaseObserver<SearchNetworkContactsResult> getObserver() {
        return new BaseObserver<SearchNetworkContactsResult>() {
            @Override
            public void onNext(SearchNetworkContactsResult searchNetworkContactsResult) {
                AdapteeCollection<Contact> collection = getCollection();

                SearchQuery searchRequest = searchNetworkContactsResult.getSearch();
                if (!Objects.equal(getQuery(), searchRequest.getText())) {
                    String err = String.format("query mismatch: search: %s return %s", getQuery(), searchRequest.getText());
                    Timber.e(new Exception(err), err);
                    return;
                }

                int currentSize = collection.size();
                if (!Objects.equal(currentSize, searchRequest.getSkip())) {
                    String err = String.format("current collection size mismatch: currentSize: %s skip %s", currentSize, searchRequest.getSkip());
                    Timber.e(new Exception(err), err);
                    return;
                }

                setTotalMatching(searchNetworkContactsResult.getTotalMatching());
                collection.addAll(searchNetworkContactsResult.getData());

                // The total is published after the page is already in the collection and before
                // the list is notified.
                resultSubject.onNext(searchNetworkContactsResult.getTotalMatching());
                notifyDataSetChanged();
            }
        };
    }
}

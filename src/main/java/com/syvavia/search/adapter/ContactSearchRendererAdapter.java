/*
 * Pages network contact search results for one query. With an empty query the list holds three
 * Contacts.PROXY rows and no request is ever made. Otherwise the first page is requested at once
 * and later pages when the last row is bound, each skipping as many contacts as the list holds.
 * Replies are appended only when their query text and skip match. An empty query leaves the total
 * unset, and errors are not forwarded to the total-matching stream.
 */
package com.syvavia.search.adapter;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.rx.BaseObserver;
import com.syvavia.search.model.SearchNetworkContactsResult;
import com.syvavia.search.model.SearchQuery;
import com.syvavia.search.request.SearchNetworkContactsRequest;
import com.google.common.base.Objects;
import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RendererBuilder;

import timber.log.Timber;

public class ContactSearchRendererAdapter extends SearchRendererAdapter<Contact> {

    public ContactSearchRendererAdapter(final RendererBuilder<Contact> rendererBuilder) {
        this(rendererBuilder, "");
    }

    public ContactSearchRendererAdapter(final RendererBuilder<Contact> rendererBuilder, final String query) {
        super(rendererBuilder, new ListAdapteeCollection<Contact>(), query);
        if (isEmptyQuery()) {
            // Placeholder rows while there is no query
            final AdapteeCollection<Contact> collection = getCollection();
            // Binding the last placeholder calls loadMore, which does nothing while the query is
            // empty.
            collection.add(Contacts.PROXY);
            collection.add(Contacts.PROXY);
            collection.add(Contacts.PROXY);
        } else {
            loadMore();
        }
    }

    @Override
    protected void loadMore() {
        final int currentSize = getCollection().size();
        // The total starts at Integer.MAX_VALUE, so the first call always requests. Once the list
        // size reaches the reported total, for example 30 of 30, no more requests go out.
        if (!isEmptyQuery() && (currentSize < getTotalMatching())) {
            RoboSpice.with(EkoSpiceManager.get())
                    .execute(SearchNetworkContactsRequest.create(getQuery(), currentSize))
                    .first()
                    .subscribe(observer)
            ;
        }
    }

    private final BaseObserver<SearchNetworkContactsResult> observer = new BaseObserver<SearchNetworkContactsResult>() {
        @Override
        public void onNext(final SearchNetworkContactsResult searchResults) {
            final AdapteeCollection<Contact> collection = getCollection();
            final SearchQuery search = searchResults.getSearch();
            if (!Objects.equal(getQuery(), search.getText())) {
                final String message = String.format("query mismatch: search: %s return %s", getQuery(), search.getText());
                Timber.e(new Exception(message), message);
            } else {
                final int currentSize = collection.size();
                if (!Objects.equal(currentSize, search.getSkip())) {
                    final String message = String.format("current collection size mismatch: currentSize: %s skip %s", currentSize, search.getSkip());
                    Timber.e(new Exception(message), message);
                } else {
                    setTotalMatching(searchResults.getTotalMatching());
                    // Adds straight to the collection rather than through the adapter's addAll,
                    // and the notifyDataSetChanged call below refreshes the rows.
                    collection.addAll(searchResults.getData());
                    notifyDataSetChanged();
                }
            }
        }

    };

}

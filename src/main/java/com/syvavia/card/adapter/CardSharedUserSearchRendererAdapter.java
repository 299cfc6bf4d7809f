/*
 * Pages the results of a member search scoped to one card into a list adapter. An empty query
 * fills the list with three Contacts.PROXY entries and sends no request. Otherwise each loadMore
 * asks for the next page at the current item count, and a reply is appended only if its text and
 * skip still match. After each accepted page, emptyResultSubject emits whether the total match
 * count is zero; callers read it through subscribeEmptyResult.
 */
package com.syvavia.card.adapter;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.card.request.SearchCardMemberRequest;
import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.rx.BaseObserver;
import com.syvavia.search.adapter.SearchRendererAdapter;
import com.syvavia.search.model.SearchNetworkContactsResult;
import com.syvavia.search.model.SearchQuery;
import com.google.common.base.Objects;
import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RendererBuilder;

import rx.subjects.PublishSubject;

import timber.log.Timber;

public class CardSharedUserSearchRendererAdapter extends SearchRendererAdapter<Contact> {

    private final String cardId;
    private PublishSubject<Boolean> emptyResultSubject = PublishSubject.create();

    public CardSharedUserSearchRendererAdapter(String cardId, RendererBuilder<Contact> rendererBuilder, String query) {
        super(rendererBuilder, new ListAdapteeCollection<Contact>(), query);
        this.cardId = cardId;
        if (isEmptyQuery()) {
            AdapteeCollection<Contact> list = getCollection();
            list.add(Contacts.PROXY);
            list.add(Contacts.PROXY);
            list.add(Contacts.PROXY);
        } else {
            loadMore();
        }
    }

    public PublishSubject<Boolean> subscribeEmptyResult(){
        return emptyResultSubject;
    }

    @Override
    protected void loadMore() {
        int currentSize = getCollection().size();
        // The empty-query check also keeps the three PROXY entries from being sent as a page
        // offset.
        if (!isEmptyQuery() && currentSize < getTotalMatching()) {
            RoboSpice.with(EkoSpiceManager.get())
                    .execute(SearchCardMemberRequest.create(cardId, getQuery(), currentSize))
                    .first()
                    .subscribe(getObserver());
        }
    }

    private final BaseObserver<SearchNetworkContactsResult> getObserver(){
        return new BaseObserver<SearchNetworkContactsResult>() {

            @Override
            public void onNext(SearchNetworkContactsResult result) {
                AdapteeCollection<Contact> list = getCollection();
                SearchQuery search = result.getSearch();
                if (!Objects.equal(CardSharedUserSearchRendererAdapter.this.getQuery(), search.getText())) {
                    String message = String.format("query mismatch: search: %s return %s", CardSharedUserSearchRendererAdapter.this.getQuery(), search.getText());
                    Timber.e(new Exception(message), message);
                    return;
                }

                int currentSize = list.size();
                // With 10 contacts held, only a reply with skip 10 is appended; any other offset
                // is logged and dropped.
                if (!Objects.equal(currentSize, search.getSkip())) {
                    String message = String.format("current collection size mismatch: currentSize: %s skip %s", currentSize, search.getSkip());
                    Timber.e(new Exception(message), message);
                    return;
                }

                setTotalMatching(result.getTotalMatching());

                list.addAll(result.getData());

                // Emits true only when the server reports no matches at all, not when a later page
                // adds nothing.
                emptyResultSubject.onNext(result.getTotalMatching() == 0);
                CardSharedUserSearchRendererAdapter.this.notifyDataSetChanged();
            }
        };
    }
}

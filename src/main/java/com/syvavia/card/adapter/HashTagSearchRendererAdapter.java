/*
 * Runs the card search adapter with a hashtag search request instead, keeping its paging and reply
 * checks; the group and archive arguments go unused because getRequest is replaced.
 */
package com.syvavia.card.adapter;

import com.syvavia.card.model.SearchCardResult;
import com.syvavia.card.request.SearchHashTagsRequest;
import com.syvavia.search.request.SearchRequest;
import com.pedrogomez.renderers.RendererBuilder;

public class HashTagSearchRendererAdapter extends CardSearchRendererAdapter {

    public HashTagSearchRendererAdapter(RendererBuilder<CardSearchResultData> rendererBuilder, String query) {
        super(rendererBuilder, query, null, false);
    }

    @Override
    protected SearchRequest<SearchCardResult> getRequest(int skip) {
        return SearchHashTagsRequest.create(getQuery(), skip);
    }
}

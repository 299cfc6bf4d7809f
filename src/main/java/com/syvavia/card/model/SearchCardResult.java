package com.syvavia.card.model;

import com.syvavia.card.adapter.CardSearchResultData;
import com.syvavia.search.model.SearchQuery;

import java.util.List;

/** A page of found cards and how many match in all. */
public class SearchCardResult {
    private SearchQuery search;
    private int totalMatching;
    private List<CardSearchResultData> data;

    public SearchQuery getSearch() {
        return search;
    }

    public int getTotalMatching() {
        return totalMatching;
    }

    public List<CardSearchResultData> getData() {
        return data;
    }
}

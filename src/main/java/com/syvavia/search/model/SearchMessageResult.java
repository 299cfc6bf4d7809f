package com.syvavia.search.model;

import java.util.List;

/** A page of search results and how many match in all. */
public class SearchMessageResult {
    private SearchQuery search;
    private int totalMatching;
    private List<SearchMessageData> data;

    public SearchQuery getSearch() {
        return search;
    }

    public int getTotalMatching() {
        return totalMatching;
    }

    public List<SearchMessageData> getData() {
        return data;
    }
}

package com.syvavia.search.model;

import com.syvavia.Models.UserDB;

import java.util.List;

/** A page of search results and how many match in all. */
public class SearchNetworkContactsResult {
    private SearchQuery search;
    private int totalMatching;
    private List<UserDB> data;

    public SearchQuery getSearch() {
        return search;
    }

    public int getTotalMatching() {
        return totalMatching;
    }

    public List<UserDB> getData() {
        return data;
    }
}

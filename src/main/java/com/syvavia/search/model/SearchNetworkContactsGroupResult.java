package com.syvavia.search.model;

import com.syvavia.Models.GroupUserDB;

import java.util.List;

/** A page of search results and how many match in all. */
public class SearchNetworkContactsGroupResult {
    private SearchQuery search;
    private int totalMatching;
    private List<GroupUserDB> data;

    public SearchQuery getSearch() {
        return search;
    }

    public int getTotalMatching() {
        return totalMatching;
    }

    public List<GroupUserDB> getData() {
        return data;
    }
}

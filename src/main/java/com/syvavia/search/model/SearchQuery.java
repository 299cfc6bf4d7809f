package com.syvavia.search.model;

/** The query a search page answers: its text and where the page starts. */
public class SearchQuery {
    private String text;
    private Integer skip;

    public String getText() {
        return text;
    }

    public Integer getSkip() {
        return skip;
    }
}

package com.syvavia.ekosdk.internal.data.model;

/**
 * The paging cursors of a user query.
 */
public class EkoUserQueryToken {

    private String next;
    private String previous;
}

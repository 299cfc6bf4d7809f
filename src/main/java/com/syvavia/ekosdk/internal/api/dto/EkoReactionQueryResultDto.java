/*
 * Gson DTO of one reaction query page: the reactions and their users under results, and the next
 * and previous cursors under paging.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

public class EkoReactionQueryResultDto {

    /**
     * Defaults to an empty Token, so a reply without paging still gives a Token whose two cursors
     * are null.
     */
    @SerializedName("paging")
    private Token token = new Token();
    @SerializedName("results")
    private EkoReactionAndUserListDto results = new EkoReactionAndUserListDto();

    public Token getToken() {
        return token;
    }

    public EkoReactionAndUserListDto getResults() {
        return results;
    }

    public static class Token {
        private String next;
        private String previous;

        public String getNext() {
            return next;
        }

        public String getPrevious() {
            return previous;
        }
    }
}

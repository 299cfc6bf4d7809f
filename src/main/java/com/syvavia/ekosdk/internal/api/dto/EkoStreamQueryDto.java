package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A page of streams and the tokens of the pages around it.
 */
public class EkoStreamQueryDto extends EkoStreamListDto {

    @SerializedName("paging")
    private Token token = new Token();

    public Token getToken() {
        return token;
    }

    public static class Token {

        @SerializedName("previous")
        private String previous;

        public String getPrevious() {
            return previous;
        }
    }
}

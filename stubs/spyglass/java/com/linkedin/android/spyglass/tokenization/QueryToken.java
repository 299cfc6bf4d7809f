// Stand-in for Spyglass's com.linkedin.android.spyglass.tokenization.QueryToken (not served): the
// word being typed that suggestions are asked for, e.g. "@ann".
package com.linkedin.android.spyglass.tokenization;

public class QueryToken {
    private final String tokenString;

    public QueryToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}

// Stand-in for Spyglass's com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
// (not served): asked for suggestions for a query token, answers the result buckets it will fill.
package com.linkedin.android.spyglass.tokenization.interfaces;

import com.linkedin.android.spyglass.tokenization.QueryToken;

import java.util.List;

public interface QueryTokenReceiver {
    List<String> onQueryReceived(QueryToken queryToken);
}

// Stand-in for Spyglass's
// com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener (not served).
package com.linkedin.android.spyglass.suggestions.interfaces;

import com.linkedin.android.spyglass.suggestions.SuggestionsResult;

public interface SuggestionsResultListener {
    void onReceiveSuggestionsResult(SuggestionsResult result, String bucket);
}

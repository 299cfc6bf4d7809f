// Stand-in for Spyglass's
// com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager (not served).
package com.linkedin.android.spyglass.suggestions.interfaces;

public interface SuggestionsVisibilityManager {
    void displaySuggestions(boolean display);

    boolean isDisplayingSuggestions();
}

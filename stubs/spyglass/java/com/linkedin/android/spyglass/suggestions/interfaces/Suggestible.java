// Stand-in for Spyglass's com.linkedin.android.spyglass.suggestions.interfaces.Suggestible (not
// served): an item that can be offered as a suggestion.
package com.linkedin.android.spyglass.suggestions.interfaces;

public interface Suggestible {
}

// Stand-in for Spyglass's com.linkedin.android.spyglass.mentions.Mentionable (not served): a
// suggestion that can be inserted into text as a mention.
package com.linkedin.android.spyglass.mentions;

import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;

public interface Mentionable extends Suggestible {
}

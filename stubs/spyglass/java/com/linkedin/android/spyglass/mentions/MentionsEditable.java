// Stand-in for Spyglass's com.linkedin.android.spyglass.mentions.MentionsEditable (not served): the
// editable text of a MentionsEditText, which finds its mention spans.
package com.linkedin.android.spyglass.mentions;

import android.text.SpannableStringBuilder;

public class MentionsEditable extends SpannableStringBuilder {

    public MentionsEditable(CharSequence text) {
        super(text);
    }

    public MentionSpan getMentionSpanStartingAt(int index) {
        for (MentionSpan span : getSpans(0, length(), MentionSpan.class)) {
            if (getSpanStart(span) == index) {
                return span;
            }
        }
        return null;
    }
}

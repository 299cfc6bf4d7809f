// Stand-in for Spyglass's com.linkedin.android.spyglass.mentions.MentionSpanConfig (not served): the
// colours a mention is drawn in.
package com.linkedin.android.spyglass.mentions;

import androidx.annotation.ColorInt;

public class MentionSpanConfig {
    @ColorInt
    final int textColor;
    @ColorInt
    final int backgroundColor;

    public MentionSpanConfig(@ColorInt int textColor, @ColorInt int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }
}

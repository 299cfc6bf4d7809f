// Stand-in for Spyglass's com.linkedin.android.spyglass.mentions.MentionSpan (not served): the span
// over a mention's text that holds the mentioned item and draws it in the configured colours.
package com.linkedin.android.spyglass.mentions;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class MentionSpan extends CharacterStyle {
    private final Mentionable mention;
    private final MentionSpanConfig config;

    public MentionSpan(Mentionable mention, MentionSpanConfig config) {
        this.mention = mention;
        this.config = config;
    }

    public Mentionable getMention() {
        return mention;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(config.textColor);
        paint.bgColor = config.backgroundColor;
    }
}

/*
 * Shows base text followed by an invisible tail that reserves space the size of a hint. This is
 * done with a transparent colour and the hint's text size applied as spans. After each layout a
 * posted check reports to the listener whether the text reaches ten or more lines.
 */
package com.syvavia.eko.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.common.base.MoreObjects;

public class TextViewWithInlineTailHint extends TextView {

    onTextLineCountListener onTextMeasureListener;
    private static final String REPLACEMENT = "r";
    private static final String REGEX_SPACE = "\\s";

    public TextViewWithInlineTailHint(Context context) {
        super(context);
    }

    public TextViewWithInlineTailHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithInlineTailHint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextViewWithInlineTailHint(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Copies the hint text and pixel text size from another TextView.
     */
    public final void setText(CharSequence baseText, TextView textViewWithInlingTailHint) {
        setText(baseText, textViewWithInlingTailHint.getText(), textViewWithInlingTailHint.getTextSize());
    }

    public final void setText(CharSequence baseText, CharSequence tailHint, float textSize) {
        // A null hint becomes empty. Whitespace is replaced with "r" so the hidden tail has no
        // break points inside the hint. For example, base "Hello" with hint "see more" gives
        // "Hello seermore over", and the spans cover 5 to 19.
        String tailHintString = MoreObjects.firstNonNull(tailHint, "").toString();
        tailHintString = tailHintString.replaceAll(REGEX_SPACE, REPLACEMENT);

        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(baseText);

        final int start = spannableStringBuilder.length();
        spannableStringBuilder.append(" " + tailHintString);
        spannableStringBuilder.append(" over");
        final int end = spannableStringBuilder.length();

        // Two spans: a transparent foreground color and the tail hint's text size
        for (Object span : new Object[]{new ForegroundColorSpan(getResources().getColor(android.R.color.transparent)),
                new AbsoluteSizeSpan((int) textSize)}) {
            spannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableStringBuilder);
    }

    public void setOnTextMeasureListener(onTextLineCountListener onTextMeasure) {
        onTextMeasureListener = onTextMeasure;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Posting defers the check until layout has finished, so getLineCount reflects the new
        // layout. It runs after every layout pass.
        post(runnable);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The listener is optional. The flag is true once there are ten or more lines, the
            // hidden tail included.
            if (onTextMeasureListener != null)
                onTextMeasureListener.onTextLineCount(getLineCount() >= 10);
        }
    };

    public interface onTextLineCountListener {
        public void onTextLineCount(boolean more);
    }
}

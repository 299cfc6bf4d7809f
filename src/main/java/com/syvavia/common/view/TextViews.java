/*
 * Text helpers for search: splitting a query into words and colouring the first place one of those
 * words appears in a text.
 */
package com.syvavia.common.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TextViews {

  private TextViews() {
  }

  public static List<String> splitOnWhitespace(String text) {
    List<String> words = new ArrayList<>();
    // A null or blank text gives an empty list. For example, "  a  b " is trimmed and split into
    // "a" and "b", and the isEmpty check drops the single empty word that blank text splits into.
    if (text == null) return words;
    for (String word : text.trim().split("\\s+")) {
      if (!word.isEmpty()) words.add(word);
    }
    return words;
  }

  /** Colours the earliest place in text where one of the terms occurs (ignoring case); the longest term wins a tie. */
  public static CharSequence highlightFirstMatch(String text, int color, List<String> terms) {
    if (text == null) return "";
    SpannableString spannable = new SpannableString(text);
    if (terms == null) return spannable;
    // The text and each term are lowercased in the same locale, so indexes found in lower are used
    // on the original text. For example, "Ann" in "joANNa" gives start 2 and length 3.
    String lower = text.toLowerCase(Locale.getDefault());
    int start = -1;
    int length = 0;
    for (String term : terms) {
      if (term == null || term.isEmpty()) continue;
      int index = lower.indexOf(term.toLowerCase(Locale.getDefault()));
      if (index < 0) continue;
      // For the terms "an" and "ann" in "joanna", both start at 2, so the longer "ann" is kept and
      // characters 2 to 4 are coloured.
      if (start < 0 || index < start || (index == start && term.length() > length)) {
        start = index;
        length = term.length();
      }
    }
    // When no term is found, the text is returned with no colour.
    if (start >= 0) {
      spannable.setSpan(new ForegroundColorSpan(color), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannable;
  }

  public static void setTextAndHighlightFirstMatch(TextView textView, String text, int color, List<String> terms) {
    textView.setText(highlightFirstMatch(text, color, terms));
  }
}

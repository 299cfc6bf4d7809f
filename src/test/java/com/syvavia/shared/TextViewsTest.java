/*
 * Calls TextViews.highlightFirstMatch on short names and inspects the ForegroundColorSpan left on
 * the returned Spanned.
 */
package com.syvavia.shared;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.syvavia.common.view.TextViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Search highlighting colours the earliest match of any term, ignoring case. */
@RunWith(RobolectricTestRunner.class)
public class TextViewsTest {

  @Test
  public void highlightsTheEarliestMatch() {
    // The query splits into bob and ALI. Ignoring case, ALI matches Alice at 0 and bob matches at
    // 6, so the earlier match wins and a single span covers 0 to 3.
    Spanned text = (Spanned) TextViews.highlightFirstMatch("Alice Bobson", 0xFFFF0000,
        TextViews.splitOnWhitespace("  bob   ALI "));
    ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
    assertEquals(1, spans.length);
    assertEquals(0, text.getSpanStart(spans[0]));
    assertEquals(3, text.getSpanEnd(spans[0]));
  }

  @Test
  public void noMatchLeavesThePlainText() {
    // With no term matching, there is no span and the text is unchanged.
    Spanned text = (Spanned) TextViews.highlightFirstMatch("Alice", 0xFFFF0000, Arrays.asList("zed"));
    assertEquals(0, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
    assertEquals("Alice", text.toString());
  }
}

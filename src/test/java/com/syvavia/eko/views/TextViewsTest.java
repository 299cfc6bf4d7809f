package com.syvavia.eko.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.syvavia.App.Eko;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TextViewsTest {

    // CORE-19: the tail hint follows the text as one hidden word at the hint's size.
    @Test
    public void tailHintIsAppendedHidden() {
        TextViewWithInlineTailHint view = new TextViewWithInlineTailHint(Eko.get());
        view.setText("Hi", "2 min", 12f);
        assertEquals("Hi 2rmin over", view.getText().toString());
        Spanned text = (Spanned) view.getText();
        AbsoluteSizeSpan size = text.getSpans(0, text.length(), AbsoluteSizeSpan.class)[0];
        assertEquals(12, size.getSize());
        assertEquals(2, text.getSpanStart(size));
    }

    // CORE-16: a subtitle shows at once when none waits; a later one waits a second behind the shown one; an intermediate one shows at once.
    @Test
    public void subtitlesAreQueued() {
        DelayedToolbar toolbar = new DelayedToolbar(Eko.get());
        toolbar.setSubtitle("typing");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        toolbar.setSubtitle("online");
        toolbar.setSubtitle("away");
        assertEquals("online", toolbar.getSubtitle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("online", toolbar.getSubtitle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("away", toolbar.getSubtitle());
        toolbar.setSubtitle("offline", true);
        assertEquals("offline", toolbar.getSubtitle());
    }
}

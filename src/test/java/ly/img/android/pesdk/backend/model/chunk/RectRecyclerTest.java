package ly.img.android.pesdk.backend.model.chunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RectRecyclerTest {

    // LY-01: a recycled Rect is handed out again with the new coordinates; an empty obtain clears it.
    @Test
    public void recycledRectsAreReused() {
        Rect rect = RectRecycler.obtain(1, 2, 3, 4);
        RectRecycler.recycle(rect);
        assertSame(rect, RectRecycler.obtain(5, 6, 7, 8));
        assertEquals(new Rect(5, 6, 7, 8), rect);
        RectRecycler.recycle(rect);
        assertSame(rect, RectRecycler.obtain());
        assertEquals(0, rect.width());
    }
}

package com.syvavia.eko.views;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.syvavia.App.Eko;
import com.syvavia.util.Colors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconImageViewTest {

    private static int pixel(IconImageView view, int y) {
        view.layout(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(20, y);
    }

    // CORE-18: an icon without a type is the minus circle; set to plus, a stroke crosses its bar
    @Test
    public void plusCrossesTheMinusBar() {
        IconImageView view = new IconImageView(Eko.get(), Robolectric.buildAttributeSet().build());
        assertEquals(Color.TRANSPARENT, pixel(view, 12));
        view.setState(IconImageView.PLUS_ICON);
        assertEquals(Colors.INSTANCE.action(), pixel(view, 12));

        // inside its padding the icon stays centred: the bar crosses the middle
        IconImageView padded = new IconImageView(Eko.get(), Robolectric.buildAttributeSet().build());
        padded.setPadding(10, 10, 10, 10);
        assertEquals(Colors.INSTANCE.action(), pixel(padded, 20));
    }
}

/*
 * Configures a square avatar through setters, then create() renders it: a circle in color fills
 * the bitmap and the letter is centred on it. Size is fixed when the object is built, and the
 * letter size starts at half of it. The setters only store values, so they must run before
 * create() to show up.
 */
package com.syvavia.eko.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import java.util.Locale;

/** Draws a round letter avatar: the first letter of a text on a coloured circle. */
public class AvatarFactory {

  private final int size;
  private int color = Color.GRAY;
  private int letterColor = Color.WHITE;
  private int letterSize;
  private String letter = "";

  private AvatarFactory(Context context, int size) {
    int largeIcon = context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
    // At least 1 pixel, since createBitmap rejects a zero or negative size. For example, a request
    // of 500 where the icon width is 128 gives 128.
    this.size = Math.max(1, Math.min(size, largeIcon));
    this.letterSize = this.size / 2;
  }

  /** size is in pixels, capped at the platform's large notification icon size. */
  public static AvatarFactory create(Context context, int size) {
    return new AvatarFactory(context, size);
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setLetter(String text) {
    // Blank or whitespace-only text leaves the letter empty, so create() draws only the circle.
    // Otherwise it is the first character of the trimmed text, upper-cased in the default locale.
    letter = TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()) ? "" : text.trim().substring(0, 1).toUpperCase(Locale.getDefault());
  }

  public void setLetterColor(int letterColor) {
    this.letterColor = letterColor;
  }

  /** In percent of the avatar's size. */
  public void setLetterSize(int percent) {
    // Integer arithmetic: size 96 at 40 percent gives 38.
    letterSize = size * percent / 100;
  }

  public Bitmap create() {
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(color);
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
    paint.setColor(letterColor);
    paint.setTextSize(letterSize);
    paint.setTextAlign(Paint.Align.CENTER);
    // Ascent is negative, so this moves the baseline down by half the glyph height and centres the
    // text vertically on size / 2.
    float y = size / 2f - (paint.descent() + paint.ascent()) / 2f;
    canvas.drawText(letter, size / 2f, y, paint);
    return bitmap;
  }
}

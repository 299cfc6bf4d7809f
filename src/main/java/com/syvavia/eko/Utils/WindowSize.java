/*
 * Caches three layout sizes in static fields and persists them in the app's shared preferences:
 * window width, a cover photo height of width / 2.5, and a commendation height of a third of the
 * screen height. Each getter takes the static value if non-zero, otherwise the stored one, and
 * only when both are zero measures the display through init. init sets and saves all three at
 * once, so the first getter to measure fills the others too. Zero means "not known yet"
 * throughout.
 */
package com.syvavia.eko.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class WindowSize {

    private static int coverPhotoHeight;
    private static int windowWidth;
    private static int commendationHeight;

  public static int getCoverPhotoHeight(Context context) {
      // Zero serves as the unset marker both in memory and as the preference default.
      if (coverPhotoHeight == 0) {
          coverPhotoHeight = context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE).getInt(SHARED_PREF_COVER_PHOTO_HEIGHT_KEY, 0);
          if (coverPhotoHeight == 0) {
              init(context);
          }
      }
      return coverPhotoHeight;
  }

    public static int getWindowWidth(Context context) {
        if (windowWidth == 0) {
            windowWidth = context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE).getInt(SHARED_PREF_WINDOW_WIDTH_KEY, 0);
            if (windowWidth == 0) {
                init(context);
            }
        }
        return windowWidth;
    }

    /**
     * Get the height of commendation in group thread activity.
     */
    public static int getCommendationInThreadHeight(Context context) {
        if (commendationHeight == 0) {
            commendationHeight = context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE).getInt(SHARED_PREF_COMMENDATION_HEIGHT_KEY, 0);
            if (commendationHeight == 0) {
                init(context);
            }
        }
        return commendationHeight;
    }

    /**
     * Leaves every field unchanged when the display reports a zero width or height, so the getters
     * return 0 and measure again on their next call.
     */
    private static void init(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        if (width == 0) {
            return;
        }
        int height = size.y;
        if (height == 0) {
            return;
        }
        windowWidth = width;
        // Truncates after a float division: a width of 1080 gives 432.
        coverPhotoHeight = (int) ((float)width / 2.5f);
        // Integer division: a height of 1920 gives 640.
        commendationHeight = height / 3;

        // All three values are written in one editor; apply saves them asynchronously while the
        // static fields already hold them.
        sharedPreferences.edit()
                .putInt(SHARED_PREF_COVER_PHOTO_HEIGHT_KEY, coverPhotoHeight)
                .putInt(SHARED_PREF_WINDOW_WIDTH_KEY, windowWidth)
                .putInt(SHARED_PREF_COMMENDATION_HEIGHT_KEY, commendationHeight)
                .apply();
    }

    private static final String SHARED_PREF_COVER_PHOTO_HEIGHT_KEY = "com.syvavia.eko.cover_photo_height";
    private static final String SHARED_PREF_WINDOW_WIDTH_KEY = "com.syvavia.eko.window_width";
    private static final String SHARED_PREF_COMMENDATION_HEIGHT_KEY = "com.syvavia.eko.commendation_height";

}

/*
 * Small static helpers for views and time: showing, testing and hiding the soft keyboard through
 * InputMethodManager, dp conversion with a one-pixel floor, seconds until a clock time, a
 * UI-thread test, and tinting badge drawables with the notification color. getCurrentTimeToEightAM
 * builds a calendar for 8:00 AM and hands it to getCurrentTimeToTarget, which moves it forward a
 * day when that time has already passed.
 */
package com.syvavia.eko.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.syvavia.R;

import java.util.Calendar;

public final class Utilities {

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        ((InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        ((InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    public static boolean isKeyboardShowed(View view) {
        if (view == null) {
            return false;
        }
        InputMethodManager imm =  (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reports whether the input method is active for this view, which is used here as the sign
        // that the keyboard is up.
        boolean isKeyboardUp = imm.isActive(view);
        return isKeyboardUp;
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm =  (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns early when no view is active in the input method, so no hide request is sent.
        if (!imm.isActive()) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyBoardInFragment(Activity activity) {
        // Changes the window's soft input mode rather than hiding a keyboard already on screen.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void runOnUIThread(Activity activity, Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    public static int dp(int value, Context context) {
        // The result is at least 1 for any input: 10 at density 1.5 gives 15, while 0 or a
        // negative value gives 1.
        return (int) Math.max(1, context.getResources().getDisplayMetrics().density * value);
    }

    public static Calendar getTargetTime(int seconds) {
        Calendar targetTime = Calendar.getInstance();
        targetTime.add(Calendar.SECOND, seconds);
        return targetTime;
    }

    public static int getCurrentTimeToEightAM() {
        Calendar targetTime = Calendar.getInstance();
        // HOUR with AM_PM set to AM places the target at 8:00 AM of the current day; milliseconds
        // keep their current value.
        targetTime.set(Calendar.HOUR, 8);
        targetTime.set(Calendar.MINUTE, 0);
        targetTime.set(Calendar.SECOND, 0);
        targetTime.set(Calendar.AM_PM, Calendar.AM);

        return getCurrentTimeToTarget(targetTime);
    }

    /**
     * Mutates the passed calendar: a target already in the past is pushed forward one day, so at
     * 22:00 a target of 08:00 today becomes 08:00 tomorrow, 36000 seconds away.
     */
    public static int getCurrentTimeToTarget(Calendar target) {
        Calendar current = Calendar.getInstance();
        if  (target.getTimeInMillis() < current.getTimeInMillis()) {
            // Calendar's lenient fields carry day 366 or 367 into the next year, so this also
            // works on the last day of a year.
            target.set(Calendar.DAY_OF_YEAR, target.get(Calendar.DAY_OF_YEAR) +1 );
        }

        return  (int)(target.getTimeInMillis() - current.getTimeInMillis()) / 1000;
    }

    public static boolean isUiThread() {
        // True only on the thread whose looper is the main looper; threads without a looper get
        // null and so return false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static Thread currentThread() {
        return Thread.currentThread();
    }

	public static void setBadgeColor(Context context, View badge) {
		Drawable badgeDrawable = badge.getBackground();
		// The background is wrapped before tinting so DrawableCompat can apply the tint on every
		// API level.
		badgeDrawable = DrawableCompat.wrap(badgeDrawable);
		DrawableCompat.setTint(badgeDrawable, context.getResources().getColor(R.color.notification_color));
		// Scale is reset to full size, undoing a 0.4 scale left by setMiniBadgeColor on the same
		// view.
		badge.setScaleX(1);
		badge.setScaleY(1);
		// setBackground exists from API 16; older devices use the earlier setBackgroundDrawable
		// call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			badge.setBackground(badgeDrawable);
		} else {
			badge.setBackgroundDrawable(badgeDrawable);
		}
	}

	/**
	 * Same tint as the View overload, but applied to the ImageView's foreground drawable rather
	 * than its background.
	 */
	public static void setBadgeColor(Context context, ImageView badge) {
		Drawable badgeDrawable = badge.getDrawable();
		badgeDrawable = DrawableCompat.wrap(badgeDrawable);
		DrawableCompat.setTint(badgeDrawable, context.getResources().getColor(R.color.notification_color));
		badge.setScaleX(1);
		badge.setScaleY(1);
		badge.setImageDrawable(badgeDrawable);
	}

    public static void setMiniBadgeColor(Context context, View badge) {
        Drawable badgeDrawable = badge.getBackground();
        badgeDrawable = DrawableCompat.wrap(badgeDrawable);
        DrawableCompat.setTint(badgeDrawable, context.getResources().getColor(R.color.notification_color));
        // Shrinks the badge to 40% of its size; setBadgeColor restores it to 1.
        badge.setScaleX(0.4f);
        badge.setScaleY(0.4f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            badge.setBackground(badgeDrawable);
        } else {
            badge.setBackgroundDrawable(badgeDrawable);
        }
    }

}

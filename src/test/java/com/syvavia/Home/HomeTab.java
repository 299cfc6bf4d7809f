package com.syvavia.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syvavia.config.EkoConfig;
import com.syvavia.config.EkoFeature;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Home as the seed's signed-in user sees it once the server's feature config is in force, and its tabs tapped by title. */
public final class HomeTab {

    private HomeTab() {
    }

    public static ActivityController<HomeActivity2> open() throws InterruptedException {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        EkoConfig config = new EkoConfig();
        Waits.freshConfig();
        // the connection that was up before may have its config activated first, so the new one shows only as in force
        Waits.until(() -> config.hasNewConfig() || config.isFeatureEnabled(EkoFeature.FORM));
        Waits.reconnect();
        Waits.until(() -> config.isFeatureEnabled(EkoFeature.FORM));
        return Robolectric.buildActivity(HomeActivity2.class).setup();
    }

    /** Taps the tab; returns the fragment home then shows. */
    public static Fragment tap(HomeActivity2 home, String title) {
        TabLayout tabs = home.findViewById(R.id.home_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        }
        layout(home.getWindow().getDecorView());
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** The screen the activity started last, started; it must be of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished screen's result to the screen that started it for a result. */
    public static void result(Activity from, Activity finished) {
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The row of the list that shows the text, once the list is laid out; null if none does. */
    public static View row(RecyclerView list, String text) {
        layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** The text view under root that shows the text; null if none does. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView) return text.contentEquals(((TextView) root).getText()) ? (TextView) root : null;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Lays a screen out as on a phone, so lists make their rows. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 2000);
    }
}

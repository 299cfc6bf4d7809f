package com.syvavia.card;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvavia.Home.HomeActivity2;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.App.StartTest;
import com.google.android.material.tabs.TabLayout;
import com.syvavia.eko.R;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** Home's Cards tab, the screens it leads to by taps, waiting on the main looper, and the stand-in server's state. */
final class CardTests {

    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for the given time, for what must not happen. */
    static void idleFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    static JSONObject server(String method, Object... params) {
        return (JSONObject) RxEkoStream.INSTANCE.send(() -> "v0/card." + method, params).blockingGet().getResult1().get();
    }

    /** Home, reached by signing in, with its Cards tab tapped. */
    static HomeActivity2 cardsTab() throws Exception {
        Intent opened = StartTest.awaitStarted(shadowOf(StartTest.signIn("tester@example.com", "secret1")));
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class, opened).setup().get();
        TabLayout tabs = home.findViewById(R.id.home_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Cards".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        }
        return home;
    }

    /** The screen the given one started last, started. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (A) Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Hands the result the picked screen finished with back to the screen that started it. */
    static void returnResult(Activity from, Activity picker) {
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The shown view of the given text (or starting with it), after a layout; null when none. */
    static TextView text(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 4000);
        return find(root, text);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) && view.isShown()) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The row (of a card's components, or of a list) that shows the given text. */
    static View row(Activity activity, String text) {
        View view = text(activity, text);
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView || view.getParent() instanceof android.widget.AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}

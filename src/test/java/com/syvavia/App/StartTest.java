/*
 * Drives the sign-in flow under Robolectric, with a StandInServer rule around each test. launch,
 * signIn and awaitStarted are public static so StartApp can reuse them. signIn fills and submits
 * the login form without waiting, awaitStarted then pumps the main looper until an activity start
 * is recorded, and launch shows where LaunchActivity routes for the account currently stored.
 */
package com.syvavia.App;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ekocustom.cppc.R;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.eko.Activities.LaunchActivity;
import com.syvavia.eko.Activities.LoginActivity;
import com.syvavia.realm.AccountDBGetter;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * setup() takes the activity through create, start and resume; the result is the first
     * activity it started, or null if there was none.
     */
    public static Intent launch() {
        return shadowOf(Robolectric.buildActivity(LaunchActivity.class).setup().get()).getNextStartedActivity();
    }

    /**
     * Polls for up to 10000 ms, idling the main looper so tasks posted to it run and sleeping 20
     * ms between checks; on timeout it returns null rather than failing.
     */
    public static Intent awaitStarted(ShadowActivity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        Intent started;
        while ((started = activity.getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return started;
    }

    /**
     * Returns as soon as the click is performed; the server's answer comes later, so callers must
     * wait for its effect.
     */
    public static LoginActivity signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    // The start: without an account the launcher opens the login screen; signing in at the server stores the
    // account and opens the launcher again, which from then on opens home.
    @Test
    public void opensLoginWithoutAnAccountAndHomeAfterSigningIn() throws Exception {
        // Checked before signing in, while no account is stored yet.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

        // If no start is seen in time, launcher is null and the assertion below fails with
        // NullPointerException instead of an assertion error.
        Intent launcher = awaitStarted(shadowOf(signIn("tester@example.com", "secret1")));

        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals("u1", AccountDBGetter.with().first().get().getUid());
        assertEquals(HomeActivity2.class.getName(), launch().getComponent().getClassName());
    }

    // A wrong password is refused by the server: the error is shown and nobody is signed in.
    @Test
    public void showsTheServersAnswerToAWrongPassword() throws Exception {
        LoginActivity login = signIn("tester@example.com", "wrong");
        TextView error = login.findViewById(R.id.login_error);
        long end = System.currentTimeMillis() + 10000;
        // Waits the same way as awaitStarted, but for the error view to become visible; on timeout
        // the text assertion below fails.
        while (error.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Invalid email or password", error.getText().toString());
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}

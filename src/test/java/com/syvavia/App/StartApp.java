package com.syvavia.App;

import android.app.Activity;
import android.content.Intent;

import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command (`mvn test -Dtest=StartApp`). Starts the app under Robolectric against
 * the stand-in server, signs in with the seed's account, starts the launcher and prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void start() throws Exception {
        StartTest.awaitStarted(org.robolectric.Shadows.shadowOf(StartTest.signIn("tester@example.com", "secret1")));
        Intent next = StartTest.launch();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        System.out.println("The app started and reached the screen: " + screen.getClass().getName());
    }
}

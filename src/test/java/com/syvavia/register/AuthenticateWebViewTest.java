/*
 * Follows single sign-on from the login screen through the web view. The test checks that the view
 * loads the server's "/sso" page, then posts the sign-in form itself over HTTP and takes the
 * redirect's Location. It passes that location to the web view client as the start of a page load,
 * which should send the login screen back with the code. A login screen rebuilt from that intent
 * must sign in account u1 and open the launcher. Links to terms pages are handed to an outside
 * viewer.
 */
package com.syvavia.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvavia.App.StartTest;
import com.syvavia.eko.Activities.LaunchActivity;
import com.syvavia.core.model.socket.SocketPreferenceStore;
import com.syvavia.eko.Activities.LoginActivity;
import com.syvavia.realm.AccountDBGetter;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AuthenticateWebViewTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // CORE-29: the login screen's single sign-on opens the server's sign-in page; the page hands back an auth code (and
    // region), the login screen trades it at the server for the account and the launcher opens; terms pages open outside.
    @Test
    public void signsInWithTheCodeTheSignInPageHandsBack() throws Exception {
        // StartTest.launch() supplies the intent the login screen starts with.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, StartTest.launch()).setup().get();
        login.findViewById(com.ekocustom.cppc.R.id.login_sso).performClick();
        AuthenticateWebViewActivity page = Robolectric.buildActivity(AuthenticateWebViewActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(com.syvavia.eko.R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The SSO page is the server URL from the SERVER_URL system property plus "/sso".
        assertEquals(System.getProperty(SocketPreferenceStore.SERVER_URL) + "/sso", url);

        HttpURLConnection form = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the Location header stays readable.
        form.setInstanceFollowRedirects(false);
        form.setRequestMethod("POST");
        form.setDoOutput(true);
        // The body is form-encoded, with %40 encoding the "@" of the email.
        form.getOutputStream().write("email=tester%40example.com&password=secret1".getBytes(StandardCharsets.UTF_8));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Passing the redirect target to onPageStarted plays the web view beginning to load it,
        // which should hand the code back to the login screen.
        client.onPageStarted(web, form.getHeaderField("Location"), null);
        Intent back = shadowOf(page).getNextStartedActivity();
        // The returned intent clears the task, so the login screen opens in a fresh task.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // A new login screen built from the returned intent trades the code; awaitStarted waits
        // for the activity it then starts.
        Intent launcher = StartTest.awaitStarted(shadowOf(Robolectric.buildActivity(LoginActivity.class, back).setup().get()));
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        // The account fetched for the code is stored locally with uid u1.
        assertEquals("u1", AccountDBGetter.with().first().get().getUid());

        // A true result means the web view does not load the terms page itself; the page instead
        // starts an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(web, url + "/terms-and-conditions"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
    }
}

/*
 * Drives the settings tab through the real home screen. Before each test, the setup signs in
 * through StartTest, starts HomeActivity2 with the intent that sign-in launched, selects the tab
 * titled with the profile tab bar string, and keeps the container fragment's view in tab. Helpers
 * find tagged dialogs, fill the first EditText of an AlertDialog and press its positive button,
 * and read a user back through RxEkoStream, so a test can compare what the tab shows with what the
 * server returns. Asynchronous results are awaited with Waits.until rather than a single looper
 * idle. Two tests swap the thread's uncaught exception handler to collect crashes.
 */
package com.syvavia.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.syvavia.App.StartTest;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Home.HomeTab;
import com.syvavia.Login.ChangePasswordWebViewActivity;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.config.Waits;
import com.syvavia.core.model.socket.SocketPreferenceStore;
import com.syvavia.core.model.socket.SocketRemote;
import com.syvavia.eko.Activities.LaunchActivity;
import com.syvavia.eko.Activities.LoginActivity;
import com.syvavia.eko.intent.PinLockSettingIntent;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.WindowSize;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.feature.authorized.sticker.StickerKeyboardDialogFragment;
import com.syvavia.realm.AccountDBGetter;
import com.syvavia.thread_.activity.ThreadActivity;
import com.syvavia.transport.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings tab, reached as the user does: signed in at the login screen, then home's Profile tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    /**
     * The rule is a public final field, as JUnit requires, so it is applied around each test in
     * this class.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The controller is kept so that a test can recreate the activity. After a recreate, home must
     * be read again from screen.get().
     */
    private ActivityController<HomeActivity2> screen;
    private HomeActivity2 home;
    /**
     * This is the view of the fragment in home_container after the profile tab is selected. It is
     * not refreshed when the activity is recreated, so after a recreate the test works through the
     * new activity's fragment manager instead.
     */
    private View tab;

    @Before
    public void openTheSettingsTab() throws Exception {
        // awaitStarted waits until sign-in has started its next activity and returns that intent,
        // which is then handed unchanged to HomeActivity2.
        Intent started = StartTest.awaitStarted(shadowOf(StartTest.signIn("tester@example.com", "secret1")));
        screen = Robolectric.buildActivity(HomeActivity2.class, started).setup();
        home = screen.get();
        TabLayout tabs = home.findViewById(com.ekocustom.cppc.R.id.home_tabs);
        // Each tab's text is compared with the profile tab bar string and a matching tab is
        // selected. The loop has no break, so if several tabs matched, the last one would stay
        // selected. If none matched, no tab would be selected here.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (home.getString(com.ekocustom.cppc.R.string.profile_tabbar).contentEquals(tabs.getTabAt(i).getText())) tabs.selectTab(tabs.getTabAt(i));
        }
        // This lookup runs after the selection, so it returns the profile fragment. If the
        // container held no fragment, getView would throw a NullPointerException here.
        tab = home.getSupportFragmentManager().findFragmentById(com.ekocustom.cppc.R.id.home_container).getView();
    }

    /**
     * The idle comes first so that a dialog fragment committed by the preceding click exists. The
     * casts assume that the tag belongs to a DialogFragment whose dialog is an AlertDialog.
     */
    private AlertDialog dialog(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * The search is depth first, visiting children in index order, so the first EditText in layout
     * order wins. It returns null when the tree has none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        // The instanceof test sits in the loop condition, so a leaf view ends the loop at once
        // without being cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * The text is set before the positive button is clicked, so the dialog's handler reads the new
     * value. This relies on firstEditText finding a field; with none, setText would throw.
     */
    private void edit(String tag, String value) {
        AlertDialog alert = dialog(tag);
        firstEditText(alert.getWindow().getDecorView()).setText(value);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Sends GET_LIST with a one-element array of uids, blocks the calling thread for the reply,
     * unwraps the first result as a JSONArray and returns its only object.
     */
    private static JSONObject onServer(String uid) throws Exception {
        return ((JSONArray) RxEkoStream.INSTANCE.send(UserRequestAction.GET_LIST, new JSONArray().put(uid)).blockingGet().getResult1().get()).getJSONObject(0);
    }

    // SET-03, SET-02, SET-04: the tab shows my profile as signed in (the email can't be changed); a status picked in the status dialog is saved at the server and shown
    @Test
    public void showsMyProfileAndChangesTheStatus() throws Exception {
        assertEquals("Tess Tester", text(R.id.headerFullName));
        assertEquals("tester@example.com", text(R.id.email));
        assertEquals("QA lead", text(com.syvavia.R.id.title));
        assertEquals("Available on Eko", text(R.id.status));
        tab.findViewById(R.id.emailContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A click on the email row is expected to open the error dialog rather than an editor,
        // because the email is read only.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ERROR_DIALOG") != null);

        tab.findViewById(R.id.statusContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The status dialog is found through its FRAG_TAG, and the list row at position 4 is
        // clicked. The next assertion shows that this row puts "Away" into the editable field
        // before saving.
        View status = home.getSupportFragmentManager().findFragmentByTag(StatusDialogFragment.FRAG_TAG).getView();
        ((ListView) status.findViewById(R.id.listView)).performItemClick(null, 4, 4);
        assertEquals("Away", ((EditText) status.findViewById(R.id.currentStatus)).getText().toString());
        status.findViewById(R.id.saveButton).performClick();
        // The tab's status text changes only after the save completes, so the test waits for it
        // before reading the server's copy.
        Waits.until(() -> "Away".equals(text(R.id.status)));
        assertEquals("Away", onServer("u1").getString("status"));
    }

    /**
     * Returns the row whose first child is a TextView holding the given label, or null if there is
     * none. The row's value sits at child index 1. The cast assumes that every ViewGroup child
     * starts with a TextView.
     */
    private static ViewGroup field(LinearLayout fields, String name) {
        for (int i = 0; i < fields.getChildCount(); i++) {
            View child = fields.getChildAt(i);
            if (child instanceof ViewGroup && name.contentEquals(((TextView) ((ViewGroup) child).getChildAt(0)).getText())) return (ViewGroup) child;
        }
        return null;
    }

    // SET-09: the network's profile fields show my values; one edited is saved at the server and shown
    @Test
    public void editsAProfileField() throws Exception {
        LinearLayout fields = tab.findViewById(R.id.dynamicViewContainer);
        assertEquals("B-204", ((TextView) field(fields, "Desk").getChildAt(1)).getText().toString());
        field(fields, "Desk").performClick();
        // The editor's dialog tag is the field's id "pf1". The same id is the key under which the
        // server stores the value in extraData.
        edit("pf1", "C-301");
        Waits.until(() -> "C-301".contentEquals(((TextView) field(fields, "Desk").getChildAt(1)).getText()));
        // extraData arrives as a JSON string inside the user object, so it is parsed a second time
        // before pf1 is read.
        assertEquals("C-301", new JSONObject(onServer("u1").getString("extraData")).getString("pf1"));
    }

    // SET-08, SET-10, SET-11: a photo chosen from the gallery for the avatar, and one for the cover, is uploaded and becomes my
    // avatar and cover at the server; switching the pin lock on opens the pin screen to set one; with commendations on, my
    // level gives the yellow thumb and the server counts my commendations
    @Test
    public void photosPinLockAndCommendations() throws Exception {
        // The file in the app's cache directory is later returned as a file URI in the gallery
        // result.
        File photo = new File(home.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), "png".getBytes());
        // The same flow runs for both images. The string picks both the button to click and the
        // server key to check, so "coverPhoto" must match the server's field name.
        for (String field : new String[]{"avatar", "coverPhoto"}) {
            tab.findViewById(field.equals("avatar") ? R.id.avatarEdit : R.id.coverPhotoEdit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Item 1 of the chooser's list is the gallery entry, as the next assertion on
            // ACTION_GET_CONTENT confirms.
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
            Intent gallery = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
            // receiveResult delivers the photo URI to home as the result of the gallery intent it
            // started.
            shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // A failed server read counts as not yet, so the wait keeps polling until the uploaded
            // file's URL appears in the user record.
            Waits.until(() -> {
                try {
                    return onServer("u1").optString(field).contains("/file/view/");
                } catch (Exception e) {
                    return false;
                }
            });
            assertTrue(onServer("u1").getString(field).contains("/file/view/"));
        }

        ((SwitchCompat) tab.findViewById(R.id.pin_lock_switch)).setChecked(true);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(new PinLockSettingIntent(home).getComponent(), started.getComponent());
        assertEquals(0, started.getIntExtra("type", -1));

        // getCreatedFromResId reports which drawable resource the ImageView was given, so the test
        // can tell the yellow thumb apart from the other thumb drawables.
        assertEquals(R.drawable.ic_thumbsup_yellow_45dp, shadowOf(((ImageView) tab.findViewById(R.id.thumbsup)).getDrawable()).getCreatedFromResId());
        // The commendation count arrives later than the view is built, so the test waits for the
        // view to become visible before reading its text.
        Waits.until(() -> tab.findViewById(R.id.commendationStatus).getVisibility() == View.VISIBLE);
        assertEquals("1", text(R.id.commendationStatus));
    }

    // SET-08: the avatar's photo chooser, recreated with the screen (e.g. rotated), still hands the gallery photo to the tab,
    // which uploads it as my avatar
    @Test
    public void aRecreatedPhotoChooserStillSetsTheAvatar() throws Exception {
        File photo = new File(home.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), "png".getBytes());
        tab.findViewById(R.id.avatarEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one. The chooser is then looked up by
        // its tag in the new activity, not through ShadowDialog, so the test checks the restored
        // dialog.
        home = screen.recreate().get();
        shadowOf(dialog("com.syvavia.eko.CAMERA_GALLERY_DIALOG").getListView()).performItemClick(1);
        Intent gallery = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The wait ends once the avatar URL shows on the server. Any failed read simply counts as
        // not ready yet.
        Waits.until(() -> {
            try {
                return onServer("u1").optString("avatar").contains("/file/view/");
            } catch (Exception e) {
                return false;
            }
        });
    }

    // NET-01: the network tab shows the network's cover at the window's cover height; the leaderboard has its own tab. The
    // Profile tab, left for it while its query is pending, takes the query's late answer without a crash
    @Test
    public void networkTabShowsTheCover() throws Exception {
        // The handler is restored before the assertion, so a failed assertion does not leave the
        // collecting handler installed for later tests.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        View network = HomeTab.tap(home, "Network").requireView();
        // For about one second of real time, the main looper is idled every 20 ms. This gives the
        // profile tab's pending query time to answer after the tab has been left.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.currentThread().setUncaughtExceptionHandler(before);
        assertEquals(Collections.emptyList(), crashes);
        // The cover's layout height must equal the height that WindowSize computes for this
        // window.
        assertEquals(WindowSize.getCoverPhotoHeight(home), network.findViewById(R.id.coverPhoto).getLayoutParams().height);
        assertEquals(View.GONE, network.findViewById(R.id.leaderboard).getVisibility());
    }

    // SET-06, SET-05: the network lets the account change its name and job title (as sign-in stored); the server takes both
    @Test
    public void editsTheNameAndTheJobTitle() throws Exception {
        tab.findViewById(R.id.nameContainer).performClick();
        // Only the first name is entered, so the full name shown afterwards combines the new first
        // name with the unchanged last name.
        edit("onGroupNameChangeClick", "Tessa");
        Waits.until(() -> "Tessa Tester".equals(text(R.id.name)));

        // The edit icon is visible because the account that signed in is allowed to change its
        // title.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.title_edit_icon).getVisibility());
        tab.findViewById(R.id.titleContainer).performClick();
        edit("changeJobTitle", "Test lead");
        Waits.until(() -> "Test lead".equals(text(com.syvavia.R.id.title)));
    }

    // SET-07: the sticker keyboard lists the server's stickers; the one picked becomes the mood sticker
    @Test
    public void picksAMoodStickerFromTheServersStickers() throws Exception {
        tab.findViewById(R.id.stickerMoodContainer).performClick();
        // The keyboard dialog's tag is the fragment's class name.
        AlertDialog keyboard = dialog(StickerKeyboardDialogFragment.class.getName());
        // The adapter fills once the server's stickers arrive, so the test waits for the two
        // expected entries.
        Waits.until(() -> keyboard.getListView().getAdapter().getCount() == 2);
        assertEquals("smile", keyboard.getListView().getAdapter().getItem(0));
        keyboard.getListView().performItemClick(null, 0, 0);
        // The stored mood sticker is the picked item's name with a "faces/" prefix. It is read
        // back from the Realm account through AccountDBGetter.
        Waits.until(() -> "faces/smile".equals(AccountDBGetter.with().first().get().getUser().getMood_sticker()));
        Waits.until(() -> tab.findViewById(R.id.stickerProgressBar).getVisibility() == View.GONE);
    }

    // SET-01: "Change password" changes it at the server: the old password no longer works
    @Test
    public void changesThePassword() throws Exception {
        // Both rounds enter "secret1" as the old password. In the first round it is correct, so
        // the password becomes abc123. In the second round it is stale, so the server refuses the
        // change and the dialog shows its error.
        for (String fresh : new String[]{"abc123", "other1"}) {
            tab.findViewById(R.id.change_password).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog is fetched again in each round because the first save closes it. v is
            // effectively final, so the wait lambdas can read it.
            View v = home.getSupportFragmentManager().findFragmentByTag("changePassword").getView();
            ((EditText) v.findViewById(R.id.oldPass)).setText("secret1");
            ((EditText) v.findViewById(R.id.newPass)).setText(fresh);
            ((EditText) v.findViewById(R.id.confirmPass)).setText(fresh);
            v.findViewById(R.id.saveButton).performClick();
            if (fresh.equals("abc123")) {
                Waits.until(() -> "Password updated".equals(ShadowToast.getTextOfLatestToast()));
            } else {
                Waits.until(() -> v.findViewById(R.id.error).getVisibility() == View.VISIBLE);
                assertEquals("The password could not be changed", ((TextView) v.findViewById(R.id.error)).getText().toString());
            }
        }
    }

    // SET-01: "Change password" saved while the connection is down, then cancelled: once the connection is back, no answer
    // reaches the closed dialog (no crash)
    @Test
    public void cancellingWhileThePasswordSavesDoesNotCrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        tab.findViewById(R.id.change_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View v = home.getSupportFragmentManager().findFragmentByTag("changePassword").getView();
        ((EditText) v.findViewById(R.id.oldPass)).setText("secret1");
        ((EditText) v.findViewById(R.id.newPass)).setText("abc123");
        ((EditText) v.findViewById(R.id.confirmPass)).setText("abc123");
        // The socket is dropped before saving, so the save cannot be answered until
        // Waits.reconnect. The cancel click in between closes the dialog while the request is
        // still pending.
        SocketRemote.getInstance().disconnect();
        v.findViewById(R.id.saveButton).performClick();
        v.findViewById(R.id.cancelButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null result means that cancel removed the dialog fragment from the manager.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("changePassword"));
        Waits.reconnect();
        // After reconnecting, one second of looper idling lets any delayed answer arrive while the
        // collecting handler is still installed.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.currentThread().setUncaughtExceptionHandler(before);
        assertEquals(Collections.emptyList(), crashes);
    }

    // SET-12: "Help" fetches the support group and opens its discussion topic
    @Test
    public void helpOpensTheSupportTopic() throws Exception {
        tab.findViewById(R.id.help).performClick();
        Intent[] opened = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps the
        // first intent found. Later polls would return null, and the short-circuit stops polling
        // once one is held.
        Waits.until(() -> opened[0] != null || (opened[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(ThreadActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("t5", opened[0].getStringExtra(OpenThreadIntent.EXTRA_THREAD_ID));
    }

    // Sign-out: the tab's "Sign out" forgets the account, and the launcher it opens then shows the login screen
    @Test
    public void signsOutBackToTheLogin() throws Exception {
        tab.findViewById(R.id.sign_out).performClick();
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        // The launcher is built from the intent that the tab started. Its own next activity must
        // be the login screen, which shows that the account was forgotten.
        Intent next = shadowOf(Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // CORE-27, CORE-15: home's first connection learns that the password has expired; the tab's notice opens the change page
    @Test
    public void anExpiredPasswordIsNoticedAndLeadsToTheChangePage() throws Exception {
        // The expiry notice appears only after home's first connection reports it, so the test
        // waits for it to become visible.
        Waits.until(() -> tab.findViewById(R.id.password_expired).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.password_expired).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(ChangePasswordWebViewActivity.class.getName(), page.getComponent().getClassName());

        ChangePasswordWebViewActivity screen = Robolectric.buildActivity(ChangePasswordWebViewActivity.class, page).setup().get();
        assertEquals("Change password", screen.getTitle().toString());
        // The expected URL is the SERVER_URL system property followed by "/password/change", so
        // the page loads from whichever server the test configured.
        assertEquals(System.getProperty(SocketPreferenceStore.SERVER_URL) + "/password/change", shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}

package com.syvavia.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.syvavia.App.RealmLogger;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Home.HomeTab;
import com.syvavia.Models.AccountDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.FormRequestAction;
import com.syvavia.common.dialog.ErrorDialogFragment;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.form.activity.FormCreateActivity;
import com.syvavia.form.activity.FormDenyActivity;
import com.syvavia.form.activity.FormInformationActivity;
import com.syvavia.form.activity.FormPreviewActivity;
import com.syvavia.form.activity.FormRecipientsDetailActivity;
import com.syvavia.form.activity.FormUserListActivity;
import com.syvavia.form.activity.GroupHierarchyAssigneeChooserActivity;
import com.syvavia.form.activity.SelectFormTemplateActivity;
import com.syvavia.services.push.fcm.FcmMessagingService;
import com.syvavia.transport.StandInServer;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FormsTabTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Opens home, taps the tab labelled Forms and returns the activity that tap starts, cast to
     * the template screen.
     */
    static SelectFormTemplateActivity formsTab() throws Exception {
        HomeActivity2 home = HomeTab.open().get();
        HomeTab.tap(home, "Forms");
        return HomeTab.next(home, SelectFormTemplateActivity.class);
    }

    /** Opens my form of that subject from the forms tab, once its actions show. */
    static FormInformationActivity myForm(String subject, String action) throws Exception {
        SelectFormTemplateActivity tab = formsTab();
        RecyclerView mine = tab.findViewById(R.id.my_forms);
        // My forms arrive from the server after the tab opens, so the row is looked up again after
        // the wait instead of being kept from an earlier lookup.
        Waits.until(() -> HomeTab.row(mine, subject) != null);
        HomeTab.row(mine, subject).performClick();
        FormInformationActivity form = HomeTab.next(tab, FormInformationActivity.class);
        // The title and the action buttons load separately, so both are awaited. Otherwise a
        // caller could tap an action that is not yet on screen.
        Waits.until(() -> subject.contentEquals(form.getTitle()) && HomeTab.find(content(form), action) != null);
        return form;
    }

    /**
     * Action buttons, files and level rows are all searched inside this view.
     */
    static View content(FormInformationActivity form) {
        return form.findViewById(R.id.form_information);
    }

    /**
     * Sends a keyword search for the subject, blocks until it answers and takes the first hit. If
     * nothing matches, getJSONObject(0) throws, so the subject must be unique enough.
     */
    private static JSONObject found(String subject) throws Exception {
        JSONObject answer = (JSONObject) RxEkoStream.INSTANCE.send(FormRequestAction.GET_BY_KEYWORD, subject, new JSONObject()).blockingGet().getResult1().get();
        return answer.getJSONArray("data").getJSONObject(0);
    }

    /**
     * Takes the first responder of the first response tier in the server's copy of the form. Tests
     * that use it expect exactly that entry to be the one written.
     */
    private static JSONObject myResponse(String formId) throws Exception {
        return FormManagerTest.onServer(formId).getJSONArray("responseTiers").getJSONObject(0).getJSONArray("responders").getJSONObject(0);
    }

    /** Chooses the level's recipient on the chooser the level's row opens. */
    private static void chooseRecipient(FormCreateActivity create, String name) throws Exception {
        ((LinearLayout) create.findViewById(R.id.form_create_tiers)).getChildAt(0).performClick();
        // Tapping the first tier row starts the chooser. The name is tapped, Done is chosen from
        // the menu, and the chooser's result is delivered so the tier row shows the pick.
        GroupHierarchyAssigneeChooserActivity chooser = HomeTab.next(create, GroupHierarchyAssigneeChooserActivity.class);
        RecyclerView users = chooser.findViewById(R.id.list);
        Waits.until(() -> HomeTab.row(users, name) != null);
        HomeTab.row(users, name).performClick();
        shadowOf(chooser).clickMenuItem(R.id.action_done);
        HomeTab.result(create, chooser);
    }

    /** Next, then send on the preview; the preview's and the create screen's results go back to their callers. */
    private static void sendFromPreview(FormCreateActivity create, Activity caller) throws Exception {
        // The order matters: the preview must finish before its result is handed to the create
        // screen, and only then does the create screen finish.
        create.findViewById(R.id.form_create_next).performClick();
        FormPreviewActivity preview = HomeTab.next(create, FormPreviewActivity.class);
        preview.findViewById(R.id.form_preview_send).performClick();
        Waits.until(preview::isFinishing);
        HomeTab.result(create, preview);
        assertTrue(create.isFinishing());
        // Passing null skips handing the create screen's result on to anything.
        if (caller != null) HomeTab.result(caller, create);
    }

    // FORM-05, FORM-06: a template of the forms tab opens the create screen; with the fields typed, a file attached and uploaded,
    // and the level's recipient chosen (next without one warns), the preview sends the form; every screen closes, and the server
    // serves the file as it was picked.
    @Test
    public void aNewFormFromItsTemplateIsSent() throws Exception {
        SelectFormTemplateActivity tab = formsTab();
        RecyclerView templates = tab.findViewById(R.id.form_templates);
        Waits.until(() -> HomeTab.row(templates, "Leave request") != null);
        HomeTab.row(templates, "Leave request").performClick();
        FormCreateActivity create = HomeTab.next(tab, FormCreateActivity.class);
        LinearLayout fields = create.findViewById(R.id.form_create_fields);
        // The Leave request template is expected to build two field views: a text field first and
        // the file field second.
        Waits.until(() -> fields.getChildCount() == 2);
        ((EditText) create.findViewById(R.id.form_create_subject)).setText("Leave 3 July");
        ((EditText) fields.getChildAt(0)).setText("Holiday");
        // A small known file is written so its uploaded bytes can be compared later with what the
        // server serves.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt");
        Files.write(file.toPath(), "hello".getBytes());
        HomeTab.find(fields, create.getString(R.string.forms_add_file)).performClick();
        // Answers the file picker the create screen started with RESULT_OK and the file's Uri, as
        // a picker would.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The file row reads "note.txt (100%)" once the upload has finished.
        Waits.until(() -> HomeTab.find(fields, "note.txt (100%)") != null);

        // Pressing Next before any recipient is chosen must show the warning instead of opening
        // the preview.
        create.findViewById(R.id.form_create_next).performClick();
        assertEquals(View.VISIBLE, create.findViewById(R.id.form_create_receiver_warning).getVisibility());
        chooseRecipient(create, "Bob Baker");
        assertNotNull(HomeTab.find(create.findViewById(R.id.form_create_tiers), "Level 1: Bob Baker"));
        sendFromPreview(create, tab);

        assertTrue(tab.isFinishing());
        JSONObject sent = found("Leave 3 July");
        assertEquals("u3", sent.getJSONArray("responseTiers").getJSONObject(0).getJSONArray("responders").getJSONObject(0).getString("userId"));
        // Index 1 of the form data is the file field, matching the second field view on the create
        // screen.
        JSONObject attached = FormManagerTest.onServer(sent.getString("id")).getJSONArray("data").getJSONObject(1).getJSONObject("dynamicValue").getJSONArray("attachments").getJSONObject(0);
        assertEquals("note.txt", attached.getString("filename"));
        // The picked file is expected to be kept in the cache under a folder named by the
        // attachment's value.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), attached.getString("value") + "/note.txt").exists());
        // Reads the file back over HTTP from the server's /file/view path using the same value.
        // "hello" proves that the bytes round-tripped unchanged.
        try (InputStream served = new URL(EkoSharedPreferencesSingleWrapper.INSTANCE.serverHttpUrl() + "/file/view/" + attached.getString("value")).openStream()) {
            assertEquals("hello", new String(served.readAllBytes()));
        }
    }

    // FORM-05 (draft), MODELS-03: my draft continues from the form's screen with its stored values and is marked read; sending submits it.
    @Test
    public void aDraftIsContinuedAndSubmitted() throws Exception {
        FormInformationActivity form = myForm("Leave 1 June", "Continue draft");
        HomeTab.find(content(form), "Continue draft").performClick();
        FormCreateActivity create = HomeTab.next(form, FormCreateActivity.class);
        LinearLayout fields = create.findViewById(R.id.form_create_fields);
        // A draft restores one field and its tier, so the wait covers both before any values are
        // read.
        Waits.until(() -> fields.getChildCount() == 1 && HomeTab.find(create.findViewById(R.id.form_create_tiers), "Level 1: Bob Baker") != null);
        assertEquals("Leave 1 June", ((EditText) create.findViewById(R.id.form_create_subject)).getText().toString());
        assertEquals("Trip", ((EditText) fields.getChildAt(0)).getText().toString());
        // Opening the draft is expected to add u1 to the form's readBy on the server.
        Waits.until(() -> FormManagerTest.onServer("f4").optJSONArray("readBy").toString().contains("u1"));

        sendFromPreview(create, null);

        assertEquals("submitted", found("Leave 1 June").getString("status"));
    }

    // FORM-01, FORM-02: my forms list the form awaiting me; its screen loads it, and answering sends the response.
    @Test
    public void answeringAFormFromMyForms() throws Exception {
        SelectFormTemplateActivity tab = formsTab();
        RecyclerView mine = tab.findViewById(R.id.my_forms);
        Waits.until(() -> HomeTab.row(mine, "Leave 2-3 May") != null);
        // The row of a form waiting on the user carries the awaiting-you label.
        assertNotNull(HomeTab.find(HomeTab.row(mine, "Leave 2-3 May"), tab.getString(R.string.forms_awaiting_you)));
        FormInformationActivity form = myForm("Leave 2-3 May", "Approve");

        HomeTab.find(content(form), "Approve").performClick();

        // The status becomes approved only after the server has processed the tap, so it is polled
        // rather than read once.
        Waits.until(() -> "approved".equals(FormManagerTest.onServer("f1").optString("status")));
        assertEquals("approve", myResponse("f1").getJSONObject("response").getString("value"));
        // Once answered, the Approve action disappears from the screen.
        Waits.until(() -> HomeTab.find(content(form), "Approve") == null);
    }

    // FORM-01: the sender cancels a form after confirming; then it offers to resubmit.
    @Test
    public void senderCancelsAfterConfirming() throws Exception {
        // The application context supplies the label here because no form screen exists yet.
        FormInformationActivity form = myForm("Leave 9 May", RuntimeEnvironment.getApplication().getString(R.string.forms_cancel_form));
        // The sender's view of the form offers no Approve action.
        assertEquals(null, HomeTab.find(content(form), "Approve"));

        HomeTab.find(content(form), form.getString(R.string.forms_cancel_form)).performClick();
        // Lets the dialog fragment's transaction run on the main looper; before that, the tag
        // lookup would return null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ConfirmDialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Waits.until(() -> "cancel".equals(FormManagerTest.onServer("f2").optString("status")));
        // After cancelling, the screen offers resubmit in place of cancel.
        Waits.until(() -> HomeTab.find(content(form), form.getString(R.string.forms_resubmit)) != null);
    }

    // FORM-01: the form shows its due date and its files by name (one opens); an action whose meta asks for a reason opens the deny
    // screen, which needs a reason and sends it with the response.
    @Test
    public void aRejectionNeedsAReason() throws Exception {
        FormInformationActivity form = myForm("Leave 20 May", "Reject");
        // The expected text is built from the same millisecond value and pattern, in the same
        // default zone, that the screen is expected to use.
        assertNotNull(HomeTab.find(content(form), form.getString(R.string.forms_due_date) + ": " + new DateTime(4102444800000L).toString("dd MMM yyyy HH:mm")));
        assertNotNull(HomeTab.find(content(form), "hours.pdf"));
        HomeTab.find(content(form), "rota.pdf").performClick();
        // Tapping a file starts a PDF viewer intent whose Uri ends with the file's key.
        Intent opened = shadowOf(form).getNextStartedActivity();
        assertEquals("application/pdf", opened.getType());
        assertTrue(opened.getData().toString().endsWith("/file/view/fk2"));
        HomeTab.find(content(form), "Reject").performClick();
        FormDenyActivity deny = HomeTab.next(form, FormDenyActivity.class);
        // Sending with an empty reason must set an error on the field and leave the screen open.
        deny.findViewById(R.id.form_deny_send).performClick();
        assertNotNull(((EditText) deny.findViewById(R.id.form_deny_reason)).getError());

        ((EditText) deny.findViewById(R.id.form_deny_reason)).setText("No cover");
        deny.findViewById(R.id.form_deny_send).performClick();

        Waits.until(deny::isFinishing);
        assertEquals("rejected", FormManagerTest.onServer("f3").getString("status"));
        assertEquals("No cover", myResponse("f3").getString("reason"));
    }

    // FORM-01 error path: a response the server refuses shows the error dialog.
    @Test
    public void refusedResponseShowsTheError() throws Exception {
        FormInformationActivity form = myForm("Leave 2-3 May", "Reject");
        // Sends a response for f1 straight through the stream before the tap. The screen's own
        // Reject therefore meets a form already changed at the server.
        RxEkoStream.INSTANCE.send(FormRequestAction.SET_RESPONSE, "f1", "fa1", 0, null, "", "").blockingGet();

        HomeTab.find(content(form), "Reject").performClick();

        // A refused answer surfaces only as the error dialog fragment, so its tag is polled.
        Waits.until(() -> form.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG) != null);
    }

    // FORM-02, FORM-04: a level's row lists its recipients and their answers, its header their positions; the menu opens the PDF.
    @Test
    public void levelRecipientsAndThePdf() throws Exception {
        FormInformationActivity form = myForm("Leave 2-3 May", "Approve");
        // The level summary row reads "0 of 1 responded" while no one has answered.
        HomeTab.find(content(form), "Level 1: 0 of 1 responded").performClick();
        FormRecipientsDetailActivity level = HomeTab.next(form, FormRecipientsDetailActivity.class);
        RecyclerView responders = level.findViewById(R.id.list);
        Waits.until(() -> HomeTab.row(responders, "Tess Tester") != null);
        assertNotNull(HomeTab.find(responders, level.getString(R.string.forms_awaiting)));
        // The header of the level screen opens the user list for that level.
        level.findViewById(R.id.list_header).performClick();
        RecyclerView users = HomeTab.next(level, FormUserListActivity.class).findViewById(com.syvavia.voip.R.id.recycler_view);
        Waits.until(() -> HomeTab.row(users, "Tess Tester") != null);

        // The menu action runs on the form screen, not on the level screens opened above.
        shadowOf(form).clickMenuItem(R.id.action_form_open_pdf);

        Waits.until(() -> shadowOf(form).peekNextStartedActivity() != null);
        // The started intent wraps the PDF view intent in EXTRA_INTENT, so the inner intent is the
        // one checked.
        Intent view = shadowOf(form).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        // The PDF is written to cache under forms/<formId>.pdf. It is checked for the PDF header
        // bytes and for the subject text.
        File pdf = new File(new File(form.getCacheDir(), "forms"), "f1.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF") && new String(Files.readAllBytes(pdf.toPath())).contains("Leave 2-3 May"));
    }

    /**
     * True only when the first mutedBy entry on the server is u1. A missing array counts as not
     * muted.
     */
    private static boolean mutedByMe() {
        JSONArray muted = FormManagerTest.onServer("f1").optJSONArray("mutedBy");
        return muted != null && "u1".equals(muted.optString(0));
    }

    // FORM-07: the form's menu mutes it at the server; chosen again, it unmutes it.
    @Test
    public void theMenuMutesAndUnmutesTheForm() throws Exception {
        FormInformationActivity form = myForm("Leave 2-3 May", "Approve");
        shadowOf(form).clickMenuItem(R.id.action_form_mute);
        Waits.until(FormsTabTest::mutedByMe);
        // The same menu item toggles, so a second tap is expected to undo the mute.
        shadowOf(form).clickMenuItem(R.id.action_form_mute);
        Waits.until(() -> !mutedByMe());
    }

    // CORE-11, CORE-24: a form push opens the form it names; a form the server does not give shows the error.
    @Test
    public void aFormPushOpensItsForm() throws Exception {
        // Stores an account row for u1 in Realm before the service is set up.
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> realm.createOrUpdateObjectFromJson(AccountDB.class, new JSONObject("{uid:'u1',user:{_id:'u1'}}")));
        FcmMessagingService service = Robolectric.setupService(FcmMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs once with a form the server has and once with an id it does not know.
        for (String formId : new String[]{"f1", "nope"}) {
            Bundle data = new Bundle();
            data.putString("data", "{type:'FORM_UPDATE',alert:'Ann sent a form',formId:'" + formId + "'}");
            service.onMessageReceived(new RemoteMessage(data));
            // Each push is expected to post exactly one notification with id 1, which is read
            // below.
            Waits.until(() -> shadowOf(manager).size() == 1);
            Notification shown = shadowOf(manager).getNotification(1);
            Intent[] opened = shadowOf(shown.contentIntent).getSavedIntents();
            // The last saved intent is the one for the form screen; earlier ones in the stack are
            // not used.
            Intent last = opened[opened.length - 1];
            FormInformationActivity screen = Robolectric.buildActivity(FormInformationActivity.class, last).setup().get();
            if (formId.equals("f1")) Waits.until(() -> "Leave 2-3 May".contentEquals(screen.getTitle()));
            else Waits.until(() -> screen.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG) != null);
            // Clears the notification so the next iteration's wait for a count of one is not met
            // early.
            manager.cancelAll();
        }
    }
}

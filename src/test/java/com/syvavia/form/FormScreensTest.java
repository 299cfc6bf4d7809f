package com.syvavia.form;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.syvavia.config.Waits;
import com.syvavia.form.fragments.FormInformationFragment;
import com.syvavia.form.views.FormPreviewView;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.intent.OpenFormInformationIntent;
import com.syvavia.form.activity.FormInformationActivity;
import com.syvavia.transport.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormScreensTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void signIn() {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    // FORM-02: the form screen loads the form of its intent once connected and shows it.
    @Test
    public void formScreenLoadsItsForm() throws Exception {
        FormInformationActivity activity = Robolectric.buildActivity(FormInformationActivity.class,
                new OpenFormInformationIntent(RuntimeEnvironment.getApplication()).setFormId("f1")).setup().get();

        Waits.until(() -> "Leave 2-3 May".contentEquals(activity.getTitle()));
    }

    // FORM-02 error path: a form the server does not give shows the error dialog.
    @Test
    public void unknownFormShowsTheError() throws Exception {
        ActivityController<FormInformationActivity> screen = Robolectric.buildActivity(FormInformationActivity.class,
                new OpenFormInformationIntent(RuntimeEnvironment.getApplication()).setFormId("nope")).setup();

        Waits.until(() -> screen.get().getSupportFragmentManager().findFragmentByTag(com.syvavia.common.dialog.ErrorDialogFragment.TAG) != null);
    }

    static FormInformationActivity open(String formId) {
        return Robolectric.buildActivity(FormInformationActivity.class,
                new OpenFormInformationIntent(RuntimeEnvironment.getApplication()).setFormId(formId)).setup().get();
    }

    static Button action(FormInformationActivity activity, String label) {
        FormInformationFragment fragment = (FormInformationFragment) activity.getSupportFragmentManager().findFragmentById(com.syvavia.eko.R.id.form_information_container);
        if (fragment == null || fragment.getView() == null) return null;
        ViewGroup preview = fragment.getView().findViewById(com.syvavia.eko.R.id.form_information);
        for (int i = 0; i < preview.getChildCount(); i++) {
            View child = preview.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) return (Button) child;
        }
        return null;
    }

    // FORM-01: the form screen shows the form's actions; answering one sends the response and the stored form follows.
    @Test
    public void answeringAFormSendsTheResponse() throws Exception {
        FormInformationActivity activity = open("f1");
        Waits.until(() -> action(activity, "Approve") != null);

        action(activity, "Approve").performClick();

        Waits.until(() -> FormManagerTest.stored("status", "approved"));
        assertEquals("approve", FormManagerTest.onServer("f1").getJSONArray("responseTiers").getJSONObject(0)
                .getJSONArray("responders").getJSONObject(0).getJSONObject("response").getString("value"));
        Waits.until(() -> action(activity, "Approve") == null);
    }

    // FORM-01: the sender cancels a form after confirming; the answer is stored.
    @Test
    public void senderCancelsAfterConfirming() throws Exception {
        FormInformationActivity activity = open("f2");
        Waits.until(() -> action(activity, activity.getString(com.syvavia.eko.R.string.forms_cancel_form)) != null);
        assertEquals(null, action(activity, "Approve"));

        action(activity, activity.getString(com.syvavia.eko.R.string.forms_cancel_form)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("com.syvavia.eko.ConfirmDialog");
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        Waits.until(() -> "cancel".equals(FormManagerTest.onServer("f2").optString("status")));
        Waits.until(() -> action(activity, activity.getString(com.syvavia.eko.R.string.forms_cancel_form)) == null);
    }

    // FORM-01 error path: a response the server refuses hides the overlay and shows the error dialog.
    @Test
    public void refusedResponseShowsTheError() throws Exception {
        FormInformationActivity activity = open("f1");
        Waits.until(() -> action(activity, "Reject") != null);
        Button reject = action(activity, "Reject");
        com.syvavia.Stream.RxEkoStream.INSTANCE.send(com.syvavia.Stream.requests.FormRequestAction.SET_RESPONSE, "f1", "fa1", 0, null, "", "").blockingGet();

        reject.performClick();

        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag(com.syvavia.common.dialog.ErrorDialogFragment.TAG) != null);
    }
}

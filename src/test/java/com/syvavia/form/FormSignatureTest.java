/*
 * Drives FormSignatureActivity and checks the response the StandInServer rule records. One test
 * reaches the screen from a form screen opened with FormsTabTest's helper; the other opens it
 * directly with a built intent. confirm idles the main looper so the confirmation DialogFragment
 * is shown, checks its message exactly, and presses the positive button. myResponse reads the
 * first responder of a form's first tier from the server through FormManagerTest.onServer.
 */
package com.syvavia.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.syvavia.common.dialog.ConfirmDialogFragment;
import com.syvavia.Home.HomeTab;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenSignatureActivityIntent;
import com.syvavia.form.activity.FormInformationActivity;
import com.syvavia.form.activity.FormSignatureActivity;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormSignatureTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void signIn() {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    private FormSignatureActivity open() {
        // The intent sets signatureRequire to false and the confirm message to "Approve?", so the
        // screen offers skipping.
        return Robolectric.buildActivity(FormSignatureActivity.class, new OpenSignatureActivityIntent(RuntimeEnvironment.getApplication())
                .setFormId("f1").setActionId("a1").setLabel("Approve").setType("approve").setValue("yes").setIndex(0).setReason("")
                .setSignatureRequire(false).setConfirmMessage("Approve?")).setup().get();
    }

    private static void confirm(FormSignatureActivity screen, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        // If the dialog is not showing under ConfirmDialogFragment.TAG, the lookup returns null
        // and the cast line throws.
        DialogFragment fragment = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG);
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertEquals(text, ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static JSONObject myResponse(String formId) throws Exception {
        // Only the first responder of tier 0 is read, so each form here is expected to have u1 as
        // that responder.
        return FormManagerTest.onServer(formId).getJSONArray("responseTiers").getJSONObject(0).getJSONArray("responders").getJSONObject(0);
    }

    // FORM-03: an answer whose meta asks for a signature opens the signature screen from the form (forms tab, my forms); signing,
    // then saving uploads the signature and sends the response with its URL; the screen closes.
    @Test
    public void signedResponseCarriesTheSignature() throws Exception {
        FormInformationActivity form = FormsTabTest.myForm("Leave 20 May", "Approve");
        HomeTab.find(FormsTabTest.content(form), "Approve").performClick();
        // HomeTab.next returns the signature activity started by the tap on the form screen.
        FormSignatureActivity screen = HomeTab.next(form, FormSignatureActivity.class);
        View save = screen.findViewById(R.id.save_button);
        // On this path skip is hidden, while the directly opened screen with signatureRequire
        // false offers it; save stays disabled until something is drawn.
        assertEquals(View.GONE, screen.findViewById(R.id.skip_button).getVisibility());
        assertFalse(save.isEnabled());

        View pad = screen.findViewById(R.id.signature_pad);
        // The pad is laid out at 400 by 300 so that the touch points below fall inside it.
        pad.layout(0, 0, 400, 300);
        long t = SystemClock.uptimeMillis();
        // A down at (10,10), a move to (100,80) 20 ms later and an up at (200,150) 40 ms after the
        // start make one stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 150, 0));
        assertTrue(save.isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clear_button).getVisibility());

        save.performClick();
        // The expected message is the form's own confirm text followed by the signature
        // confirmation string.
        confirm(screen, "Approve the leave? " + screen.getString(R.string.forms_signature_confirmation_signature));

        Waits.until(screen::isFinishing);
        // The response lands on f3, the form behind this form screen, and its signatureId is the
        // uploaded file's view URL.
        assertTrue(myResponse("f3").getString("signatureId").contains("/file/view/"));
    }

    // FORM-03: skipping sends the response with no signature; clearing the pad disables saving again.
    @Test
    public void skippedResponseHasNoSignature() throws Exception {
        FormSignatureActivity screen = open();
        // Clearing is followed by idling the looper so the button states update before they are
        // checked.
        screen.findViewById(R.id.clear_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.findViewById(R.id.save_button).isEnabled());
        // Clear becomes INVISIBLE, not GONE, so the layout keeps its space.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.clear_button).getVisibility());

        screen.findViewById(R.id.skip_button).performClick();
        confirm(screen, "Approve? " + screen.getString(R.string.forms_signature_confirmation_skip));

        Waits.until(screen::isFinishing);
        // A skipped response stores an empty signatureId.
        assertEquals("", myResponse("f1").getString("signatureId"));
    }
}

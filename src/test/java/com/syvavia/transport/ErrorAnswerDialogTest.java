/*
 * Checks that an error answer from the StandInServer reaches the user as the error dialog. A
 * password update sent with a wrong old password is observed by RequestObserverWithErrorDialog,
 * which holds the activity's fragment manager. The test then polls for the dialog fragment by its
 * tag and reads the dialog's message text.
 */
package com.syvavia.transport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.syvavia.Stream.requests.RequestObserverWithErrorDialog;
import com.syvavia.Stream.requests.UserRequestAction;
import com.syvavia.common.dialog.ErrorDialogFragment;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.network.request.EkoSpiceExecutor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorAnswerDialogTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void aServerErrorIsShownInTheErrorDialog() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RequestObserverWithErrorDialog<RxRpcCallback.Result> observer =
                new RequestObserverWithErrorDialog<>(activity.getSupportFragmentManager());

        EkoSpiceExecutor.INSTANCE.execute(UserRequestAction.UPDATE_PASSWORD.toRequest().params("newSecret", "wrongOldSecret"))
                .subscribe(observer);
        DialogFragment shown = null;
        // Polls for up to ten seconds, idling the main looper each round so queued UI work runs,
        // and sleeping 20 ms between rounds while the server answers.
        for (long end = System.currentTimeMillis() + 10000; shown == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG);
        }

        AlertDialog dialog = (AlertDialog) shown.getDialog();
        assertEquals("The current password is wrong", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}

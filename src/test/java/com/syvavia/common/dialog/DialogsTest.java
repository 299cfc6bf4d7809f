/*
 * Tests ConfirmDialogFragment, ErrorDialogFragment and AlertListDialog shown through the
 * activity's support FragmentManager. Each test shows a dialog, idles the main looper through
 * shown() to get the AlertDialog, then clicks a button or row or cancels. It then checks the
 * dialog's result stream with an RxJava 1 TestSubscriber or an RxJava 2 TestObserver.
 */
package com.syvavia.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.syvavia.core.service.rxsocket.BackendErrorType;
import com.syvavia.eko.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import io.reactivex.observers.TestObserver;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final FragmentManager manager = activity.getSupportFragmentManager();

    /**
     * show commits the fragment transaction later; idling the looper runs it, so getDialog is no
     * longer null.
     */
    private static AlertDialog shown(DialogFragment fragment) {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) fragment.getDialog();
    }

    /**
     * The row view comes from the list's adapter so the click carries a real view. The idle
     * afterwards lets the dismissal run.
     */
    private static void clickRow(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // CMN-04: a confirm dialog with items tells which item was picked and closes
    @Test
    public void confirmDialogTellsThePickedItem() {
        ConfirmDialogFragment fragment = ConfirmDialogFragment.builder().setTitle("Pick").setItems(new CharSequence[]{"a", "b"}).build().show(manager);
        // Subscribing before the click ensures the item emission is seen.
        TestSubscriber<ConfirmDialogFragment.Item> items = new TestSubscriber<>();
        fragment.itemClicked().subscribe(items);
        AlertDialog dialog = shown(fragment);
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        clickRow(dialog, 1);

        // Row 1 gives position 1 and item "b"; the stream then completes and the dialog closes.
        assertEquals(1, items.getOnNextEvents().get(0).getPosition());
        assertEquals("b", items.getOnNextEvents().get(0).getItem());
        items.assertCompleted();
        assertFalse(dialog.isShowing());
    }

    // CMN-04: a backend error's strings label the dialog; its negative button answers false, and confirm() stays empty;
    // a caller's setCancelable(false) on the fragment holds (as FormSignatureActivity sets it)
    @Test
    public void backendErrorDialogAnswersFalseOnItsNegativeButton() {
        BackendErrorType type = new BackendErrorType(R.string.general_error, R.string.general_default_dialog_cancel,
                R.string.general_default_dialog_confirm, R.string.general_default_dialog_cancel);
        ConfirmDialogFragment fragment = ConfirmDialogFragment.fromBackendErrorType(activity, type).build();
        // Cancelable is set before show, and the test checks that the dialog keeps it.
        fragment.setCancelable(false);
        fragment.show(manager);
        TestSubscriber<Boolean> confirmed = new TestSubscriber<>();
        fragment.confirm().subscribe(confirmed);
        AlertDialog dialog = shown(fragment);
        assertEquals("Cancel", text(dialog, android.R.id.message));
        assertFalse(fragment.isCancelable());

        // The negative button leaves confirm() without any value; it only completes.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        confirmed.assertNoValues();
        confirmed.assertCompleted();
    }

    // CMN-04: a confirm dialog closed with back answers false and completes
    @Test
    public void confirmDialogClosedWithBackAnswersFalse() {
        ConfirmDialogFragment fragment = ConfirmDialogFragment.builder().setText("Sure?").build().show(manager);
        TestSubscriber<Boolean> result = new TestSubscriber<>();
        fragment.result().subscribe(result);
        // cancel() acts like the back key, so result emits false and completes.
        shown(fragment).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        result.assertValue(false);
        result.assertCompleted();
    }

    // CMN-05: an error dialog without a title says "Error"; its OK completes it
    @Test
    public void errorDialogCompletesOnOk() {
        // No title is set, so the dialog shows the default "Error". The fragment is also
        // registered under ErrorDialogFragment.TAG.
        ErrorDialogFragment fragment = ErrorDialogFragment.builder().setText("Failed").build().show(manager);
        // Subscribing before any click shows the completable stays open until OK is pressed.
        TestObserver<Void> done = fragment.toCompletable().test();
        AlertDialog dialog = shown(fragment);
        assertEquals("Error", text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals("Failed", text(dialog, android.R.id.message));
        assertEquals(manager.findFragmentByTag(ErrorDialogFragment.TAG), fragment);
        done.assertNotComplete();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        done.assertComplete();
        assertFalse(dialog.isShowing());
    }

    // CMN-05: an error dialog closes on a touch outside unless it is set not cancelable
    @Test
    public void touchOutsideClosesOnlyACancelableErrorDialog() {
        // A dialog built with default settings may be closed by a touch outside.
        assertTrue(shadowOf(shown(ErrorDialogFragment.builder().build().show(manager))).isCancelableOnTouchOutside());
        ErrorDialogFragment fixed = ErrorDialogFragment.builder().setCancelable(false).build();
        // Shown with state loss allowed; setCancelable(false) must still turn off touch-outside
        // closing.
        fixed.showWithCommitAllowingStateLoss(manager);
        assertFalse(shadowOf(shown(fixed)).isCancelableOnTouchOutside());
    }

    // CMN-06: closing the list dialog without a choice completes empty
    @Test
    public void listDialogDismissedCompletesEmpty() {
        // Cancelling without picking a row gives a result with no value that still completes.
        AlertListDialog fragment = AlertListDialog.builder().addItem(AlertListDialog.createItem(1, "One")).build().show(manager);
        TestSubscriber<AlertListDialog.ItemListData> result = new TestSubscriber<>();
        fragment.result().subscribe(result);
        shown(fragment).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        result.assertNoValues();
        result.assertCompleted();
    }
}

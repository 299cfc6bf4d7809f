/*
 * Shows ConfirmDialogFragment in a bare activity and clicks its buttons to see what its callback
 * records. The helper builds, shows and returns the dialog. Each run of the callback appends its
 * doConfirm value to a shared list, so a list with exactly one entry also proves one run per
 * click.
 */
package com.syvavia.shared;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.eko.Fragments.ConfirmDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The confirm dialog tells its callback true for the confirm button and false otherwise. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogFragmentTest {

  /**
   * JUnit creates a fresh instance for each test, so every test starts with an empty list.
   */
  private final List<Boolean> answers = new ArrayList<>();

  private AlertDialog show(String... parts) {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogCallback() {
      @Override
      public void run() {
        // doConfirm is read from the callback when run is called, so the fragment has to set it
        // before invoking run.
        answers.add(doConfirm);
      }
    }, parts);
    fragment.show(activity.getSupportFragmentManager(), "confirm");
    // The show transaction only completes when the main looper runs, so idling comes before
    // getDialog.
    shadowOf(Looper.getMainLooper()).idle();
    return (AlertDialog) fragment.getDialog();
  }

  @Test
  public void confirmButtonAnswersTrue() {
    // With two parts, the first is the message and the second is the confirm label, as the
    // button-text check shows.
    AlertDialog dialog = show("Delete this topic?", "Delete");
    assertEquals("Delete", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idles again, so anything the click posted to the looper has run before the list is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(true), answers);
  }

  @Test
  public void cancelButtonAnswersFalse() {
    AlertDialog dialog = show("Delete this topic?", "Delete");
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(false), answers);
  }

  @Test
  public void emptyCancelLabelLeavesOnlyTheConfirmButton() {
    // A third, empty part is the cancel label. An empty label hides the negative button instead of
    // showing a blank one.
    AlertDialog dialog = show("PIN changed", "OK", "");
    assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
  }
}

/*
 * Checks three small thread-screen pieces on their own: the rename dialog, hosted by a bare
 * activity, the action sheet's builder, and the mapping from MIME type to file type. listIn is a
 * recursive helper the chat screen tests also use to find the list inside a dialog's view tree.
 */
package com.syvavia.thread_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.Thread.ChangeThreadNameDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.thread_.dialog.MessageActionDialogFragment;
import com.syvavia.thread_.model.FileType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThreadDialogsTest {

    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Depth-first search that returns the first ListView already holding an adapter, or null. A
     * ListView without an adapter is still a ViewGroup, so its children are searched like any
     * other group's.
     */
    public static ListView listIn(android.view.View view) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) return (ListView) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    // GTC-14: save is enabled only for a changed name; a blank name is refused; a new name goes to the delegate.
    @Test
    public void renamesATopic() {
        ChangeThreadNameDialogFragment dialog = new ChangeThreadNameDialogFragment();
        Bundle args = new Bundle();
        args.putString(ChangeThreadNameDialogFragment.BUNDLE_EXTRA_THREAD_NAME, "Welcome");
        dialog.setArguments(args);
        List<String> names = new ArrayList<>();
        dialog.setDelegate(names::add);
        dialog.show(activity.getSupportFragmentManager(), "editName");
        // Idling lets the fragment transaction run so getDialog() returns the shown dialog.
        shadowOf(Looper.getMainLooper()).idle();

        EditText name = dialog.getDialog().findViewById(R.id.name);
        Button save = dialog.getDialog().findViewById(R.id.saveButton);
        assertEquals("Welcome", name.getText().toString());
        assertFalse(save.isEnabled());
        // Three spaces differ from the current name, so save becomes enabled. The click is still
        // refused as blank with the empty error, and the delegate receives nothing.
        name.setText("   ");
        assertTrue(save.isEnabled());
        save.performClick();
        assertEquals(activity.getString(R.string.general_empty_error), name.getError().toString());
        assertTrue(names.isEmpty());
        name.setText(" Launch ");
        // The padded name reaches the delegate with its spaces kept, so the blank check trims only
        // to test for emptiness.
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" Launch ", names.get(0));
        // A valid save removes the dialog's fragment from the manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("editName"));
    }

    // GTC-15: a sheet with the task row alone is not empty.
    @Test
    public void aSheetWithOnlyTheTaskRowIsNotEmpty() {
        assertFalse(MessageActionDialogFragment.builder().addTask().isEmpty());
    }

    // GTC-16: file type icons follow the extension of the MIME type, audio also by prefix.
    @Test
    public void mapsMimeTypesToFileTypes() {
        assertEquals(FileType.PDF, FileType.fromMimeType("application/pdf"));
        // An unknown audio subtype still maps to AUDIO through its audio prefix; a null type gives
        // DEFAULT.
        assertEquals(FileType.AUDIO, FileType.fromMimeType("audio/x-unheard-of"));
        assertEquals(FileType.DEFAULT, FileType.fromMimeType(null));
    }
}

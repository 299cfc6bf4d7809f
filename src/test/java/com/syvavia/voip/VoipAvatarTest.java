/*
 * Checks the initials and text colour that VoipAvatar sets on its text view for three inputs: a
 * three-word name with a palette id, a name whose second word is not Latin with a null id, and an
 * id of "xyz".
 */
package com.syvavia.voip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.syvavia.voip.internal.ui.view.VoipAvatar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoipAvatarTest {

    // VOIP-07: initials and colour come from the name and the image id
    @Test
    public void initialsAndColour() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VoipAvatar avatar = new VoipAvatar(activity);
        TextView text = avatar.findViewById(R.id.text_view);

        avatar.load("Ann Lee Smith", "1F", "");
        // Drains the tasks queued on the main looper so that any work load posted has run before
        // the first assertions read the view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AL", text.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.voip_avatar_6), text.getCurrentTextColor());

        // Only the Latin first word gives an initial here, so "Ann 李" yields "A"; a null id is
        // expected to select the first palette colour.
        avatar.load("Ann 李", null, "");
        assertEquals("A", text.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.voip_avatar_0), text.getCurrentTextColor());

        // The expected text is empty for the id "xyz", even though this name gave initials above.
        avatar.load("Ann Lee", "xyz", "");
        assertEquals("", text.getText().toString());
    }
}

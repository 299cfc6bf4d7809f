/*
 * Robolectric tests that build EkoUserTagItem chips through its Builder, with a maximum width of
 * 300 and the fixed contact ANNA. A removable chip shows the contact's name, gives the title 66%
 * of the width, shows the close icon and emits each close tap on removeClickObservable. A chip
 * built without removable hides the close icon and gives the title 85% of the width.
 */
package com.syvavia.eko.views.tagview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.eko.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EkoUserTagItemTest {

    /**
     * The contact name goes through the NameSettings it is given, so the chip's chosen format
     * decides the shown text. The avatar is null and the position is empty.
     */
    private static final Contact ANNA = new Contact() {
        @Override
        public String get_id() {
            return "u7";
        }

        @Override
        public String getName(Contacts.NameSettings nameSettings) {
            return nameSettings.format("Anna", "Berg");
        }

        @Override
        public String getPosition() {
            return "";
        }

        @Override
        public String getAvatar() {
            return null;
        }
    };

    // CORE-20: a removable chip shows the contact's name, keeps its title to 66% of the width, and publishes each close tap.
    @Test
    public void aRemovableChipShowsTheNameAndPublishesRemoval() {
        EkoUserTagItem chip = new EkoUserTagItem.Builder(RuntimeEnvironment.getApplication())
                .maxWidth(300).contact(ANNA).removable(true).build();
        List<View> taps = new ArrayList<>();
        // Each view emitted by the observable is collected, so the number of taps can be counted.
        chip.removeClickObservable().subscribe(taps::add);

        TextView title = chip.findViewById(R.id.tag_title_textview);
        assertEquals("Anna Berg", title.getText().toString());
        // 300 × 0.66 = 198 pixels for the title of a removable chip.
        assertEquals(198, title.getMaxWidth());
        View close = chip.findViewById(R.id.tag_close_icon);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertEquals(1, taps.size());
    }

    // A fixed chip hides its close icon and gives the title 85% of the width.
    @Test
    public void aFixedChipHasNoCloseIcon() {
        EkoUserTagItem chip = new EkoUserTagItem.Builder(RuntimeEnvironment.getApplication())
                .maxWidth(300).contact(ANNA).build();
        // The close icon is GONE, not INVISIBLE, so it takes no room.
        assertEquals(View.GONE, chip.findViewById(R.id.tag_close_icon).getVisibility());
        // 300 × 0.85 = 255 pixels when there is no close icon.
        assertEquals(255, ((TextView) chip.findViewById(R.id.tag_title_textview)).getMaxWidth());
    }
}

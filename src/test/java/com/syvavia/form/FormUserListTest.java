package com.syvavia.form;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.intent.OpenFormUserListIntent;
import com.syvavia.form.activity.FormUserListActivity;
import com.syvavia.transport.StandInServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FormUserListTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void signIn() {
        // Runs before each test so the screen acts as user u1.
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    /**
     * Reads only the rows currently attached as child views, not every adapter item. A row with no
     * text1 view is skipped, so only name rows are counted.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(android.R.id.text1);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    // FORM-04 rule: in a group, the tier's allowed users are paged in, less the excluded ones; the condition is shown.
    @Test
    public void groupTierLeavesOutExcludedUsers() throws Exception {
        // The exclusion array maps tier 1 to the single excluded user u3, and the intent asks for
        // tier 1.
        FormUserListActivity screen = Robolectric.buildActivity(FormUserListActivity.class, new OpenFormUserListIntent(RuntimeEnvironment.getApplication())
                .setGroupId("g1").setTemplateId("ft1").setTier(1).setExcludeUser(new JSONArray("[{\"tier\":1,\"excludedUsers\":[\"u3\"]}]"))
                .setConditionDetail("Managers only")).setup().get();
        RecyclerView list = screen.findViewById(com.syvavia.voip.R.id.recycler_view);

        // Waits on both counts because names only sees laid-out rows, while the adapter count
        // shows what was loaded.
        Waits.until(() -> names(list).size() == 1 && list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Tess Tester"), names(list));
        TextView condition = screen.findViewById(com.syvavia.eko.R.id.condition_detail);
        assertEquals("Managers only", condition.getText().toString());
    }
}

package com.syvavia.eko.intent;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The form screens' own tests start from the forms tab (form/FormsTabTest); this is the one rule of their intents. */
@RunWith(RobolectricTestRunner.class)
public class FormIntentsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    // CORE-11 rule: the excluded users are those of the entry of the tier set before.
    @Test
    public void excludedUsersOfTheTier() throws Exception {
        JSONArray tiers = new JSONArray("[{\"tier\":1,\"excludedUsers\":[\"u2\"]},{\"tier\":2,\"excludedUsers\":[\"u3\",12]}]");
        assertEquals(Arrays.asList("u3", "12"), OpenFormUserListIntent.getExcludeUser(new OpenFormUserListIntent(context).setTier(2).setExcludeUser(tiers)));
        assertEquals(0, OpenFormUserListIntent.getExcludeUser(new OpenFormUserListIntent(context).setExcludeUser(tiers)).size());
    }
}

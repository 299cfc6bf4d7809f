package com.syvavia.eko.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FormIntentsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    // CORE-11 / CORE-12: every form, assignee and task intent opens a screen the app declares.
    @Test
    public void everyIntentOpensADeclaredScreen() {
        List<Intent> intents = Arrays.asList(new OpenFormCreateIntent(context), new OpenFormDenyIntent(context),
                new OpenFormInformationIntent(context), new OpenFormPreviewIntent(context), new OpenFormRecipientsDetailIntent(context),
                new OpenSelectFormIntent(context), new OpenGroupSelectAssigneeIntent(context, "g1"),
                new OpenGroupHierarchyAssigneeChooserIntent(context, "ft1", 1, false), new OpenGroupAssigneeChooserIntent(context, "g1"),
                new OpenTaskGroupAssigneeChooserIntent(context, "g1"), new TaskAssigneeDetailIntent(context, "t1"));
        for (Intent intent : intents) {
            assertNotNull(intent.getComponent().getClassName(), context.getPackageManager().resolveActivity(intent, 0));
        }
    }

    // CORE-11 rules: keys are read back, defaults when unset, the draft key is shared, setType is no MIME type.
    @Test
    public void extrasAndDefaults() {
        Intent create = new OpenFormCreateIntent(context).setDraft(true).setFormId("f1");
        assertTrue(OpenFormPreviewIntent.getIsDraft(create));
        assertEquals("f1", OpenFormCreateIntent.getFormId(create));
        OpenFormDenyIntent deny = new OpenFormDenyIntent(context).setType("approve");
        assertEquals(-1, OpenFormDenyIntent.getIndexOption(deny));
        assertEquals("approve", OpenFormDenyIntent.getType(deny));
        assertEquals(null, deny.getType());
        assertTrue(OpenGroupHierarchyAssigneeChooserIntent.getIsHierarchy(new Intent()));
        assertEquals(false, OpenGroupHierarchyAssigneeChooserIntent.getIsHierarchy(new OpenGroupHierarchyAssigneeChooserIntent(context, "ft1", 2, false)));
        assertEquals(2, OpenGroupHierarchyAssigneeChooserIntent.getTier(new OpenGroupHierarchyAssigneeChooserIntent(context, "ft1", 2, false)));
        assertEquals("t1", TaskAssigneeDetailIntent.getTaskId(new TaskAssigneeDetailIntent(context, "t1")));
    }

    // CORE-11 rule: the excluded users are those of the entry of the tier set before.
    @Test
    public void excludedUsersOfTheTier() throws Exception {
        JSONArray tiers = new JSONArray("[{\"tier\":1,\"excludedUsers\":[\"u2\"]},{\"tier\":2,\"excludedUsers\":[\"u3\",12]}]");
        assertEquals(Arrays.asList("u3", "12"), OpenFormUserListIntent.getExcludeUser(new OpenFormUserListIntent(context).setTier(2).setExcludeUser(tiers)));
        assertEquals(0, OpenFormUserListIntent.getExcludeUser(new OpenFormUserListIntent(context).setExcludeUser(tiers)).size());
        assertNotNull(context.getPackageManager().resolveActivity(new OpenFormUserListIntent(context), 0));
    }
}

package com.syvavia.eko.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.syvavia.Models.GroupType;
import com.syvavia.NewGroup.NewDirectMessageActivity;
import com.syvavia.NewGroup.NewGroupChatActivity;
import com.syvavia.NewGroup.NewWorkspaceStep2Activity;
import com.syvavia.NewGroup.RecipientChooserActivity;
import com.syvavia.chatv2.ui.activity.CreateDirectChatActivity;
import com.syvavia.chatv2.ui.activity.CreateGroupChatActivity;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.form.activity.FormSelectUserSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreationIntentsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    // CORE-08: the chat v2 flag, read when the intent is built, picks the new-chat screens; each opens.
    @Test
    public void chatV2PicksTheNewChatScreens() {
        EkoSharedPreferences.INSTANCE.chatV2Enabled().set(true);
        Intent direct = new NewDirectMessageIntent(context);
        Intent group = new NewGroupChatIntent(context);
        assertEquals(CreateDirectChatActivity.class.getName(), target(direct));
        assertEquals(CreateGroupChatActivity.class.getName(), target(group));

        EkoSharedPreferences.INSTANCE.chatV2Enabled().set(false);
        assertEquals(NewDirectMessageActivity.class.getName(), target(new NewDirectMessageIntent(context)));
        assertEquals(NewGroupChatActivity.class.getName(), target(new NewGroupChatIntent(context)));
        assertEquals(CreateDirectChatActivity.class.getName(), target(direct));

        assertFalse(Robolectric.buildActivity(CreateDirectChatActivity.class, direct).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(NewGroupChatActivity.class, new NewGroupChatIntent(context)).setup().get().isFinishing());
    }

    // CORE-09: step 2 of a new workspace gets its name, and its type and image only when given.
    @Test
    public void workspaceStep2CarriesNameTypeAndImage() {
        Intent intent = new NewWorkspaceStep2Intent(context, "Ops").withType(GroupType.values()[0]).withImageId("img1");
        assertEquals(NewWorkspaceStep2Activity.class.getName(), target(intent));
        NewWorkspaceStep2Activity step2 = Robolectric.buildActivity(NewWorkspaceStep2Activity.class, intent).setup().get();

        assertEquals("Ops", NewWorkspaceStep2Intent.getName(step2.getIntent()));
        assertEquals(GroupType.values()[0], NewWorkspaceStep2Intent.getType(step2.getIntent()).get());
        assertEquals("img1", NewWorkspaceStep2Intent.getImageId(step2.getIntent()).get());

        Intent bare = new NewWorkspaceStep2Intent(context, "Ops");
        assertFalse(NewWorkspaceStep2Intent.getType(bare).isPresent());
        assertFalse(NewWorkspaceStep2Intent.getImageId(bare).isPresent());
    }

    // CORE-12: the chooser intents open their screens; the return-model flag is opt-in and shared by both keys.
    @Test
    public void choosersOpenWithTheirFlags() {
        Intent recipients = new OpenRecipientChooserIntent(context).setIsReturnModel(true);
        Intent search = new OpenSelectUserSearchIntent(context).setTitleToolbar("Pick");
        assertEquals(RecipientChooserActivity.class.getName(), target(recipients));
        assertEquals(FormSelectUserSearchActivity.class.getName(), target(search));

        assertTrue(OpenSelectUserSearchIntent.getIsReturnModel(recipients));
        assertFalse(OpenRecipientChooserIntent.getIsReturnModel(search));
        assertEquals("Pick", OpenSelectUserSearchIntent.getTitleToolbar(
                Robolectric.buildActivity(FormSelectUserSearchActivity.class, search).setup().get().getIntent()));
        assertFalse(Robolectric.buildActivity(RecipientChooserActivity.class, recipients).setup().get().isFinishing());
    }
}

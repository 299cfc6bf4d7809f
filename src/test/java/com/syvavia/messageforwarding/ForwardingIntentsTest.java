/*
 * Checks which activity each forwarding intent builder targets and what its companion getters read
 * back from the extras. The test switches the chatV2Enabled preference between builds, so the
 * order of steps matters. The first forward intent is built with the preference off, and the
 * forward and search intents after it are built with the preference on.
 */
package com.syvavia.messageforwarding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.syvavia.App.Eko;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.messageforwarding.intent.MessageForwardingIntent;
import com.syvavia.messageforwarding.intent.TargetGroupSearchIntent;
import com.syvavia.messageforwarding.intent.TargetThreadIntent;
import com.syvavia.messageforwarding.view.activity.MessageForwardingActivity;
import com.syvavia.messageforwarding.view.activity.MessageForwardingActivityV2;
import com.syvavia.messageforwarding.view.activity.TargetGroupSearchActivityV2;
import com.syvavia.messageforwarding.view.activity.TargetThreadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForwardingIntentsTest {

    // GTC-26: the forwarding screens follow the chat version setting and carry the chosen messages along.
    @Test
    public void opensTheForwardingScreensOfTheChatVersion() {
        Context context = Eko.get();
        String[] ids = {"m1", "m2"};
        // With the V2 setting off, the forward intent opens MessageForwardingActivity and carries
        // the source thread id t1 and the same two message ids in the same order.
        EkoSharedPreferences.INSTANCE.chatV2Enabled().set(false);
        Intent forward = MessageForwardingIntent.Companion.newIntent(context, "g1", "t1", ids);
        assertEquals(MessageForwardingActivity.class.getName(), forward.getComponent().getClassName());
        assertEquals("t1", MessageForwardingIntent.Companion.getFromThreadId(forward));
        assertArrayEquals(ids, MessageForwardingIntent.Companion.getMessageIds(forward));

        // With the setting on, the forward builder and the group search builder both switch to
        // their V2 activities, given the same arguments.
        EkoSharedPreferences.INSTANCE.chatV2Enabled().set(true);
        assertEquals(MessageForwardingActivityV2.class.getName(),
                MessageForwardingIntent.Companion.newIntent(context, "g1", "t1", ids).getComponent().getClassName());
        assertEquals(TargetGroupSearchActivityV2.class.getName(),
                TargetGroupSearchIntent.Companion.newIntent(context, "g1", "t1", ids).getComponent().getClassName());

        // The topic intent is built with null for its first two arguments. getFromGroupId is then
        // expected to read back an empty string rather than null, while the target group id and
        // the group name come back as given.
        Intent target = TargetThreadIntent.Companion.newIntent(context, null, null, "g2", ids, "Design");
        assertEquals(TargetThreadActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("", TargetThreadIntent.Companion.getFromGroupId(target));
        assertEquals("g2", TargetThreadIntent.Companion.getToGroupId(target));
        assertEquals("Design", TargetThreadIntent.Companion.getGroupName(target));
    }
}

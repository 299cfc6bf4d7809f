/*
 * A ChatList of direct chats offered as targets when forwarding a message. Rows are rendered by
 * MessageForwardingListRendererBuilder, which reports taps to the hosting context. The presenter's
 * queries take the type and user-count filter from here, and may exclude the group the message is
 * being forwarded from.
 */
package com.syvavia.chatroom.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.syvavia.Models.GroupDB;
import com.syvavia.chatroom.model.Type;
import com.syvavia.chatroom.view.adapter.MessageForwardingListRendererBuilder;
import com.syvavia.common.renderer.BaseRendererBuilder;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.messageforwarding.intent.MessageForwardingIntent;
import com.syvavia.messageforwarding.model.OnTargetChatClickListener;

public class MessageForwardingDirectList extends ChatList {
    public MessageForwardingDirectList(Context context) {
        super(context);
    }

    public MessageForwardingDirectList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageForwardingDirectList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MessageForwardingDirectList(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public BaseRendererBuilder<GroupDB> getRendererBuilder() {
        // The hosting context must implement OnTargetChatClickListener, or the cast throws.
        return new MessageForwardingListRendererBuilder((OnTargetChatClickListener) getContext());
    }

    @Override
    public Type getType() {
        return Type.MESSAGE_FORWARDING_DIRECT;
    }

    @Override
    public int getMinUserCount() {
        // With the presenter's greater-than filter, only groups with more than one user are
        // listed.
        return 1;
    }

    @Override
    public String getExcludedGroupId() {
        // The source group is excluded only when chat v2 is off and an intent was supplied; in
        // every other case this returns an empty id.
        return !EkoSharedPreferencesSingleWrapper.INSTANCE.isChatV2Enabled() && intent != null ? MessageForwardingIntent.Companion.getFromGroupId(intent) : "";
    }
}

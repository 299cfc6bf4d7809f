/*
 * Handles the message-created event on top of MessageListener's batching. It reads the first
 * message of the payload. If the current user sent it, or the channel's extra record is marked
 * READING, it advances the user's read-to segment to that message's segment. In every case it then
 * sets the channel's message count to that segment.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelReadStatus;
import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageAndUserListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.sdk.socket.util.EkoGson;
import com.google.common.base.Objects;

public class MessageDidCreateListener extends MessageListener {

  @Override
  protected void onEvent(String event, Object... args) {
    // The base class parses and queues the payload; it is parsed a second time below to read the
    // message.
    super.onEvent(event, args);
    EkoMessageAndUserListDto dto = EkoGson.get().fromJson(args[0].toString(), EkoMessageAndUserListDto.class);
    // Only the first message is read; the payload must carry at least one, or get(0) throws.
    EkoMessageDto message = dto.getMessages().get(0);

    EkoChannelMembershipDao dao = UserDatabase.get().channelMembershipDao();
    // May be null when no extra record exists for the channel, which the check below allows for.
    EkoChannelExtra channelExtra = UserDatabase.get()
        .channelExtraDao()
        .getByIdNow(message.getChannelId());

    // Own messages, or messages in a channel being read, count as already seen.
    if (Objects.equal(EkoClient.getUserId(), message.getUserId()) ||
        (channelExtra != null && Objects.equal(EkoChannelReadStatus.READING, channelExtra.getReadStatus()))) {
      dao.updateReadToSegment(message.getChannelId(), EkoClient.getUserId(), message.getChannelSegment());
    }

    // Runs whether or not the message was seen; for example, segment 42 sets messageCount to 42.
    UserDatabase.get()
        .channelDao()
        .updateMessageCount(message.getChannelId(), message.getChannelSegment());
  }

  @Override
  public String getEvent() {
    return "v3.message.didCreate";
  }
}

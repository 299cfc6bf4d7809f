/*
 * Handles the channel mark-seen socket event. It parses the first argument into a ChannelEvent,
 * takes the first channel and the first membership, and writes that membership's read-to segment
 * into the local membership table for the current client user. Payloads that lack a channel or a
 * membership are ignored.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.internal.api.dto.ChannelEvent;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.sdk.socket.util.EkoGson;
import com.google.gson.Gson;

public class ChannelDidMarkSeenListener extends SocketEventListener {

  private final Gson gson = EkoGson.get();

  @Override
  protected void onEvent(String event, Object... args) {
    super.onEvent(event, args);
    ChannelEvent channelEvent = gson.fromJson(args[0].toString(), ChannelEvent.class);

    // Both lists are needed, because the channel id and the segment come from the first entry of
    // each.
    if (channelEvent.getChannelDtoList() == null
        || channelEvent.getChannelDtoList().isEmpty()
        || channelEvent.getChannelMembershipDtoList() == null
        || channelEvent.getChannelMembershipDtoList().isEmpty()) {
      return;
    }

    EkoChannelDto channelDto = channelEvent.getChannelDtoList().get(0);
    EkoChannelMembershipDto channelMembershipDto = channelEvent.getChannelMembershipDtoList().get(0);

    EkoChannelMembershipDao dao = UserDatabase.get().channelMembershipDao();
    // The segment comes from the event's membership, but it is stored under EkoClient's user id
    // rather than the membership's userId.
    int segment = channelMembershipDto.getReadToSegment();
    dao.updateReadToSegment(channelDto.getChannelId(), EkoClient.getUserId(), segment);
  }

  @Override
  public String getEvent() {
    return "v3.channel.didMarkSeen";
  }
}

/*
 * On a channel-created event, the base ChannelListener first stores the member count and maps the
 * event. This class then sets the current user's read-to segment in the new channel to the
 * channel's message count, so the creator starts with those messages counted as read.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.internal.api.dto.ChannelEvent;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;

public class ChannelDidCreateListener extends ChannelListener {

  @Override
  void onChannelEvent(String event, ChannelEvent channelEvent) {
    super.onChannelEvent(event, channelEvent);
    // The base method's early return does not stop this override, so the check is repeated here
    // before get(0).
    if (channelEvent.getChannelDtoList() == null || channelEvent.getChannelDtoList().isEmpty()) {
      return;
    }

    EkoChannelDto channelDto = channelEvent.getChannelDtoList().get(0);

    EkoChannelMembershipDao dao = UserDatabase.get().channelMembershipDao();
    // For example, a channel created with messageCount 3 records segment 3 for the current user.
    int segment = channelDto.getMessageCount();
    dao.updateReadToSegment(channelDto.getChannelId(), EkoClient.getUserId(), segment);
  }

  @Override
  public String getEvent() {
    return "v3.channel.didCreate";
  }
}

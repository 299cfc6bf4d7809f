/*
 * Base class for channel socket events. The final onEvent parses the first argument into a
 * ChannelEvent and passes it to onChannelEvent. By default, onChannelEvent stores the first
 * channel's member count and then hands the whole event to the channel event mapper.
 * ChannelDidCreateListener overrides it and calls super first.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.internal.api.dto.ChannelEvent;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoChannelEventMapper;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.sdk.socket.util.EkoGson;
import com.google.gson.Gson;

abstract class ChannelListener extends SocketEventListener {

  private final Gson gson = EkoGson.get();

  @Override
  protected final void onEvent(String event, Object... args) {
    super.onEvent(event, args);
    ChannelEvent channelEvent = gson.fromJson(args[0].toString(), ChannelEvent.class);
    onChannelEvent(event, channelEvent);
  }

  void onChannelEvent(String event, ChannelEvent channelEvent) {
    // An event with no channels skips both the member-count update and the mapper.
    if (channelEvent.getChannelDtoList() == null || channelEvent.getChannelDtoList().isEmpty()) {
      return;
    }
    EkoChannelDto channelDto = channelEvent.getChannelDtoList().get(0);
    UserDatabase.get().channelDao().updateMemberCount(channelDto.getChannelId(), channelDto.getMemberCount());

    EkoChannelEventMapper.MAPPER.map(channelEvent);
  }
}

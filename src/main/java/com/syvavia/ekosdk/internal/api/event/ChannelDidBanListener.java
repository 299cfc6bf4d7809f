/*
 * Handles the channel-ban socket event. It parses the first argument into a ChannelEvent and marks
 * the banned user's membership as BANNED in the local database. It then soft-deletes messages: all
 * of the channel's messages if the current client user was the one banned, otherwise only the
 * banned user's messages. Only the first channel and the first membership in the payload are used.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.channel.membership.EkoMembershipType;
import com.syvavia.ekosdk.internal.api.dto.ChannelEvent;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.sdk.socket.util.EkoGson;
import com.google.common.base.Objects;
import com.google.gson.Gson;

public class ChannelDidBanListener extends SocketEventListener {

  private final Gson gson = EkoGson.get();
  private final EkoMessageDao messageDao = UserDatabase.get().messageDao();
  private final EkoChannelMembershipDao membershipDao = UserDatabase.get().channelMembershipDao();

  @Override
  protected void onEvent(String event, Object... args) {
    super.onEvent(event, args);
    ChannelEvent channelEvent = gson.fromJson(args[0].toString(), ChannelEvent.class);

    // Both lists must be non-empty, because the first entry of each is read below; a payload
    // missing either one is ignored.
    if (channelEvent.getChannelDtoList() == null
        || channelEvent.getChannelDtoList().isEmpty()
        || channelEvent.getChannelMembershipDtoList() == null
        || channelEvent.getChannelMembershipDtoList().isEmpty()) {
      return;
    }

    EkoChannelDto channel = channelEvent.getChannelDtoList().get(0);
    EkoChannelMembershipDto channelMembership = channelEvent.getChannelMembershipDtoList().get(0);

    // The membership is updated before the messages are deleted, keyed by channel id and the
    // banned user's id.
    membershipDao.updateMembership(channel.getChannelId(), channelMembership.getUserId(),
        EkoMembershipType.BANNED.getApiKey());

    // Objects.equal also handles a null id on either side without throwing.
    if (Objects.equal(EkoClient.getUserId(), channelMembership.getUserId())) {
      messageDao.softDeleteAllFromChannel(channel.getChannelId());
    } else {
      messageDao.softDeleteFromChannelByUserId(channel.getChannelId(), channelMembership.getUserId());
    }
  }

  @Override
  public String getEvent() {
    return "v3.channel.didBan";
  }
}

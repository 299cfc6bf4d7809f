/*
 * On the stream-stopped socket event, parses the first argument into a stream list and hands it to
 * the stream list mapper to store. The listener does nothing else and keeps no state.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.internal.api.dto.EkoStreamListDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoStreamListMapper;
import com.syvavia.sdk.socket.util.EkoGson;

public class StreamDidStopListener extends SocketEventListener {

  @Override
  protected void onEvent(String event, Object... args) {
    super.onEvent(event, args);
    updateStreamListData(args[0].toString());
  }

  private void updateStreamListData(String data) {
    // Same parse-and-map path as the start listener; only the event name differs.
    EkoStreamListDto eventStreamListDto = EkoGson.get().fromJson(data, EkoStreamListDto.class);
    EkoStreamListMapper.MAPPER.map(eventStreamListDto);
  }

  @Override
  public String getEvent() {
    return "v3.video-streaming.didStop";
  }
}

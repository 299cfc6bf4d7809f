/*
 * Names the v3.channel.didLeave event; all other behaviour is inherited from ChannelListener.
 */
package com.syvavia.ekosdk.internal.api.event;

public class ChannelDidLeaveListener extends ChannelListener {

  @Override
  public String getEvent() {
    return "v3.channel.didLeave";
  }
}

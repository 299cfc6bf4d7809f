/*
 * Names the v3.channel.didRemoveUsers event; all other behaviour is inherited from
 * ChannelListener.
 */
package com.syvavia.ekosdk.internal.api.event;

public class ChannelDidRemoveUsersListener extends ChannelListener {

  @Override
  public String getEvent() {
    return "v3.channel.didRemoveUsers";
  }
}

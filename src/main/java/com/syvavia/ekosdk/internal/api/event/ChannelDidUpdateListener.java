/*
 * Names the v3.channel.didUpdate event; all other behaviour is inherited from ChannelListener.
 */
package com.syvavia.ekosdk.internal.api.event;

public class ChannelDidUpdateListener extends ChannelListener {

  @Override
  public String getEvent() {
    return "v3.channel.didUpdate";
  }
}

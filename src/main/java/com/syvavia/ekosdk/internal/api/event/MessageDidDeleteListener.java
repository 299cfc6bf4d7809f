/*
 * Names the v3.message.didDelete event; all other behaviour is inherited from MessageListener.
 */
package com.syvavia.ekosdk.internal.api.event;

public class MessageDidDeleteListener extends MessageListener {

  @Override
  public String getEvent() {
    return "v3.message.didDelete";
  }
}

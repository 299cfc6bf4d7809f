/*
 * Handles the message-updated event entirely through MessageListener's parse, batch and persist
 * steps.
 */
package com.syvavia.ekosdk.internal.api.event;

public class MessageDidUpdateListener extends MessageListener {

  @Override
  public String getEvent() {
    return "v3.message.didUpdate";
  }
}

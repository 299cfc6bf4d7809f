/*
 * Each constant carries the method string that getAction hands to the RPC layer. The single
 * constant here asks for the configuration.
 */
package com.syvavia.config.data;

import com.syvavia.Stream.requests.RPCAction;

/**
 * RPC methods of the network's dynamic configuration.
 */
public enum DynamicConfigAction implements RPCAction {
  GET_CONFIG("config.get");

  private final String action;

  DynamicConfigAction(String action) {
    this.action = action;
  }

  @Override
  public String getAction() {
    return action;
  }
}

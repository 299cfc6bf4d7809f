/*
 * Callbacks that start and stop forwarding and forward the chosen messages by id.
 */
package com.syvavia.thread_.model;

import java.util.List;

public interface MessageForwardingListener {
    void startMessageForwarding();

    void stopMessageForwarding();

    void forward(List<String> messageIds);
}

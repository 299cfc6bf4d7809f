package com.syvavia.core.domain.network.mqtt

import com.syvavia.core.domain.socket.SocketDomain

/** The network's realtime messages. */
class NetworkMQTTOnMessage(private val socket: SocketDomain)

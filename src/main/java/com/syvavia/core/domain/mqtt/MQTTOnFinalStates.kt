package com.syvavia.core.domain.mqtt

import com.syvavia.core.domain.socket.SocketDomain

/** The realtime connection's settled states (connected or gone). */
class MQTTOnFinalStates(private val socket: SocketDomain)

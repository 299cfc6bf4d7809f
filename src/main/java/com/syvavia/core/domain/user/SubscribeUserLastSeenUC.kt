package com.syvavia.core.domain.user

import com.syvavia.core.domain.socket.SocketDomain

/** Follows users' last-seen times. */
class SubscribeUserLastSeenUC(private val socket: SocketDomain)

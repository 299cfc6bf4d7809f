package com.syvavia.core.domain.user

import com.syvavia.core.domain.socket.SocketDomain

/** Stops following users' last-seen times. */
class UnsubscribeUserLastSeenUC(private val socket: SocketDomain)

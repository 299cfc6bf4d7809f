package com.syvavia.service.socket.model.data

/** The answer of a socket message: the server's result1, or null. */
class SocketMessageData(val data: Any?)

package com.syvavia.thread_.renderer.common

import com.syvavia.Models.MessageDB

/** One message row of a chat room. */
class MessageContent(val message: MessageDB)

package com.syvavia.domain.message.worker

/** Names the message sync work in the logs. */
class MessageRxWorker

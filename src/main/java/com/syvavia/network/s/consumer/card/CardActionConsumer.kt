package com.syvavia.network.s.consumer.card

import com.syvavia.network.s.consumer.ActionConsumer

/** Base of the consumers of pushed card events. */
abstract class CardActionConsumer : ActionConsumer()

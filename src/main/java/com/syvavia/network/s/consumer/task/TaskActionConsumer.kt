package com.syvavia.network.s.consumer.task

import com.syvavia.network.s.consumer.ActionConsumer

/** Base of the consumers of pushed task events. */
abstract class TaskActionConsumer : ActionConsumer()

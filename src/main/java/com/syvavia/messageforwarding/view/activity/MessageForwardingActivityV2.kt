package com.syvavia.messageforwarding.view.activity

/** Host named by the forwarding intents while chat v2 is on: the same forwarding screen. */
class MessageForwardingActivityV2 : MessageForwardingActivity()

package com.syvavia.thread_.renderer.common

import com.syvavia.thread_.renderer.bot.BotMessageAction

/** What a message row asks its chat room to do. */
interface MessageListener {
    fun onMessageActionSelected(action: BotMessageAction)
}

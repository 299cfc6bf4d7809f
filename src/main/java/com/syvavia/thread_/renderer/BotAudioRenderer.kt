/*
 * A received-audio renderer that reads its duration and source URL from the message's bot
 * metadata.
 */
package com.syvavia.thread_.renderer

import rx.Observable

class BotAudioRenderer : ReceivedAudioRenderer() {

    override fun getDuration(): Long {
        // Integer division truncates, so 5500 gives 5.
        return content.message.meta!!.botMeta!!.duration / 1000
    }

    override fun getUrl(): Observable<String> {
        return Observable.just(content.message.meta!!.botMeta!!.originalContentUrl)
    }
}

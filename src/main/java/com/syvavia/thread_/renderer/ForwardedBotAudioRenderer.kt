/*
 * A sent-side audio renderer that reads its duration and source URL from the message's bot
 * metadata.
 */
package com.syvavia.thread_.renderer

import rx.Observable

class ForwardedBotAudioRenderer : SentAudioRenderer() {

    override fun getDuration(): Long {
        // Integer division truncates, so 1999 yields 1.
        return content.message.meta!!.botMeta!!.duration / 1000
    }

    override fun getUrl(): Observable<String> {
        return Observable.just(content.message.meta!!.botMeta!!.originalContentUrl)
    }

}

/*
 * Renders another user's audio message. render first lets the parent fill in the sender's name,
 * then binds the duration text and the play button through bindAudioRow. Subclasses supply the
 * duration in seconds and the audio URL.
 */
package com.syvavia.thread_.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syvavia.eko.R
import com.syvavia.thread_.renderer.common.ReceivedMessageRenderer
import com.syvavia.thread_.renderer.common.bindAudioRow
import rx.Observable

/** An audio message of another user. */
abstract class ReceivedAudioRenderer : ReceivedMessageRenderer() {

    /** In seconds. */
    abstract fun getDuration(): Long

    abstract fun getUrl(): Observable<String>

    override fun inflate(inflater: LayoutInflater?, parent: ViewGroup?): View =
        inflater!!.inflate(R.layout.message_received_audio, parent, false)

    override fun render() {
        super.render()
        bindAudioRow(rootView, content.message._id, getDuration(), getUrl())
    }
}

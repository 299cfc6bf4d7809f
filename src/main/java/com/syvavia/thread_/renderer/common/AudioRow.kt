package com.syvavia.thread_.renderer.common

import android.view.View
import android.widget.TextView
import com.syvavia.eko.R
import com.syvavia.thread_.AudioPlayer
import rx.Observable

/** An audio message's duration (m:ss) and play button, which plays the message's audio or stops it. */
internal fun bindAudioRow(rootView: View, messageId: String, durationSeconds: Long, url: Observable<String>) {
    rootView.findViewById<TextView>(R.id.audio_duration).text = String.format("%d:%02d", durationSeconds / 60, durationSeconds % 60)
    rootView.findViewById<View>(R.id.audio_play).setOnClickListener {
        val player = AudioPlayer.getInstance(rootView.context)
        if (player.isPlaying && player.activeMid == messageId) {
            player.stop()
        } else {
            url.first().subscribe({ player.prepare(rootView.context, messageId, it) }, { })
        }
    }
}

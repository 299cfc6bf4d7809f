/*
 * Keeps a shared list of players under the instance lock. play starts one more looping MediaPlayer
 * for a Uri and keeps it, and forceStopAll releases and forgets all of them.
 */
package com.syvavia.voip.internal;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.syvavia.voip.internal.log.VoipTree;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Plays sounds on a loop (the ringtone of an incoming call) until stopped.
 */
public class LoopingMediaPlayer {

    private static final LoopingMediaPlayer INSTANCE = new LoopingMediaPlayer();

    private final List<MediaPlayer> players = new ArrayList<>();

    public static LoopingMediaPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void play(Context context, Uri uri) {
        MediaPlayer player = new MediaPlayer();
        // The player is added before setup, so forceStopAll still releases it if setup throws or
        // preparation hasn't finished.
        players.add(player);
        try {
            player.setDataSource(context, uri);
            player.setLooping(true);
            player.setOnPreparedListener(MediaPlayer::start);
            // Preparation is asynchronous and playback starts from the prepared listener, so play
            // returns at once.
            player.prepareAsync();
        } catch (Exception e) {
            Timber.tag(VoipTree.TAG).e(e, "cannot play %s", uri);
        }
    }

    public synchronized void forceStopAll() {
        for (MediaPlayer player : players) {
            player.release();
        }
        players.clear();
    }
}

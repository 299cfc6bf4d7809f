/*
 * Records twice with AudioRecorder: once long enough to be handed to the listener, once too short.
 * The listener adds each handed-over path to a list, so the list's size counts the recordings that
 * were kept.
 */
package com.syvavia.thread_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syvavia.App.Eko;
import com.syvavia.eko.R;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceNoteTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // GTC-21: a recording of half a second or more is handed over; a shorter one is dropped with a hint.
    @Test
    public void recordsAVoiceNote() throws Exception {
        Context context = Eko.get();
        List<String> uploads = new ArrayList<>();
        AudioRecorder recorder = new AudioRecorder(context, null);
        recorder.setListener(uploads::add);
        recorder.start();
        // 600 ms keeps the first take above the 500 ms minimum.
        Thread.sleep(600);
        recorder.stop();
        assertTrue(uploads.get(0).endsWith(".aac"));

        recorder.start();
        // During the second take, the cache file whose name doesn't end the first upload's path is
        // taken to be that take's file. This relies on the cache holding only these two
        // recordings.
        File shortTake = new File(context.getCacheDir().listFiles((dir, name) -> !uploads.get(0).endsWith(name))[0].getPath());
        recorder.stop();
        assertEquals(context.getString(R.string.general_too_short_record), ShadowToast.getTextOfLatestToast());
        assertFalse(shortTake.exists());
        // Only the first take ever reached the listener.
        assertEquals(1, uploads.size());
    }
}

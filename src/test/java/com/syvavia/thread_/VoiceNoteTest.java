package com.syvavia.thread_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.syvavia.App.Eko;
import com.syvavia.Collections.CollectionsTest;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.MessageRequestAction;
import com.syvavia.api.EkoHttpHeaderProvider;
import com.syvavia.eko.R;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceNoteTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // GTC-23, GTC-22: the voice note's address comes from the server and plays with the app's headers.
    @Test
    public void looksUpAndPlaysAVoiceNote() throws Exception {
        Context context = Eko.get();
        JSONObject note = (JSONObject) RxEkoStream.INSTANCE.send(() -> "message.create", "t1", "f42", "audio").blockingGet().getResult1().get();
        List<String> urls = new ArrayList<>();
        new AudioManager().getUrl(note.getString("_id")).subscribe(urls::add);
        CollectionsTest.await(() -> !urls.isEmpty());
        assertTrue(urls.get(0).matches("http://127\\.0\\.0\\.1:\\d+/file/view/f42"));

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(urls.get(0)), new EkoHttpHeaderProvider().getAllAsMap()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        AudioPlayer player = AudioPlayer.getInstance(context);
        List<AudioPlayer.Playback> ticks = new ArrayList<>();
        player.asObservable().subscribe(ticks::add);
        player.prepare(context, note.getString("_id"), urls.get(0));
        CollectionsTest.await(() -> !ticks.isEmpty());
        assertTrue(player.isPlaying());
        assertEquals(3000, ticks.get(0).getDuration());
        player.pause();
        assertFalse(ticks.get(ticks.size() - 1).isPlaying());
        player.stop();
        assertNull(player.getActiveMid());
    }

    // GTC-21: a recording of half a second or more is handed over; a shorter one is dropped with a hint.
    @Test
    public void recordsAVoiceNote() throws Exception {
        Context context = Eko.get();
        List<String> uploads = new ArrayList<>();
        AudioRecorder recorder = new AudioRecorder(context, null);
        recorder.setListener(uploads::add);
        recorder.start();
        Thread.sleep(600);
        recorder.stop();
        assertTrue(uploads.get(0).endsWith(".aac"));

        recorder.start();
        File shortTake = new File(context.getCacheDir().listFiles((dir, name) -> !uploads.get(0).endsWith(name))[0].getPath());
        recorder.stop();
        assertEquals(context.getString(R.string.general_too_short_record), ShadowToast.getTextOfLatestToast());
        assertFalse(shortTake.exists());
        assertEquals(1, uploads.size());
    }
}

/*
 * Plays one streamed voice message at a time through a lazily created singleton. prepare replaces
 * any earlier MediaPlayer and prepares the new one asynchronously. The prepared callback starts
 * playback, and completion runs stop, which releases the player. While audio plays, a 100 ms
 * main-thread ticker pushes Playback snapshots into the subject from asObservable. Pausing emits a
 * single non-playing snapshot, and stopping completes the subject. Speakerphone routing and a
 * proximity wake lock are controlled separately by the caller.
 */
package com.syvavia.thread_;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;

import com.syvavia.api.EkoHttpHeaderProvider;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class AudioPlayer implements android.media.AudioManager.OnAudioFocusChangeListener {

  /**
   * The first Context passed to getInstance supplies the system services for every later caller.
   */
  private static AudioPlayer audioPlayer;

  private MediaPlayer mediaPlayer;
  private PublishSubject<Playback> subject;
  private String activeMid;
  /**
   * Set from prepare until start or stop, so a second prepare during asynchronous preparation is
   * ignored.
   */
  private boolean isPreparing = false;

  /**
   * Holds at most one progress ticker; it is cleared before each new one so ticks never double.
   */
  private final CompositeSubscription durationSubscription = new CompositeSubscription();
  private final android.media.AudioManager audioManager;
  private final PowerManager powerManager;
  private final PowerManager.WakeLock wakeLock;

  /**
   * A snapshot of playback state; position and duration are the MediaPlayer values in
   * milliseconds.
   */
  public static class Playback {

    private boolean isPlaying;
    private int currentPosition;
    private int duration;

    Playback(boolean isPlaying, int currentPosition, int duration) {
      this.isPlaying = isPlaying;
      this.currentPosition = currentPosition;
      this.duration = duration;
    }

    public boolean isPlaying() {
      return isPlaying;
    }

    public int getCurrentPosition() {
      return currentPosition;
    }

    public int getDuration() {
      return duration;
    }

  }

  private AudioPlayer(Context context) {
    audioManager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    //noinspection deprecation
    wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
        getClass().getSimpleName());
  }

  /**
   * Lazy and unsynchronized, so it should only be used from one thread.
   */
  public static AudioPlayer getInstance(Context context) {
    if (audioPlayer == null) {
      audioPlayer = new AudioPlayer(context);
    }
    return audioPlayer;
  }

  public boolean isPreparing() {
    return mediaPlayer != null && isPreparing;
  }

  public boolean isPlaying() {
    return mediaPlayer != null && mediaPlayer.isPlaying();
  }

  public String getActiveMid() {
    return mediaPlayer != null ? activeMid : null;
  }

  /**
   * Requires a player created by prepare; emits the paused snapshot before pausing.
   */
  public void pause() {
    pauseDurationSubscription();
    mediaPlayer.pause();
  }

  public void resume() {
    startDurationSubscription();
    mediaPlayer.start();
  }

  /**
   * Example: while message A plays, prepare for B clears A's ticker and releases A's player
   * without completing the subject; B then starts from the prepared callback.
   */
  public void prepare(Context context, String mid, String uri) {
    if (isPreparing()) {
      return;
    }
    if (mediaPlayer != null) {
      durationSubscription.clear();
      mediaPlayer.release();
    }
    try {
      isPreparing = true;
      activeMid = mid;
      mediaPlayer = new MediaPlayer();
      // prepareAsync returns at once, so playback and audio focus begin only in this callback.
      mediaPlayer.setOnPreparedListener(mp -> start());
      mediaPlayer.setOnCompletionListener(mp -> stop());
      mediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
      // The app's HTTP headers travel with the stream request.
      mediaPlayer.setDataSource(context, Uri.parse(uri), new EkoHttpHeaderProvider().getAllAsMap());
      mediaPlayer.prepareAsync();
    } catch (IOException e) {
      // stop resets the flags and releases the half-built player.
      stop();
      Timber.e(e);
    }
  }

  /**
   * Requires a live player. It completes the subject, so later snapshots reach no one until
   * asObservable is called again.
   */
  public void stop() {
    isPreparing = false;
    activeMid = null;
    abandonAudioFocus();
    stopDurationSubscription();
    mediaPlayer.stop();
    mediaPlayer.release();
    mediaPlayer = null;
  }

  private void start() {
    isPreparing = false;
    requestAudioFocus();
    startDurationSubscription();
    mediaPlayer.start();
  }

  public void seekTo(int position) {
    if (mediaPlayer != null) {
      mediaPlayer.seekTo(position);
    }
  }

  public void setSpeakerphoneOn(boolean on) {
    // Communication mode is set on every call; the speaker itself is toggled only when its state
    // differs.
    audioManager.setMode(android.media.AudioManager.MODE_IN_COMMUNICATION);
    if (on) {
      if (!audioManager.isSpeakerphoneOn()) {
        audioManager.setSpeakerphoneOn(true);
      }
    } else if (audioManager.isSpeakerphoneOn()) {
      audioManager.setSpeakerphoneOn(false);
    }
  }

  /**
   * Inverted: passing false acquires the proximity lock so the screen goes dark near the ear, and
   * passing true releases it. The isHeld checks keep acquire and release paired.
   */
  public void setScreenOn(boolean on) {
    if (on) {
      if (wakeLock.isHeld()) {
        wakeLock.release();
      }
    } else {
      if (!wakeLock.isHeld()) {
        wakeLock.acquire();
      }
    }
  }

  /**
   * Emits immediately and then every 100 ms on the main thread. Nothing happens if no one has
   * called asObservable.
   */
  private void startDurationSubscription() {
    if (subject != null) {
      durationSubscription.clear();
      durationSubscription.add(Observable.interval(0, 100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
          .doOnNext(aLong -> subject.onNext(new Playback(true,
              mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration())))
          .subscribe());
    }
  }

  private void pauseDurationSubscription() {
    if (subject != null) {
      durationSubscription.clear();
      subject.onNext(new Playback(false,
          mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration()));
    }
  }

  private void stopDurationSubscription() {
    if (subject != null) {
      durationSubscription.clear();
      subject.onCompleted();
    }
  }

  private void requestAudioFocus() {
    audioManager.requestAudioFocus(this,
        android.media.AudioManager.STREAM_MUSIC, android.media.AudioManager.AUDIOFOCUS_GAIN);
  }

  private void abandonAudioFocus() {
    audioManager.abandonAudioFocus(this);
  }

  /**
   * Focus changes are ignored; focus is only requested in start and abandoned in stop.
   */
  @Override
  public void onAudioFocusChange(int focusChange) {
  }

  /**
   * Each call replaces the subject, so earlier subscribers stop receiving events without being
   * completed.
   */
  public Observable<Playback> asObservable() {
    subject = PublishSubject.create();
    return subject;
  }

}

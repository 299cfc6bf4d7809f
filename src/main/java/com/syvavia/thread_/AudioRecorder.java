/*
 * Records microphone audio into a temporary AAC file in the app cache and hands the finished file
 * path to an upload listener. A non-null mediaRecorder means a recording is in progress, so start
 * does nothing while one runs. stop discards recordings shorter than MIN_DURATION and uploads the
 * rest. cancel always discards. Both paths reset every field through clear in a finally block.
 */
package com.syvavia.thread_;

import android.content.Context;
import android.media.MediaRecorder;
import android.widget.Toast;

import com.syvavia.chatroom.view.AudioUploadListener;
import com.syvavia.eko.R;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class AudioRecorder {

  private Context context;

  private MediaRecorder mediaRecorder;
  private File file;
  private long startTime;

  private AudioUploadListener audioUploadListener;
  private MediaRecorder.OnInfoListener onInfoListener;

  /**
   * Passed to setMaxDuration; reaching 45 s is reported to the info listener given to the
   * constructor.
   */
  private static int MAX_DURATION = 45000;
  private static int MIN_DURATION = 500;

  public AudioRecorder(Context context, MediaRecorder.OnInfoListener onInfoListener) {
    this.context = context;
    this.onInfoListener = onInfoListener;
  }

  public void setListener(AudioUploadListener audioUploadListener) {
    this.audioUploadListener = audioUploadListener;
  }

  /**
   * Returns null on I/O failure, which makes start abort without creating a recorder.
   */
  private File getFile() {
    try {
      return File.createTempFile(String.valueOf(System.currentTimeMillis()), ".aac",
          context.getCacheDir());
    } catch (IOException e) {
      Timber.e(e, "");
    }
    return null;
  }

  private void clear() {
    mediaRecorder = null;
    file = null;
    startTime = 0L;
  }

  public MediaRecorder getMediaRecorder() {
    return mediaRecorder;
  }

  public void start() {
    if (mediaRecorder != null) {
      return;
    }

    file = getFile();

    if (file == null) {
      return;
    }

    // MediaRecorder requires this order: source, then format, then output and encoder. It records
    // 22 kbps mono at 22.05 kHz.
    mediaRecorder = new MediaRecorder();
    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
    mediaRecorder.setOutputFile(file.getAbsolutePath());
    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    mediaRecorder.setAudioEncodingBitRate(22000);
    mediaRecorder.setAudioSamplingRate(22050);
    mediaRecorder.setAudioChannels(1);
    mediaRecorder.setMaxDuration(MAX_DURATION);
    mediaRecorder.setOnInfoListener(onInfoListener);

    try {
      mediaRecorder.prepare();
      mediaRecorder.start();
    } catch (IOException | RuntimeException e) {
      Timber.e(e, "");
      cancel();
      return;
    }
    // Set only after a successful start; stop measures the length from here.
    startTime = System.currentTimeMillis();
  }

  public void cancel() {
    if (mediaRecorder == null) {
      return;
    }
    try {
      mediaRecorder.reset();
      mediaRecorder.release();
      file.delete();
    } catch (Exception e) {
      Timber.e(e, "");
    } finally {
      clear();
    }
  }

  public void stop() {
    if (mediaRecorder == null) {
      return;
    }
    try {
      // Example: stopping 300 ms after start shows the toast and deletes the file, while stopping
      // at 600 ms finalizes and uploads it.
      if (System.currentTimeMillis() - startTime < MIN_DURATION) {
        Toast.makeText(context, context.getString(R.string.general_too_short_record), Toast.LENGTH_SHORT).show();
        mediaRecorder.reset();
        mediaRecorder.release();
        file.delete();
      } else {
        try {
          // MediaRecorder.stop throws when no valid audio was captured; the file is then dropped,
          // and the finally block still runs clear.
          mediaRecorder.stop();
        } catch (RuntimeException e) {
          Timber.e(e, "");
          mediaRecorder.release();
          file.delete();
          return;
        }
        mediaRecorder.release();
        // setListener must have been called before a long enough recording is stopped.
        audioUploadListener.uploadAudio (file.getAbsolutePath());
      }

    } catch (Exception e) {
      Timber.e(e, "");
    } finally {
      clear();
    }
  }

}

package com.syvavia.eko.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/** Pictures taken with the camera or picked from the gallery, and the files made from them. */
public final class ImageService {

  /** Where the last camera capture was asked to be written; null before any. */
  public static Uri lastCameraImageUri;

  private ImageService() {
  }

  /** A new file in the cache for the camera to write into; becomes {@link #lastCameraImageUri}. */
  public static Uri createCameraImageUri(Context context) {
    File directory = new File(context.getCacheDir(), "camera");
    directory.mkdirs();
    File file = new File(directory, "IMG_" + System.currentTimeMillis() + ".jpg");
    lastCameraImageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    return lastCameraImageUri;
  }

  /** The picked image a result carries, else the last camera capture. */
  public static Uri getImageUri(int requestCode, Intent data) {
    if (data != null) {
      if (data.getData() != null) return data.getData();
      Uri output = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
      if (output != null) return output;
    }
    return lastCameraImageUri;
  }

  /** The photo editor is a stand-in here, so pictures are used as taken, without cropping. */
  public static boolean isPESDKCompatible() {
    return false;
  }

  /**
   * Cropping needs the photo editor, which {@link #isPESDKCompatible()} says is not there; a
   * fragment caller gets the picture back uncropped as the result of requestCode.
   */
  public static void cropImage(Activity activity, Fragment fragment, Uri imageUri, AspectRatio aspectRatio, int requestCode) {
    if (fragment != null) {
      fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, imageUri));
    } else {
      Timber.w("no photo editor to crop %s", imageUri);
    }
  }

  public static File saveToInternalStorageToPNG(Context context, Bitmap bitmap, String fileName) {
    File file = new File(context.getFilesDir(), fileName);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      Timber.e(e);
    }
    return file;
  }

  /** Told the uploaded file's url (null when the upload failed) through {@link #run(String)}. */
  public abstract static class FilePickerCallback {

    protected String url;

    public void run(String url) {
      this.url = url;
      run();
    }

    public void run() {
    }
  }

  public interface ThumbnailCallback {
    void run(File thumbnail);
  }

  /** Width to height of a crop; 0:0 for any. */
  public static class AspectRatio {

    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
      this.x = x;
      this.y = y;
    }

    public static AspectRatio asSquare() {
      return new AspectRatio(1, 1);
    }

    public static AspectRatio asCoverPhoto() {
      return new AspectRatio(16, 9);
    }

    public static AspectRatio any() {
      return new AspectRatio(0, 0);
    }
  }
}

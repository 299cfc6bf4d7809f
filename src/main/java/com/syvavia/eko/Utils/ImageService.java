package com.syvavia.eko.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.syvavia.api.EkoHttpHeaderProvider;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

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

  /**
   * Takes a picture picked for requestCode: a copy of it goes to thumbnailCallback at once, then it
   * is uploaded to the server and callback hears its url (null when there is no picture or the
   * upload failed). Cropping to aspectRatio needs the photo editor, which is not there.
   */
  public static void onImageResult(int requestCode, int resultCode, Intent data, FilePickerCallback callback,
      ThumbnailCallback thumbnailCallback, Activity activity, Fragment fragment, AspectRatio aspectRatio) {
    Uri uri = getImageUri(requestCode, data);
    if (resultCode != Activity.RESULT_OK || uri == null) {
      callback.run(null);
      return;
    }
    File file = new File(activity.getCacheDir(), "upload_" + System.currentTimeMillis());
    try (InputStream in = activity.getContentResolver().openInputStream(uri);
         FileOutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
    } catch (IOException | NullPointerException | SecurityException e) {
      Timber.e(e, "cannot read %s", uri);
      callback.run(null);
      return;
    }
    thumbnailCallback.run(file);
    Single.fromCallable(() -> upload(file))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(url -> callback.run(url), e -> {
          Timber.e(e, "upload failed");
          callback.run(null);
        });
  }

  public static String upload(File file) throws IOException {
    Request.Builder request = new Request.Builder()
        .url(EkoSharedPreferencesSingleWrapper.INSTANCE.serverHttpUrl() + "/file/upload")
        .post(RequestBody.create(MediaType.get("image/*"), file));
    for (Map.Entry<String, String> header : new EkoHttpHeaderProvider().getAllAsMap().entrySet()) {
      request.header(header.getKey(), header.getValue());
    }
    try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
      if (!response.isSuccessful()) throw new IOException("upload answered " + response.code());
      return new JSONObject(response.body().string()).getString("url");
    } catch (org.json.JSONException e) {
      throw new IOException(e);
    }
  }

  public static File saveToInternalStorageToPNG(Context context, Bitmap bitmap, String fileName) {
    File file = new File(context.getFilesDir(), fileName);
    try (FileOutputStream out = new FileOutputStream(file)) {
      if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
        throw new IOException("cannot write " + fileName);
      }
    } catch (IOException e) {
      Timber.e(e);
      file.delete();
      return null;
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

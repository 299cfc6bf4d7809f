/*
 * Runs a file upload as a RoboSpice request. loadDataFromNetwork uploads the file at the Uri's
 * path through ImageService, and logs and swallows any failure. It then posts the resulting URL,
 * or null, to the callback on the main looper and also returns it as the request's result.
 */
package com.syvavia.uploader.request;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.octo.android.robospice.request.SpiceRequest;
import com.syvavia.eko.Utils.ImageService;

import java.io.File;

import timber.log.Timber;

/** Uploads a local file to the server; the callback gets its URL (null when the upload failed) on the main thread. */
public class UploadRequest extends SpiceRequest<String> {

    private final Uri uri;
    private final ImageService.FilePickerCallback callback;

    private UploadRequest(Uri uri, ImageService.FilePickerCallback callback) {
        super(String.class);
        this.uri = uri;
        this.callback = callback;
    }

    public static SpiceRequest<String> create(Context context, Uri uri, ImageService.FilePickerCallback callback) {
        return new UploadRequest(uri, callback);
    }

    @Override
    public String loadDataFromNetwork() {
        String url = null;
        try {
            // Only the Uri's path is read, so it must name a local file; any exception leaves url
            // null.
            url = ImageService.upload(new File(uri.getPath()));
        } catch (Exception e) {
            Timber.e(e, "upload failed");
        }
        // The lambda needs an effectively final variable, so the reassigned url is copied before
        // posting.
        String uploaded = url;
        new Handler(Looper.getMainLooper()).post(() -> callback.run(uploaded));
        return url;
    }
}

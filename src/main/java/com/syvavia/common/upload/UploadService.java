/*
 * Copies a picked content URI into the cache directory and starts a multipart upload of that copy
 * to the server's file upload endpoint with the stored access token. Upload broadcasts become a
 * stream that emits one item. A Receiver per subscription filters broadcasts by upload id, sends
 * percentages to UploadPercentSubject and ends the stream on completion, error or cancellation.
 * The receiver is registered before the upload starts and unregistered when the subscription is
 * unsubscribed.
 */
package com.syvavia.common.upload;

import android.content.Context;
import android.net.Uri;

import com.syvavia.common.intent.FileProviderIntent;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.message.UploadPercentSubject;

import net.gotevcustom.uploadservice.MultipartUploadRequest;
import net.gotevcustom.uploadservice.ServerResponse;
import net.gotevcustom.uploadservice.UploadInfo;
import net.gotevcustom.uploadservice.UploadServiceBroadcastReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Emitter;
import rx.Observable;

/** Uploads a picked file via a cacheDir copy, reporting progress to {@link UploadPercentSubject}. */
public class UploadService {

    public static Observable<UploadModel> upload(Context context, Uri uri, String uploadId) {
        // The file copy and the request setup run on the subscribing thread, which blocks until
        // the copy is done.
        return Observable.create(emitter -> {
            try {
                // Only the last segment of the picked file's name is kept, so "dir/photo.jpg" is
                // written as photo.jpg in the cache directory. An existing cache file with that
                // name is overwritten.
                final File copy = new File(context.getCacheDir(), new File(FileProviderIntent.getName(context.getContentResolver(), uri)).getName());
                // Both streams are closed even when copying fails, and that failure reaches the
                // catch below.
                try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                    final byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the input.
                    for (int read; (read = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, read);
                    }
                }
                final Receiver receiver = new Receiver(uploadId, copy.getAbsolutePath(), emitter);
                receiver.register(context);
                // Ties the receiver's lifetime to the subscription, so broadcasts stop reaching
                // this emitter after unsubscription.
                emitter.setCancellation(() -> receiver.unregister(context));
                // The uploadId passed here is the value each receiver callback compares against.
                // The copy is sent in the form field "file".
                new MultipartUploadRequest(context, uploadId, EkoSharedPreferencesSingleWrapper.INSTANCE.serverHttpUrl() + "/file/upload")
                        .addHeader("Authorization", "Bearer " + EkoSharedPreferencesSingleWrapper.INSTANCE.accessToken())
                        .addFileToUpload(copy.getAbsolutePath(), "file")
                        .startUpload();
            } catch (Exception e) {
                // A failure in the copy, the registration or the request setup ends the stream
                // with that exception. If the copy fails, no receiver has been registered yet.
                emitter.onError(e);
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * A registered receiver hears the broadcasts of every upload, so each callback first checks
     * the upload id and ignores the others.
     */
    private static class Receiver extends UploadServiceBroadcastReceiver {
        private final String uploadId;
        private final String localPath;
        private final Emitter<UploadModel> emitter;

        Receiver(String uploadId, String localPath, Emitter<UploadModel> emitter) {
            this.uploadId = uploadId;
            this.localPath = localPath;
            this.emitter = emitter;
        }

        @Override
        public void onProgress(Context context, UploadInfo uploadInfo) {
            if (uploadId.equals(uploadInfo.getUploadId())) {
                // Progress goes to the shared subject instead of this stream, so the Observable
                // emits nothing until completion.
                UploadPercentSubject.asSubject().onNext(new UploadPercentSubject.UploadPercent(uploadInfo.getProgressPercent(), uploadId));
            }
        }

        @Override
        public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
            if (uploadId.equals(uploadInfo.getUploadId())) {
                emitter.onError(new Exception("upload failed", exception));
            }
        }

        @Override
        public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
            if (uploadId.equals(uploadInfo.getUploadId())) {
                // 100 is sent before the result, so progress listeners reach a full bar even if
                // the last progress broadcast was lower.
                UploadPercentSubject.asSubject().onNext(new UploadPercentSubject.UploadPercent(100, uploadId));
                // localPath is the path of the cache copy, not the original URI.
                emitter.onNext(new UploadModel(serverResponse, localPath));
                emitter.onCompleted();
            }
        }

        @Override
        public void onCancelled(Context context, UploadInfo uploadInfo) {
            if (uploadId.equals(uploadInfo.getUploadId())) {
                // Cancellation reaches the subscriber as an error, not as an empty completion.
                emitter.onError(new Exception("upload cancelled"));
            }
        }
    }

    /**
     * The result of a finished upload: the server's response and where the uploaded copy lives.
     */
    public static class UploadModel {
        private final ServerResponse serverResponse;
        private final String localPath;

        UploadModel(ServerResponse serverResponse, String localPath) {
            this.serverResponse = serverResponse;
            this.localPath = localPath;
        }

        public ServerResponse getServerResponse() {
            return serverResponse;
        }

        public String getLocalPath() {
            return localPath;
        }
    }
}

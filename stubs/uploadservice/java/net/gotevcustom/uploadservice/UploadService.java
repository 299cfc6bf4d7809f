// Stand-in for net.gotevcustom.uploadservice.UploadService (see UploadInfo): runs uploads one after
// another with OkHttp, broadcasting progress as the file bytes are written, then completion (2xx),
// error (other codes or a failed connection) or cancellation (stopUpload). Progress is broadcast
// each time the percentage of file bytes written changes.
package net.gotevcustom.uploadservice;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.LongConsumer;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class UploadService {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Map<String, Call> CALLS = new ConcurrentHashMap<>();

    public static void stopUpload(String uploadId) {
        Call call = CALLS.get(uploadId);
        if (call != null) {
            call.cancel();
        }
    }

    static void start(MultipartUploadRequest request) {
        Context context = request.context;
        AtomicLong uploaded = new AtomicLong();
        AtomicInteger lastPercent = new AtomicInteger(-1);
        long total = 0;
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> parameter : request.parameters.entrySet()) {
            body.addFormDataPart(parameter.getKey(), parameter.getValue());
        }
        FilePart[] parts = new FilePart[request.files.size()];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = new FilePart(context, request.files.get(i)[0]);
            total += Math.max(0, parts[i].length);
        }
        final long totalBytes = total;
        for (int i = 0; i < parts.length; i++) {
            FilePart part = parts[i];
            part.progress = written -> {
                UploadInfo info = new UploadInfo(request.uploadId, uploaded.addAndGet(written), totalBytes);
                if (lastPercent.getAndSet(info.getProgressPercent()) != info.getProgressPercent()) {
                    broadcast(context, UploadServiceBroadcastReceiver.STATUS_IN_PROGRESS, info, null, null);
                }
            };
            body.addFormDataPart(request.files.get(i)[1], part.name, part);
        }
        Request.Builder httpRequest = new Request.Builder().url(request.serverUrl).post(body.build());
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            httpRequest.addHeader(header.getKey(), header.getValue());
        }
        Call call = CLIENT.newCall(httpRequest.build());
        CALLS.put(request.uploadId, call);
        EXECUTOR.execute(() -> {
            try (Response response = call.execute()) {
                ServerResponse serverResponse = new ServerResponse(response.code(), response.body() != null ? response.body().bytes() : new byte[0]);
                UploadInfo info = new UploadInfo(request.uploadId, uploaded.get(), totalBytes);
                broadcast(context, response.isSuccessful() ? UploadServiceBroadcastReceiver.STATUS_COMPLETED
                        : UploadServiceBroadcastReceiver.STATUS_ERROR, info, serverResponse, null);
            } catch (IOException e) {
                UploadInfo info = new UploadInfo(request.uploadId, uploaded.get(), totalBytes);
                if (call.isCanceled()) {
                    broadcast(context, UploadServiceBroadcastReceiver.STATUS_CANCELLED, info, null, null);
                } else {
                    broadcast(context, UploadServiceBroadcastReceiver.STATUS_ERROR, info, null, e);
                }
            } finally {
                CALLS.remove(request.uploadId, call);
            }
        });
    }

    private static void broadcast(Context context, int status, UploadInfo info, ServerResponse response, Exception error) {
        Intent intent = new Intent(UploadServiceBroadcastReceiver.ACTION_STATUS)
                .putExtra(UploadServiceBroadcastReceiver.EXTRA_STATUS, status)
                .putExtra(UploadServiceBroadcastReceiver.EXTRA_INFO, info)
                .putExtra(UploadServiceBroadcastReceiver.EXTRA_RESPONSE, response)
                .putExtra(UploadServiceBroadcastReceiver.EXTRA_ERROR, error);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private static final class FilePart extends RequestBody {
        private final ContentResolver resolver;
        private final String path;
        private final Uri uri;
        final String name;
        final long length;
        LongConsumer progress;

        FilePart(Context context, String path) {
            this.resolver = context.getContentResolver();
            this.path = path;
            Uri parsed = Uri.parse(path);
            this.uri = ContentResolver.SCHEME_CONTENT.equals(parsed.getScheme()) ? parsed : null;
            this.name = uri != null ? uri.getLastPathSegment() : new File(path).getName();
            this.length = uri != null ? contentLength(resolver, uri) : new File(path).length();
        }

        private static long contentLength(ContentResolver resolver, Uri uri) {
            try (AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r")) {
                return descriptor != null ? descriptor.getLength() : -1;
            } catch (IOException | RuntimeException e) {
                return -1;
            }
        }

        @Override
        public MediaType contentType() {
            String type = uri != null ? resolver.getType(uri) : null;
            return MediaType.parse(type != null ? type : "application/octet-stream");
        }

        @Override
        public long contentLength() {
            return length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            try (InputStream in = uri != null ? resolver.openInputStream(uri) : new FileInputStream(path)) {
                if (in == null) {
                    throw new IOException("Cannot open " + path);
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    progress.accept(read);
                }
            }
        }
    }
}

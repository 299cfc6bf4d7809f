// Stand-in for net.gotevcustom.uploadservice.MultipartUploadRequest (see UploadInfo): a multipart
// form POST of files (paths or content:// URIs) and parameters to the given server URL, started in
// the background by startUpload(); registered UploadServiceBroadcastReceivers hear how it goes.
package net.gotevcustom.uploadservice;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultipartUploadRequest {

    final Context context;
    final String uploadId;
    final String serverUrl;
    final Map<String, String> headers = new LinkedHashMap<>();
    final Map<String, String> parameters = new LinkedHashMap<>();
    final List<String[]> files = new ArrayList<>();

    public MultipartUploadRequest(Context context, String uploadId, String serverUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.uploadId = uploadId;
        this.serverUrl = serverUrl;
    }

    public MultipartUploadRequest addFileToUpload(String path, String parameterName) {
        files.add(new String[]{path, parameterName});
        return this;
    }

    public MultipartUploadRequest addParameter(String name, String value) {
        parameters.put(name, value);
        return this;
    }

    public MultipartUploadRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public String startUpload() {
        UploadService.start(this);
        return uploadId;
    }
}

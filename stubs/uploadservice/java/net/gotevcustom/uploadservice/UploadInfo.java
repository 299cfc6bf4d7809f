// Stand-in for net.gotevcustom.uploadservice.UploadInfo (a fork of android-upload-service with no
// public artifact): how far one upload has got.
package net.gotevcustom.uploadservice;

import java.io.Serializable;

public class UploadInfo implements Serializable {
    private final String uploadId;
    private final long uploadedBytes;
    private final long totalBytes;

    UploadInfo(String uploadId, long uploadedBytes, long totalBytes) {
        this.uploadId = uploadId;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
    }

    public String getUploadId() {
        return uploadId;
    }

    public int getProgressPercent() {
        return totalBytes > 0 ? (int) (uploadedBytes * 100 / totalBytes) : 0;
    }
}

// Stand-in for net.gotevcustom.uploadservice.ServerResponse (see UploadInfo): the server's answer
// to an upload.
package net.gotevcustom.uploadservice;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public class ServerResponse implements Serializable {
    private final int httpCode;
    private final byte[] body;

    ServerResponse(int httpCode, byte[] body) {
        this.httpCode = httpCode;
        this.body = body;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getBodyAsString() {
        return new String(body, StandardCharsets.UTF_8);
    }
}

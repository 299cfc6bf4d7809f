package com.syvavia.chatroom.model.request;

import android.webkit.MimeTypeMap;

import com.octo.android.robospice.request.SpiceRequest;
import com.syvavia.thread_.model.FileType;

import java.util.Locale;

/** The icon key of a file extension: the name of its file type, e.g. "pdf", "word" or "default". */
public class GetFileIcon extends SpiceRequest<String> {

    private final String extension;

    private GetFileIcon(String extension) {
        super(String.class);
        this.extension = extension;
    }

    public static SpiceRequest<String> create(String extension) {
        return new GetFileIcon(extension);
    }

    @Override
    public String loadDataFromNetwork() {
        return FileType.fromMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)).name().toLowerCase(Locale.US);
    }
}

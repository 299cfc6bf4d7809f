/*
 * Pairs each media browser page with its title string resource and the MediaType whose messages
 * and counts it shows; MEDIA covers images and videos, FILE covers files.
 */
package com.syvavia.chatv2.model;

import com.syvavia.eko.R;

/** The pages of the media browser. */
public enum MediaPage {
    MEDIA(R.string.media_page_media, MediaType.MEDIA),
    FILE(R.string.media_page_file, MediaType.FILE);

    private final int stringRes;
    private final MediaType threadMediaType;

    MediaPage(int stringRes, MediaType threadMediaType) {
        this.stringRes = stringRes;
        this.threadMediaType = threadMediaType;
    }

    public int getStringRes() {
        return stringRes;
    }

    public MediaType getThreadMediaType() {
        return threadMediaType;
    }
}

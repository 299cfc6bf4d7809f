/*
 * Stored counts of pictures, videos and files; MediaType's unpack strategies read them, MEDIA
 * summing picture and video.
 */
package com.syvavia.chatv2.model;

import io.realm.RealmObject;

public class MediaInfoDB extends RealmObject {
    private int picture;
    private int video;
    private int file;

    public int getPicture() {
        return picture;
    }

    public int getVideo() {
        return video;
    }

    public int getFile() {
        return file;
    }
}

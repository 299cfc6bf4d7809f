/*
 * Holds the given list without copying it, in the order given. Spec pairs one URI with a caption
 * and a full-size flag.
 */
package com.syvavia.image.picker.model;

import android.net.Uri;

import java.util.List;

/** The images a user picked, each with its caption and whether to send it at full size. */
public class ImagePickResult {

    /**
     * The picker's getResult never builds this with an empty list; it returns null instead.
     */
    private final List<Spec> imageUploadSpecs;

    public ImagePickResult(List<Spec> imageUploadSpecs) {
        this.imageUploadSpecs = imageUploadSpecs;
    }

    public List<Spec> getImageUploadSpecs() {
        return imageUploadSpecs;
    }

    public static class Spec {
        private final Uri uri;
        /**
         * Null for every pick made through the picker's getResult.
         */
        private final String caption;
        /**
         * The picker's getResult always sets this to false.
         */
        private final boolean useOriginalSize;

        public Spec(Uri uri, String caption, boolean useOriginalSize) {
            this.uri = uri;
            this.caption = caption;
            this.useOriginalSize = useOriginalSize;
        }

        public Uri getUri() {
            return uri;
        }

        public String getCaption() {
            return caption;
        }

        public boolean useOriginalSize() {
            return useOriginalSize;
        }
    }
}

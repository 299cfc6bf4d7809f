package com.syvavia.service.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/** Loads a bitmap from a URL into a view through Glide. */
public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader of(Context context) {
        return new ImageLoader(context);
    }

    public BitmapRequest loadBitmap(String url) {
        return new BitmapRequest(Glide.with(context).asBitmap().load(url));
    }

    public static class BitmapRequest {

        private RequestBuilder<Bitmap> builder;

        BitmapRequest(RequestBuilder<Bitmap> builder) {
            this.builder = builder;
        }

        public BitmapRequest centerCrop() {
            builder = builder.centerCrop();
            return this;
        }

        public void into(ImageView view) {
            builder.into(view);
        }
    }
}

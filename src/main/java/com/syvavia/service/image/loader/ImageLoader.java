package com.syvavia.service.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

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

        /** Loads the bitmap at the given size and hands it to the listener. */
        public void into(OnLoadBitmapListener listener, int width, int height) {
            builder.into(new CustomTarget<Bitmap>(width, height) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    listener.onSuccess(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    listener.onFailed();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    public interface OnLoadBitmapListener {
        void onSuccess(@Nullable Bitmap bitmap);

        void onFailed();
    }
}
